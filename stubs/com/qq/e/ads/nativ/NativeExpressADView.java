// Stand-in for the GDT ad SDK (com.qq.e), which no registry here serves: only the members the
// app calls. See standin.AdStandIn.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.AdStandIn;

/** One native express placeholder; render() answers onRenderSuccess. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        AdStandIn.fill(this, AdStandIn.GDT_COLOR, posId, null, null);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(size.width > 0 ? Math.round(size.width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                size.height > 0 ? Math.round(size.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void render() {
        AdStandIn.later(() -> {
            if (!destroyed) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        AdStandIn.remove(this);
    }
}
