/*
 * Checks where GMAdUtils and AdManager put feed, banner, full-screen video and interstitial ads,
 * and how those ads leave. Each test uses an activity whose content is a FrameLayout already
 * holding one view, so it can tell whether an ad replaced that view. The main looper is idled
 * after each request so the ad callbacks run. The AdStandIn no-fill switches and
 * AdManager.isloadFbAd are static, so they are reset after every test. At xxhdpi the density is 3
 * and the 360 dp screen is 1080 px wide.
 */
package com.brabetra.photopipcollagemaker.utils;

import static com.brabetra.photopipcollagemaker.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.AdStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GMAdUtilsTest {
    private Activity activity;
    private FrameLayout frame;
    private View earlier;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(activity);
        // The earlier view lets the banner tests see whether the frame's old content was removed
        // or kept.
        earlier = new View(activity);
        frame.addView(earlier);
        activity.setContentView(frame);
    }

    @After
    public void adsBackOn() {
        AdStandIn.csjNoFill = false;
        AdStandIn.gdtNoFill = false;
        AdManager.isloadFbAd = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void feedAdReplacesTheFrameAtScreenWidthLess10AndDislikeEmptiesIt() {
        GMAdUtils.iniAdFeed(activity, frame, "102327966", 1L);
        idle();
        assertEquals(1, frame.getChildCount());
        assertNotNull(find(frame, "102327966"));
        // 1080 px at density 3 is 360 dp; less 10 is 350 dp, 1050 px.
        assertEquals(1050, frame.getChildAt(0).getLayoutParams().width);
        // The × control removes the feed ad and leaves the frame empty.
        find(frame, "×").performClick();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void feedErrorFallsBackToGdtExpressAdAndTheNextOneDestroysIt() {
        // With CSJ no-fill set, the feed is expected as a NativeExpressADView instead.
        AdStandIn.csjNoFill = true;
        GMAdUtils.iniAdFeed(activity, frame, "102327966", 1L);
        idle();
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof NativeExpressADView);
        assertNotNull(find(frame, "8037069229769615"));

        FrameLayout other = new FrameLayout(activity);
        // A second feed request into another frame is expected to take the first express ad out of
        // its frame, leaving one express ad on screen.
        GMAdUtils.iniAdFeed(activity, other, "102327966", 1L);
        idle();
        assertEquals(0, frame.getChildCount());
        assertEquals(1, other.getChildCount());
    }

    @Test
    public void bannerReplacesTheFrameContentAndDislikeEmptiesIt() {
        AdManager.loadBannerAd(activity, frame);
        idle();
        // One child only: the banner replaced the earlier view.
        assertEquals(1, frame.getChildCount());
        assertNotNull(find(frame, "102528703"));
        find(frame, "×").performClick();
        assertEquals(0, frame.getChildCount());

        // maxBanner is expected to load the same banner into the frame.
        AdManager.maxBanner(activity, frame);
        idle();
        assertNotNull(find(frame, "102528703"));
    }

    @Test
    public void noBannerIsRequestedWhileAdsAreOff() {
        // With the ad switch off nothing is requested, so the earlier view stays as the frame's
        // only child.
        AdManager.isloadFbAd = false;
        AdManager.loadBannerAd(activity, frame);
        idle();
        assertEquals(1, frame.getChildCount());
        assertSame(earlier, frame.getChildAt(0));
    }

    @Test
    public void fullScreenVideoShowsOverTheActivityUntilClosed() {
        // The video is placed under android.R.id.content, outside the frame, and stays until × is
        // clicked.
        GMAdUtils.showfullVedioGM(activity, "102500001");
        idle();
        assertNotNull(find(content(), "102500001"));
        find(content(), "×").performClick();
        assertNull(find(content(), "102500001"));
    }

    @Test
    public void fullScreenVideoErrorFallsBackToTheInterstitial() {
        // When the video request fails, the interstitial is expected in its place.
        AdStandIn.csjNoFill = true;
        GMAdUtils.showfullVedioGM(activity, "102500001");
        idle();
        assertNull(find(content(), "102500001"));
        assertNotNull(find(content(), "9087969269553685"));
    }

    @Test
    public void interstitialReplacesTheEarlierOneAndClosesOnX() {
        GMAdUtils.requestInterstitialAdcsj(activity);
        idle();
        // Two requests in a row must leave one interstitial on screen, the second replacing the
        // first.
        GMAdUtils.requestInterstitialAdcsj(activity);
        idle();
        ArrayList<View> shown = new ArrayList<>();
        content().findViewsWithText(shown, "9087969269553685", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        find(content(), "×").performClick();
        assertNull(find(content(), "9087969269553685"));
    }
}
