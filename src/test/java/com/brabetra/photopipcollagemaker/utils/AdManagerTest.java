/*
 * Checks the AdManager entry points that start a given intent for a result, and its network check.
 * These entry points start from an activity, from a fragment, or from the intent and request code
 * stored in AdManager.maxIntent and maxRequstCode. Starts are read from the shadow's queue of
 * activities started for a result, and every read takes one entry off it, so a null read proves
 * nothing was started since the last check.
 */
package com.brabetra.photopipcollagemaker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Intent intent = new Intent("com.brabetra.photopipcollagemaker.NEXT");

    private static void assertStarted(Activity activity, Intent intent, int requestCode) {
        // Reading takes this entry off the queue.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(intent, started.intent);
        // Only the low 16 bits are compared, so a code that gained bits above them on its way
        // through a fragment still matches.
        assertEquals(requestCode, started.requestCode & 0xffff);
    }

    @Test
    public void activityEntriesStartTheIntentForResultAndNullStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.showInterAd(activity, intent, 3);
        assertStarted(activity, intent, 3);
        AdManager.showMaxInterstitial(activity, intent, 4);
        assertStarted(activity, intent, 4);

        // With no stored intent, maxInterstital starts nothing, and a null intent to showInterAd
        // likewise starts nothing. The single null read below covers both calls.
        AdManager.maxIntent = null;
        AdManager.maxInterstital(activity);
        AdManager.showInterAd(activity, null, 5);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        AdManager.maxIntent = intent;
        // maxInterstital takes its intent and code from these static fields, not from arguments.
        AdManager.maxRequstCode = 6;
        AdManager.maxInterstital(activity);
        assertStarted(activity, intent, 6);
    }

    @Test
    public void fragmentEntryStartsTheIntentThroughItsActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it has a host activity when the ad entry
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        AdManager.showMaxInterstitial(fragment, intent, 7);
        assertStarted(activity, intent, 7);
        AdManager.showMaxInterstitial(fragment, null, 8);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void networkIsConnectedOnlyWhenAnActiveNetworkIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network is connected. A disconnected active network and no
        // active network both read as not connected.
        assertTrue(AdManager.isNetworkConnected(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AdManager.isNetworkConnected(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(AdManager.isNetworkConnected(context));
    }
}
