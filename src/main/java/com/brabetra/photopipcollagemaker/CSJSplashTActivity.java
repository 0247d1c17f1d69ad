/*
 * Shows a full-screen splash ad when the activity is created. It first requests a CSJ splash
 * through TTAdNative, sized to the screen and carrying a mediation fallback slot, with a 4000 ms
 * timeout. If that load or render fails, a GDT SplashAD is fetched into the same container
 * instead, and that ad's dismiss or no-ad callbacks finish the activity. When the CSJ ad renders,
 * a static SplashAdListener holding the activity weakly starts StartActivity once the ad closes. A
 * flag set in onStop makes the next onResume close the splash rather than show it again.
 */
package com.brabetra.photopipcollagemaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.brabetra.photopipcollagemaker.utils.DisplayUtil;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

public class CSJSplashTActivity extends Activity {
    /**
     * Timeout in milliseconds for the CSJ load only; the GDT path passes its own 3000 ms fetch
     * delay.
     */
    private static final int AD_TIME_OUT = 4000;
    private static final String TAG = "CSJSplashTActivity";
    /**
     * Cleared by the Kuaishou interaction listener when the ad is clicked or fails to show.
     */
    KsSplashScreenAd ksSplashScreenAd;
    private FrameLayout mSplashContainer;

    /**
     * Written only in onStop and read in onResume, so the splash closes when the user returns
     * after the activity was fully hidden, for example after the ad opened another screen.
     */
    private boolean mForceGoMain;

    private CSJSplashAd mSplashAd;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;

