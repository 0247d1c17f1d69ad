// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
