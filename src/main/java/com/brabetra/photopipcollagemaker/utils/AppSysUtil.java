/*
 * Reads device and OS facts from android.os.Build and the context's display metrics, and
 * getFeedBackContent joins them into one labelled, newline-separated text block for feedback that
 * ends with a fixed app version of 202.
 */
package com.brabetra.photopipcollagemaker.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class AppSysUtil {

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取当前SDK版本号
     *
     * @return SDK版本号
     */
    public static String getSdkVersion() {
        // SDK_INT is turned into text so that it can sit beside the other string values in the
        // feedback block.
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    /**
     * 获取当前手机屏幕分辨率
     *
     * @return 分辨率 : 宽x高
     */
    public static String getScreenRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes first, joined to height by a lowercase x, so a screen 1080 pixels wide and
        // 2340 high gives "1080x2340".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 获取手机型号
     * @return 手机型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取品牌
     * @return 品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getFeedBackContent(Context context){
        StringBuffer buffer=new StringBuffer();
        // Every label line ends with a newline except the last one, so the finished text has no
        // trailing line break.
        buffer.append("终端：").append("Android").append("\n")
                .append("品牌：").append(getBrand()).append("\n")
                .append("型号：").append(getModel()).append("\n")
                .append("分辨率：").append(getScreenRatio(context)).append("\n")
                .append("系统版本：").append(getSystemVersion()).append("\n")
                .append("SDK版本：").append(getSdkVersion()).append("\n")
                .append("应用版本：").append("202");
        return buffer.toString();
    }
}
