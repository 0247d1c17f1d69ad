// Stand-in for the image-edit library's DensityUtil, which no registry here serves: only px2dp.
package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.res.Resources;

public class DensityUtil {
    /** Pixels to dp at the system display's density, rounded. */
    public static float px2dp(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
