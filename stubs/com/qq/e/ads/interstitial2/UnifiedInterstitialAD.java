// Stand-in for the GDT ad SDK (com.qq.e), which no registry here serves: only the members the
// app calls. See standin.AdStandIn.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/** The interstitial placeholder over the activity; its "×" takes it away and calls onADClosed. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final FrameLayout view;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        view = new FrameLayout(activity);
        AdStandIn.fill(view, AdStandIn.GDT_COLOR, posId, "×", () -> {
            AdStandIn.remove(view);
            listener.onADClosed();
        });
    }

    /** The placeholder is no video. */
    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        AdStandIn.later(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.gdtNoFill) {
                listener.onNoAD(new AdError(5004, "no ad for " + posId));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        if (destroyed || view.getParent() != null) {
            return;
        }
        AdStandIn.overlay(activity, view);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        AdStandIn.remove(view);
    }

    public void destroy() {
        close();
        destroyed = true;
    }
}
