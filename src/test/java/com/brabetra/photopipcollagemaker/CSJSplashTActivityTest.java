/*
 * Drives the splash activity under Robolectric and checks each path it can take: the CSJ ad shown
 * full screen, the other ad shown when AdStandIn.csjNoFill is set, no ad at all, a return after
 * leaving the screen, and the download listener's logging. Each test builds the activity through
 * launch(), which also idles the main looper so the ad callbacks run, and then reads the splash
 * container. The static no-fill switches are set before launch and reset after every test.
 */
package com.brabetra.photopipcollagemaker;

import static com.brabetra.photopipcollagemaker.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brabetra.photopipcollagemaker.utils.DisplayUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import standin.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class CSJSplashTActivityTest {
    private ActivityController<CSJSplashTActivity> controller;

    /**
     * The switches are static, so without this reset a no-fill set by one test would carry into
     * the tests that run after it.
     */
    @After
    public void adsBackOn() {
        AdStandIn.csjNoFill = false;
        AdStandIn.gdtNoFill = false;
    }

    private ViewGroup launch() {
        // setup() runs create, start and resume. The idle that follows runs work posted to the
        // main looper, where the ad callbacks land, before the container is read.
        controller = Robolectric.buildActivity(CSJSplashTActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().findViewById(R.id.splash_container_csj);
    }

    @Test
    public void csjSplashFillsTheScreenAndItsCloseOpensStartActivity() {
        ViewGroup container = launch();
        CSJSplashTActivity activity = controller.get();
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertNotNull(find(ad, "102328642"));
        // The ad view is expected to be sized to the whole screen in pixels, as DisplayUtil
        // reports it.
        assertEquals(DisplayUtil.getScreenWidth(activity), ad.getLayoutParams().width);
        assertEquals(DisplayUtil.getScreenHeight(activity), ad.getLayoutParams().height);
        assertFalse(activity.isFinishing());

        find(ad, "Skip").performClick();
        // Skip on the CSJ ad both starts StartActivity and finishes the splash. On the other ad,
        // in the next test, it only finishes.
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void csjFailureFallsBackToGdtSplashWhoseEndOnlyFinishes() {
        AdStandIn.csjNoFill = true;
        ViewGroup container = launch();
        assertEquals(1, container.getChildCount());
        assertNotNull(find(container, "4077767289345724"));
        find(container, "Skip").performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(controller.get().isFinishing());
        // There is no next activity: ending this ad finishes the splash without opening
        // StartActivity.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void noAdFromEitherNetworkFinishes() {
        AdStandIn.csjNoFill = true;
        AdStandIn.gdtNoFill = true;
        ViewGroup container = launch();
        assertEquals(0, container.getChildCount());
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void comingBackAfterLeavingFinishes() {
        ViewGroup container = launch();
        // This is a full leave-and-return cycle. On return the test expects the ad to be removed
        // and the splash to be finishing.
        controller.pause().stop().restart().start().resume();
        assertEquals(0, container.getChildCount());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void downloadProgressLogsOnceOtherStatesEachTime() {
        CSJSplashTActivity.SplashDownloadListener listener = new CSJSplashTActivity.SplashDownloadListener();
        // Three rounds of both callbacks, with a growing current size for the active one. One
        // message is expected once in the log and the other three times.
        for (int i = 0; i < 3; i++) {
            listener.onDownloadActive(100, 10 * i, "a.apk", "a");
            listener.onDownloadPaused(100, 10, "a.apk", "a");
        }
        assertEquals(1, logged("\u4e0b\u8f7d\u4e2d..."));
        assertEquals(3, logged("\u4e0b\u8f7d\u6682\u505c..."));
    }

    private static long logged(String message) {
        // Counts the exact matches among messages logged under the tag CSJSplashTActivity in this
        // test.
        return ShadowLog.getLogsForTag("CSJSplashTActivity").stream().filter(item -> item.msg.equals(message)).count();
    }
}
