/*
 * Loads ads from three SDKs and shows them in host Activities and FrameLayouts. Banners and feed
 * ads come from TTAdSdk. A failed feed load falls back to a NativeExpressAD template ad, and a
 * failed full-screen video load falls back to a UnifiedInterstitialAD. All state lives in static
 * fields (the last loaded ad of each kind, its container and its listeners), so each new request
 * replaces the references left by the previous one. Results arrive through asynchronous callbacks,
 * and every success path adds the ad view to the container itself.
 */
package com.brabetra.photopipcollagemaker.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GMAdUtils {


    private static String TAG = "GMAdUtils";

    /**
     * Banner state is set by initListeners and read by loadBannerAd and showBannerAd; each banner
     * request overwrites all four fields, so only the latest banner's listeners stay referenced.
     */
    private static TTAdNative.NativeExpressAdListener mBannerListener;
    private static TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private static TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private static TTNativeExpressAd mBannerAd;

    /**
     * iniAdFeed assigns this field and uses it for its loadFeedAd call, while showfullVedioGM and
     * loadBannerAd create local instances instead.
     */
    private static TTAdNative mTTAdNative;
    public static int dip2px(Context context, float dp) {
        // Uses the same rounding as DisplayUtil.dip2px: 100dp at a density of 3.0 is 300.5, which
        // truncates to 300.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Holds the full-screen video ad from the latest successful load, so the interaction listener
     * can be attached and the ad shown.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;

    static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    static TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;

    public static void showfullVedioGM(final Activity context, String GMTID) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GMTID)
                .setOrientation(1)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // Both listeners are built before loadFullScreenVideoAd is called at the end, so the
        // interaction-listener field is already set when onFullScreenVideoAdLoad attaches it; each
        // call replaces the previous pair.
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
                // A load error switches to the UnifiedInterstitialAD path, using the fixed txid
                // position.
                requestInterstitialAdcsj(context);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
                // The ad is shown as soon as it loads, using the Activity captured when the
                // request was made; nothing waits for the cached callbacks.
                mttFullVideoAd.showFullScreenVideoAd(context);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");

            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");

            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {

                Log.d(TAG, "InterstitialFull onVideoComplete");

            }

            @Override
            public void onSkippedVideo() {

                Log.d(TAG, "InterstitialFull onSkippedVideo");

            }


        };

        Log.d(TAG, "InterstitialFull oloadFullScreenVideoAd ");
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    static FrameLayout container;

    public static void requestInterstitialAdcsj(final Activity activity) {
        // Replaces any earlier UnifiedInterstitialAD and starts loading the new one; it is shown
        // later, in interstitialADListener.onRenderSuccess.
        showtx(activity, txid);
        mKsInterstitialAd = null;


    }


    public static void iniAdFeed(final Activity context, FrameLayout frameLayout, String GMTID, Long ksid) {

        // Clearing the container first removes any earlier feed ad before the new request runs.
        frameLayout.removeAllViews();

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The accepted width is in dp, so the pixel screen width goes through DensityUtil.px2dp
        // before 10 is taken off; the same width is passed to the fallback ad.
        int expectExpressWidth = (int) DensityUtil.px2dp(DisplayUtil.getScreenWidth(context)) - 10;
//创建TTAdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                //必填：广告位id
                .setCodeId(GMTID)
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(expectExpressWidth, 0)
                .setAdCount(1)
                .setOrientation(2)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setBidNotify(true)
                        .setSplashShakeButton(true)
                        .setSplashPreLoad(true)
                        .setAllowShowCloseBtn(true)
                        .build()
                )
                .build();


        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error, the same container and width go through initKuaiShou to refreshAd,
                // which loads a NativeExpressAD template ad into that container instead.
                Log.d(TAG, "onError " + message);
                // 加载失败时改用优量汇模板广告
                initKuaiShou(context, frameLayout, expectExpressWidth, ksid);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Log.d(TAG, "onFeedAdLoad " + (ads == null ? 0 : ads.size()));

                // A success with no ads leaves the container empty, because it was cleared at the
                // start and no fallback runs on this path.
                if (ads == null || ads.isEmpty()) {
                    return;
                }

                // Only the first ad is used, matching setAdCount(1); the listeners are bound
                // before render() so that the render callback can add the view.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, frameLayout);
                bindDislike(context, mTTAd,frameLayout);
                mTTAd.render();

            }
        });
    }

    //添加Dislike信息设置
    private static void bindDislike(Activity activity, TTFeedAd ad, FrameLayout mExpressContainer) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                Log.d(TAG, "setDislikeCallback onShow ");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "setDislikeCallback onSelected ");
                // Choosing a dislike reason removes the ad by emptying its container.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "setDislikeCallback onCancel ");
            }
        });
    }

    private static void bindAdListener(TTFeedAd ad, FrameLayout frameLayout) {
        // The lambda captures this ad and this container, so each call registers its own pair.
        ad.setExpressRenderListener((view, width, height, b) -> {
            Log.d(TAG, "onRenderSuccess " + width + "*" + height + "  -" + b);

            // The view is added on render success without clearing the container first; iniAdFeed
            // cleared it before loading.
            frameLayout.addView(ad.getAdView());
        });
    }


    private static void initKuaiShou(Activity activity, FrameLayout frameLayout, int width, Long ksid) {
        refreshAd(activity, width, frameLayout);
    }

    private static boolean mHasShowDownloadActive = false;

    protected static ArrayList<Disposable> mSubscriptions = new ArrayList<>();
    static Long ksid = 6173000125L;
    private static KsInterstitialAd mKsInterstitialAd;

    /**
     * txid is the UnifiedInterstitialAD position that requestInterstitialAdcsj passes to showtx.
     */
    static String txid = "9087969269553685";
    static TTFeedAd mTTAd;

    private static void refreshAd(Activity activity, int width, FrameLayout frameLayout) {
        // The container is stored in a static field because nativeExpressADListener is one shared
        // static object that reads it when the ad loads.
        container = frameLayout;
        // 高度 -2 表示自适应
        nativeExpressAD = new NativeExpressAD(activity, new ADSize(width, -2), "8037069229769615", nativeExpressADListener);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad; onADLoaded below receives the resulting list.
        nativeExpressAD.loadAD(1);
    }

    static NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {

        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            Log.i(TAG, "onADLoaded: " + list.size());
            // 释放前一个ad 避免出现内存泄漏
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            // Only the first view is used, matching loadAD(1); rendering starts before the view is
            // attached, and any earlier child is removed so the container holds just this ad.
            nativeExpressADView = list.get(0);
            nativeExpressADView.render();//调用该方法，开始渲染
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(nativeExpressADView);
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {

        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {

        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

        }
    };
    static NativeExpressAD nativeExpressAD;
    static NativeExpressADView nativeExpressADView;

    private static void showtx(final Context context, String posId) {

        // getIAD closes and destroys any earlier instance before building a new one, so at most
        // one UnifiedInterstitialAD is held at a time.
        iad = getIAD(context, posId);
        if (iad != null) {
            iad.loadAD();
        }

    }

    private static UnifiedInterstitialAD iad;
    static UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError error) {

        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
        }

        @Override
        public void onRenderSuccess() {

            // The interstitial is shown only once rendering succeeds, through the iad field, which
            // getIAD keeps pointing at the latest instance.
            iad.show();
        }

        @Override
        public void onRenderFail() {

        }
    };


    /*获取插屏对象*/
    private static UnifiedInterstitialAD getIAD(Context context, String posId) {
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            // The cast requires the context to be an Activity, and 10 is passed as the maximum
            // video duration.
            iad = new UnifiedInterstitialAD((Activity) context, posId, interstitialADListener);
            iad.setMaxVideoDuration(10);
        }

        return iad;
    }


    /**
     * 请求Banner广告
     *
     * @param context
     * @param frameLayout
     */

    public static void loadBannerAd(final Activity context, final FrameLayout frameLayout,
                                    String GMTID, String TXTID) {



        // Returns before any SDK call when SUtils.isCanAd() is false, leaving the container
        // untouched.
        if (!SUtils.isCanAd()) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GMTID)
                .setImageAcceptedSize(DisplayUtil.dip2px(context, 320), DisplayUtil.dip2px(context, 75))
                .build();


        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The listeners must be rebuilt before the load call, because mBannerListener is the
        // object passed to loadBannerExpressAd and it captures this context and container.
        initListeners(context, frameLayout);
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerListener);
    }


    private static void initListeners(final Activity context, FrameLayout frameLayout) {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() <= 0) {
                    Log.d(TAG, "banner load success, but list is null");
                    return;
                }
                Log.d(TAG, "banner load success");
                mBannerAd = ads.get(0);
                showBannerAd(context, frameLayout);
            }
        };
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "banner showed");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "banner render success");
            }
        };
        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "banner closed");
                // Dismissing the banner through the dislike dialog empties the container it was
                // placed in.
                frameLayout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }


    /**
     * 展示Banner广告
     *
     * @param context
     * @param frameLayout
     */
    private static void showBannerAd(Activity context, FrameLayout frameLayout) {
        if (mBannerAd != null) {
            // The interaction and dislike callbacks are attached before the view is taken, and
            // adding the view replaces whatever the container held.
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            mBannerAd.setDislikeCallback(context, mDislikeCallback);
            View bannerView = mBannerAd.getExpressAdView();
            if (bannerView != null && frameLayout != null) {
                frameLayout.removeAllViews();
                frameLayout.addView(bannerView);
            }
        } else {
            // When called from onNativeExpressAdLoad, this branch runs only if the first element
            // of the list is null.
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }
}
