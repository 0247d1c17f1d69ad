package com.brabetra.photopipcollagemaker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Static entry points for banners and for starting activities for a result. The interstitial-named
 * methods show no ad; they only start the Intent.
 */
public class AdManager {


    public static int adCounter = 1;
    static Intent maxIntent;
    static int maxRequstCode;
    /*
     * Loads a banner ad into the given container.
     * @param context : hosting Activity
     * @param adContainer: banner container
     */
    public static void loadBannerAd(@NonNull Context context, FrameLayout adContainer) {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        GMAdUtils.loadBannerAd((Activity) context, adContainer, "102528703", "");
    }
    public static boolean isloadFbAd = true;

    public static void initAd(Context context) {

    }

    public static void initMAX(Activity context) {

    }


    /*
     * Starts the given Intent for a result.
     */
    public static void showInterAd(@NonNull Activity activity, Intent intent, int requestCode) {
        startActivity(activity, intent, requestCode);
    }

    /*
     * start a Intent
     */
    static void startActivity(@NonNull Activity activity, Intent intent, int requestCode) {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /*
     * @param activity: hosting Activity
     * @param adContainer: banner container
     */
    public static void maxBanner(@NonNull Activity context, FrameLayout adContainer) {
        // Loads the same banner placement as loadBannerAd.
        GMAdUtils.loadBannerAd(context, adContainer, "102528703", "");
    }

    public static void maxInterstital(@NonNull Activity activity) {
        // Uses the static maxIntent and maxRequstCode, so nothing starts while maxIntent is null.
        startActivity(activity, maxIntent, maxRequstCode);
    }

    /*
     * Starts the given Intent for a result; does nothing when the Intent is null.
     */
    public static void showMaxInterstitial(@NonNull Activity activity, Intent intent, int requestCode) {
        startActivity(activity, intent, requestCode);
    }

    public static void showMaxInterstitial(@NonNull Fragment fragment, Intent intent, int requestCode) {
        startActivity(fragment, intent, requestCode);
    }

    /*
     * Check whether a network connection is active
     */
    static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return mConnectivityManager.getActiveNetworkInfo() != null && mConnectivityManager.getActiveNetworkInfo().isConnected();
    }

    /*
     * start a Intent
     */
    static void startActivity(Fragment fragment, Intent intent, int requestCode) {
        // A null Intent is ignored rather than started.
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

}
