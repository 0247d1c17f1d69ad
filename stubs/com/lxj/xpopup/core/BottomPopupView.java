// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app uses.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup at the bottom of the activity's window, over a dimmed backdrop. While it shows it takes
 * the back key; back and a touch on the backdrop dismiss it only where popupInfo allows.
 */
public class BottomPopupView extends FrameLayout {
    public PopupInfo popupInfo;

    public BottomPopupView(Context context) {
        super(context);
    }

    /** The popup's content layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is on the screen. */
    protected void onCreate() {
    }

    /** Called once the popup is off the screen. */
    protected void onDismiss() {
    }

    public BottomPopupView show() {
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ViewGroup window = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        window.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        });
        onCreate();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }
}
