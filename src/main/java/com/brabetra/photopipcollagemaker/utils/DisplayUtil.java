/*
 * Provides screen measurement and unit conversion helpers built on WindowManager and
 * DisplayMetrics. The two information methods only log the default display's metrics under the
 * "display" tag. The size getters read real metrics and return 0 when no WindowManager is
 * available. The status bar height and the dp/px conversions work from resources instead.
 */
package com.brabetra.photopipcollagemaker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtil {

    /* 屏幕相关      ****************************************/
    public static void getScreenRelatedInformation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getMetrics reports the area the app can use, which can be smaller than the real size
            // logged by the next method when system bars take up space.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            Log.d("display","widthPixels = "+displayMetrics.widthPixels+",heightPixels = "+
                    displayMetrics.heightPixels+"\n,densityDpi = "+displayMetrics.densityDpi+"\n,density = "+displayMetrics.density
            +",scaledDensity = "+displayMetrics.scaledDensity);
        }
    }


    /**
     * 获得当前屏幕的真实尺寸信息
     * @param context
     */
    public static void getRealScreenRelatedInformation(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            // Logs the full display size from getRealMetrics in the same format as the method
            // above, so the two log lines can be compared directly.
            Log.d("display","widthPixels = "+displayMetrics.widthPixels+",heightPixels = "+
                    displayMetrics.heightPixels+"\n,densityDpi = "+displayMetrics.densityDpi+"\n,density = "+displayMetrics.density
                    +",scaledDensity = "+displayMetrics.scaledDensity);

        }
    }

    /**
     * 返回当前的width,height(像素)
     * 返回int 数组 index 0= width,index 1 = height
     * @param context
     */
    public static int[] getScreenWidthAndHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Index 0 holds the width and index 1 the height; both stay 0 when the service lookup
        // returns null.
        int[] width_height = new int[2];
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            width_height[0] = displayMetrics.widthPixels;
            width_height[1] = displayMetrics.heightPixels;
        }
        else{
            width_height[0] = 0;
            width_height[1] = 0;
        }
        return width_height;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int width = 0;
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Real metrics follow the current rotation, so the width and height values swap when
            // the device turns.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int height = 0;
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
        }
        return height;
    }

    public static int getStatusBarHeight(Context context){
        int statusBarHeight = 0;
        // Looks up the framework's status_bar_height dimen by name; getIdentifier returns 0 when
        // that dimen is absent, which sends control to the 24dp fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }else {
            // Converts 24dp with the system density, so a density of 3.0 gives 72 px.
            statusBarHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24, Resources.getSystem().getDisplayMetrics());
        }
            return statusBarHeight;
    }


    /* 尺寸单位转化相关      ****************************************/

    /* ***********************************dip px ***************************************************/

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context,float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 10dp at a
        // density of 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context,float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Works as the inverse of dip2px with the same rounding: 28px at a density of 2.75 is
        // 10.18, which becomes 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

}
