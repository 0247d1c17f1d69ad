// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.AdStandIn;

/** The splash placeholder; its "Skip" closes the ad with close type 1. */
public class CSJSplashAd {
    private final FrameLayout view;
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        view = slot.placeholder(context, "Skip", () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
    }

    public void showSplashView(ViewGroup container) {
        AdStandIn.remove(view);
        container.addView(view);
        AdStandIn.later(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
    }
}
