// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String msg;

    public CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