    /**
     * Placement ID sent as the CSJ code ID in the AdSlot.
     */
    private String mCodeId = "102328642";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csj_splash);

        mSplashContainer = findViewById(R.id.splash_container_csj);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume so a returning user never sees the stale splash; on first
        // launch onStop has not run yet, so the flag is false.
        if (mForceGoMain) {
            closeSplash();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        // The express size is given in dp, converted with DisplayUtil.px2dip, while the image size
        // is given in raw screen pixels, so the same screen size is passed in two units.
        float expressViewWidth = DisplayUtil.px2dip(this, DisplayUtil.getScreenWidth(this));
        float expressViewHeight = DisplayUtil.px2dip(this, DisplayUtil.getScreenHeight(this));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(pangleSplashBottom)
                        .build())
                .build();

        // Created before the load but attached only in onSplashRenderSuccess; false is the
        // click-eye flag.
        SplashAdListener listener = new SplashAdListener(this, false);

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Load failure and render failure both go to requestSplashScreenAd, so either one hands
        // the splash over to GDT.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                showToast("onSplashRenderSuccess");
                mSplashAd = ad;

                // Shown as soon as loading succeeds; the close listener that opens StartActivity
                // is attached later, when rendering succeeds.
                mSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                showToast(csjAdError.getMsg());
                requestSplashScreenAd();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // Attaches the listener through mSplashAd, which relies on onSplashLoadSuccess
                // having stored the ad first.
                mSplashAd.setSplashAdListener(listener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                showToast(csjAdError.getMsg());
                requestSplashScreenAd();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Only writes a debug log; nothing appears on screen.
     */
    private void showToast(String msg) {
        Log.d(TAG, "showToast..." + msg);
    }

    /**
     * Removes any ad view before finish(); this path only ends the activity and opens no other
     * screen.
     */
    private void closeSplash() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    // Fallback splash configuration for the mediation request
    MediationSplashRequestInfo pangleSplashBottom = new MediationSplashRequestInfo(
            "pangle", "888355762", "YOUR_APP_ID", "") {};

    private SplashAD splashAD;
    /**
     * Placement ID for the GDT splash request made in loadTx.
     */
    private String posId = "4077767289345724";
    /**
     * GDT callbacks: dismissal and no-ad both end in closeSplash, so a GDT failure finishes the
     * activity without trying another network.
     */
    SplashADListener adListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.i("onADDismissed", "onADDismissed");
            closeSplash();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("onNoAD", "adError");
            closeSplash();
        }

        @Override
        public void onADPresent() {
            Log.i("onADPresent", "onADPresent");
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADTick(long l) {
            Log.i("onADTick", "onADTick");
        }

        @Override
        public void onADExposure() {
            Log.i("onADExposure", "onADExposure");
        }

        @Override
        public void onADLoaded(long l) {
            Log.i("onADLoaded", "onADLoaded");
        }

    };

    private void loadTx() {
        // A 3000 ms fetch delay; fetchFullScreenAndShowIn loads and shows the ad in the container
        // the CSJ ad would have used.
        splashAD = getSplashAd(this, posId, adListener, 3000);
        splashAD.fetchFullScreenAndShowIn(mSplashContainer);
    }

    protected SplashAD getSplashAd(Activity activity, String posId, SplashADListener adListener, Integer fetchDelay) {
        // A null fetchDelay is passed to SplashAD as 0.
        return new SplashAD(activity, posId, adListener, fetchDelay != null ? fetchDelay : 0);
    }

    // Falls back to the GDT splash ad
    public void requestSplashScreenAd() {
        // Reached from both CSJ failure callbacks.
        loadTx();
    }

    /**
     * Puts a Kuaishou splash view into the container: a show error clears the stored ad and
     * switches to GDT, and the end of the show or a skip closes the splash.
     */
    private void addFragment(KsSplashScreenAd ksSplashScreenAd) {
        KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                CSJSplashTActivity.this.ksSplashScreenAd = null;
            }

            @Override
            public void onAdShowError(int code, String extra) {
                CSJSplashTActivity.this.ksSplashScreenAd = null;
                loadTx();
            }

            @Override
            public void onAdShowEnd() {
                closeSplash();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onSkippedAd() {
                closeSplash();
            }

            @Override
            public void onAdShowStart() {

            }
        };
        View splashView = ksSplashScreenAd.getView(this, interactionListener);
        // getView has already built the view, but it is attached only if the activity is not
        // closing, so no views are added to a finishing window.
        if (!isFinishing()) {
            ViewGroup mFragmentContainer = findViewById(R.id.splash_container_csj);
            // Clears any earlier ad view so only this splash fills the container.
            mFragmentContainer.removeAllViews();
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFragmentContainer.addView(splashView);
        }
    }

    /**
     * Splash ad callbacks; opens StartActivity when the ad is closed.
     */
    public static class SplashAdListener implements CSJSplashAd.SplashAdListener {

        /**
         * A weak reference, so the ad SDK holding this listener does not keep the activity alive;
         * every use calls get() again, and the result may be null.
         */
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;

        public SplashAdListener(Activity context, boolean isSplashClickEye) {
            mContextRef = new WeakReference<>(context);
            mIsSplashClickEye = isSplashClickEye;
        }

        private void showToast(Context context, String msg) {
            // Returns early on a null context or an empty message, and otherwise does nothing.
            if (context == null) {
                return;
            }
            if (TextUtils.isEmpty(msg)) {
                return;
            }
        }

        private void goToMainActivity() {
            // If the activity has already been collected, nothing is started.
            if (mContextRef.get() == null) {
                return;
            }
            // Opens StartActivity and then finishes the splash host, so the user cannot go back to
            // the ad.
            Intent intent = new Intent(mContextRef.get(), StartActivity.class);
            mContextRef.get().startActivity(intent);
            mContextRef.get().finish();
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            showToast(mContextRef.get(), "\u5f00\u5c4f\u5e7f\u544a\u5c55\u793a");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
            showToast(mContextRef.get(), "\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Types 1, 2 and 3 only choose a message; every close type, including any other value,
            // goes on to goToMainActivity.
            if (closeType == 1) {
                showToast(mContextRef.get(), "\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb\u8df3\u8fc7 ");
            } else if (closeType == 2) {
                showToast(mContextRef.get(), "\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb\u5012\u8ba1\u65f6\u7ed3\u675f");
            } else if (closeType == 3) {
                showToast(mContextRef.get(), "\u70b9\u51fb\u8df3\u8f6c");
            }
            goToMainActivity();

        }
    }

    public static class SplashDownloadListener implements TTAppDownloadListener {
        /**
         * Per instance, so onDownloadActive logs only on the first progress callback.
         */
        private boolean hasShow = false;

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "\u4e0b\u8f7d\u4e2d...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "\u4e0b\u8f7d\u6682\u505c...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "\u4e0b\u8f7d\u5931\u8d25...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "\u4e0b\u8f7d\u5b8c\u6210...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "\u5b89\u88c5\u5b8c\u6210...");
        }
    }

}
