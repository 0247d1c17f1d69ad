/*
 * Bottom popup that shows a feed ad in a FrameLayout with two buttons beneath it. onCreate turns
 * off drag, back-press and outside-touch dismissal, so the popup closes through the buttons or
 * through dismiss() called in code. Each button first dismisses the popup and then calls its own
 * optional listener: cancel calls FinishListener.onClose and commit calls
 * DismissListener.onDismiss. The ad is requested through GMAdUtils when the popup is created, and
 * onDismiss removes the ad views.
 */
package com.brabetra.photopipcollagemaker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brabetra.photopipcollagemaker.utils.GMAdUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class LogoutAdDialogView extends BottomPopupView {
    private final Context mContext;
    FrameLayout flAd;
    // 关闭  离开
    TextView tv_cancel, tv_dismiss;
    private FinishListener finishListener;
    private DismissListener dismissListener;

    public LogoutAdDialogView(Context context) {
        super(context);
        this.mContext = context;

    }
    /**
     * Runs after the layout from getImplLayoutId is inflated, so the findViewById lookups below
     * succeed.
     */
    protected void onCreate() {
        super.onCreate();
        // With these three flags off, the user can close the popup only with the two buttons.
        popupInfo.enableDrag=false;
        popupInfo.isDismissOnBackPressed=false;
        popupInfo.isDismissOnTouchOutside=false;
        Log.i("ttttttt","LogoutAdDialogView");
        flAd = findViewById(R.id.layout_logout_ad_dialog_flAd);
        tv_cancel = findViewById(R.id.layout_logout_ad_dialog_tv_cancel);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Dismisses before notifying, so the listener runs while the popup is already
                // closing; with no listener set, the tap only dismisses.
                dismiss();
                if (finishListener != null) {
                    finishListener.onClose();
                }
            }
        });
        tv_dismiss = findViewById(R.id.layout_logout_ad_dialog_tv_commit);
        tv_dismiss.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // The cast below needs the popup to be created with an Activity; any other Context throws
        // ClassCastException here.
        // 加载广告
        GMAdUtils.iniAdFeed((Activity) mContext, flAd,
            "102327966", 6173000157L);
    }

    @Override
    protected void onDismiss() {
        // Removes the ad views before the parent class finishes dismissing; flAd is null if
        // onCreate never ran.
        if (flAd != null) {
            flAd.removeAllViews();
        }
        super.onDismiss();
    }

    /**
     * Must be set before the tap to take effect; a later call replaces the earlier listener.
     */
    public void setOnClickFinishListener(FinishListener onClickFinishListener) {
        this.finishListener = onClickFinishListener;
    }
    public void setOnClickDismissListener(DismissListener onClickDismissListener) {
        this.dismissListener = onClickDismissListener;
    }
    public interface FinishListener {
        void onClose();
    }
    public interface DismissListener {
        void onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_logout_ad_dialog;
    }
}
