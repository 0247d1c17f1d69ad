// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves and which reads a
// device's identifiers: only the members the app calls.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * The certificate is the SDK's licence for one app, and this project holds none: InitCert always
 * refuses, so InitSdk always answers that no certificate was accepted.
 */
public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** InitSdk's answer: the certificate was not loaded or did not pass. */
    private static final int CERT_NOT_INIT = 1008616;
    private static long globalTimeout;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    public static int InitSdk(Context context, boolean logOn, boolean getOAID, boolean getVAID, boolean getAAID,
                              IIdentifierListener listener) {
        return CERT_NOT_INIT;
    }
}
