// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: the app only
// names these types (nothing in it loads a Kuaishou ad), so they are interfaces with the members it uses.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();

        void onAdShowStart();
    }
}
