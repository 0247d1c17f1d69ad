/*
 * Checks the exit popup StartActivity shows on back: what it holds, that back and taps on the
 * popup itself leave it open, and what each of its two buttons does. Back is sent as a real key
 * down and up pair, and the popup is found among the decor view's direct children.
 */
package com.brabetra.photopipcollagemaker;

import static com.brabetra.photopipcollagemaker.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static void pressBack(Activity activity) {
        // Both halves of the key press are sent, then the looper is idled so the popup's show work
        // runs.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup on the activity's window, or null. */
    private static LogoutAdDialogView popup(Activity activity) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        LogoutAdDialogView found = null;
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof LogoutAdDialogView) {
                // Fails if a second popup sits on the window, so repeated back presses must not
                // stack popups.
                assertNull("one popup at a time", found);
                found = (LogoutAdDialogView) window.getChildAt(i);
            }
        }
        return found;
    }

    @Test
    public void backShowsTheExitPopupThatOnlyItsButtonsClose() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        pressBack(activity);
        LogoutAdDialogView popup = popup(activity);
        ViewGroup ad = popup.findViewById(R.id.layout_logout_ad_dialog_flAd);
        assertEquals(1, ad.getChildCount());
        assertNotNull(find(ad, "102327966"));

        // Neither back nor a tap on the popup's own view may dismiss it; the same instance must
        // still be shown.
        pressBack(activity);
        popup.performClick();
        assertEquals(popup, popup(activity));

        // 离开 dismisses the popup and empties its ad slot but leaves the activity running.
        find(popup, "离开").performClick();
        assertNull(popup(activity));
        assertEquals(0, ad.getChildCount());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        popup = popup(activity);
        ad = popup.findViewById(R.id.layout_logout_ad_dialog_flAd);
        // 关闭 dismisses the popup, empties its ad slot and finishes the activity, through the
        // listener set in onBackPressed.
        find(popup, "关闭").performClick();
        assertNull(popup(activity));
        assertEquals(0, ad.getChildCount());
        assertTrue(activity.isFinishing());
    }
}
