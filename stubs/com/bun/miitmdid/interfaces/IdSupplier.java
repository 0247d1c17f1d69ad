// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves and which reads a
// device's identifiers: only the members the app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
