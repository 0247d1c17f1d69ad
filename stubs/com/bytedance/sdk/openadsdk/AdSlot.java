// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;
    int adCount = 1;
    private float expressWidth, expressHeight;
    private int imageWidth, imageHeight;

    /** The ad's size: the express size (dp) where one is set, else the image size (px); 0 is free. */
    ViewGroup.LayoutParams layoutParams(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = expressWidth > 0 ? Math.round(expressWidth * density) : imageWidth;
        int height = expressHeight > 0 ? Math.round(expressHeight * density) : imageHeight;
        return new ViewGroup.LayoutParams(width > 0 ? width : -1, height > 0 ? height : -2);
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        /** The placeholder shows in any orientation. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Mediation options choose among networks; the stand-in is one network. */
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
