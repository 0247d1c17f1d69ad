// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import standin.AdStandIn;

public class AdSlot {
    String codeId;
    int adCount = 1;
    private float expressWidth, expressHeight;
    private int imageWidth, imageHeight;

    /**
     * This slot's placeholder ad, at the express size (dp) where one is set, else the image size
     * (px); 0 is free.
     */
    FrameLayout placeholder(Context context, String control, Runnable onControl) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = expressWidth > 0 ? Math.round(expressWidth * density) : imageWidth;
        int height = expressHeight > 0 ? Math.round(expressHeight * density) : imageHeight;
        FrameLayout view = AdStandIn.fill(new FrameLayout(context), AdStandIn.CSJ_COLOR, codeId, control, onControl);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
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
