// Stand-in for the GDT ad SDK (com.qq.e), which no registry here serves: only the members the
// app calls. See standin.AdStandIn.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/** The splash placeholder, filling its container; its "Skip" dismisses it. */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        AdStandIn.later(() -> {
            if (AdStandIn.gdtNoFill) {
                listener.onNoAD(new AdError(5004, "no ad for " + posId));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            FrameLayout view = AdStandIn.fill(new FrameLayout(activity), AdStandIn.GDT_COLOR, posId, "Skip",
                    listener::onADDismissed);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
        });
    }
}
