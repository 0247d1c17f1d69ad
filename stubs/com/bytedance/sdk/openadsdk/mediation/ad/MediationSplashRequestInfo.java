// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** A fallback splash request for mediation, which the stand-in does not do. */
public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
    }
}
