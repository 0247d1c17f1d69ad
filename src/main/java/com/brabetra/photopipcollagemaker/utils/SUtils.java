package com.brabetra.photopipcollagemaker.utils;

public class SUtils {
    /**
     * Whether ads may be requested: the switch AdManager.isloadFbAd.
     */
    public static boolean isCanAd() {
        return AdManager.isloadFbAd;
    }
}
