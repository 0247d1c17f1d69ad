// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdStandIn;

/** A feed placeholder; render() hands its view to the render listener, its "×" is a dislike. */
public class TTFeedAd {
    private final FrameLayout view;
    private ExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTFeedAd(Context context, AdSlot slot) {
        view = slot.placeholder(context, "×", () -> {
            if (dislike != null) {
                dislike.onSelected(0, "×", false);
            }
        });
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void render() {
        AdStandIn.later(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, view.getLayoutParams().width, view.getLayoutParams().height, true);
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
