// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.AdStandIn;

/** A full-screen placeholder over the activity; its "×" takes it away and calls onAdClose. */
public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FrameLayout view = new FrameLayout(activity);
        AdStandIn.fill(view, AdStandIn.CSJ_COLOR, slot.codeId, "×", () -> {
            AdStandIn.remove(view);
            if (listener != null) {
                listener.onAdClose();
            }
        });
        AdStandIn.overlay(activity, view);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
