package com.brabetra.photopipcollagemaker;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

/**
 * The screen the splash opens. Back shows the exit popup; its close button finishes this screen.
 */
public class StartActivity extends Activity {
    @Override
    public void onBackPressed() {
        LogoutAdDialogView popup = new LogoutAdDialogView(this);
        popup.setOnClickFinishListener(this::finish);
        new XPopup.Builder(this).asCustom(popup).show();
    }
}
