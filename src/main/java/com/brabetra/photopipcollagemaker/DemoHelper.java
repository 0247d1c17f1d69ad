/*
 * Loads a native library, initialises MdidSdkHelper with a PEM certificate read from assets,
 * requests device identifiers and caches the resulting OAID in UserDataCacheManager. The
 * constructor must run first: loadLibrary sets isArchSupport, which gates both the version check
 * and the reading of IDs in onSupport. getDeviceIds loads the certificate until one attempt
 * succeeds, sets a 5000 ms global timeout and calls InitSdk with this object as the listener. For
 * the listed failure codes it calls onSupport itself with a fresh IdSupplierImpl; otherwise the
 * SDK delivers the result to onSupport. Timing is kept in static nanoTime fields shared by all
 * instances.
 */
package com.brabetra.photopipcollagemaker;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.brabetra.photopipcollagemaker.common.UserDataCacheManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DemoHelper implements IIdentifierListener {
    public static final String TAG = "DemoHelper";

    public static final String ASSET_FILE_NAME_CERT = "com.mengmmef.oriejmgr.jckaygpb.cert.pem";
    /**
     * Compared with MdidSdkHelper.SDK_VERSION_CODE in the constructor; a mismatch only logs a
     * warning and does not stop anything.
     */
    public static final int HELPER_VERSION_CODE = 20230516;

    /**
     * System.nanoTime() values, so differences are in nanoseconds.
     */
    public static long startTimeNanos;
    public static long endTimeNanos;
    /**
     * Once InitCert returns true, the certificate is not loaded again by this instance; a failed
     * attempt is retried on the next getDeviceIds call.
     */
    private boolean isCertInit = false;
    private boolean isArchSupport = false;
    /**
     * Passed to InitSdk as its log switch.
     */
    public boolean isSDKLogOn = true;

    public DemoHelper(final String lib) {
        //  中文注释：加载传入的动态库
        loadLibrary(lib);
        // The SDK class is only touched when the native library was loaded.
        if(isArchSupport) {
            //  中文注释：检测当前安全SDK和当前助手的版本，输出是否匹配
            //  MdidSdkHelper.SDK_VERSION_CODE为当前安全SDK的版本，HELPER_VERSION_CODE为当前助手的版本
            if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
                Log.w(TAG, "SDK version not match.");
            }
        }
    }

    public void getDeviceIds(Context cxt) {
        // Requests OAID only; endTimeNanos is set after InitSdk returns, and a later asynchronous
        // onSupport call overwrites it again.
        getDeviceIds(cxt,true, false, false);
        endTimeNanos = System.nanoTime();
    }

    public void getDeviceIds(Context context, boolean getOAID, boolean getVAID, boolean getAAID) {
        if(isCertInit == false) {
            try {
                //  中文注释：系统当前的时间戳
                startTimeNanos = System.nanoTime();
                // Only Errors are caught, such as a link error when the native library is absent;
                // isCertInit then stays false, while Exceptions would propagate.
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
            } catch (Error error) {
                error.printStackTrace();
            }
            if (isCertInit == false) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        //设置获取OAID的超时时间
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error error) {
            error.printStackTrace();
        }

        // Stays 0 if InitSdk throws an Error, which leads to the unknown-code branch.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, getOAID, getVAID, getAAID,this);
        } catch (Error error) {
            error.printStackTrace();
        } finally {
            // Logged before this call's own endTimeNanos update in getDeviceIds(Context), so it
            // shows whatever value that field holds at this moment.
            Log.d(TAG, "Time Consume:" + (endTimeNanos - startTimeNanos));
        }
        // For failure codes the SDK is not relied on to call back, so onSupport runs directly and
        // the OAID cache is still written.
        IdSupplier supplier = new IdSupplierImpl();
        if(errCode == 1008616)//  中文注释：未正确加载证书
        {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(supplier);
        }
        else if(errCode == 1008612)//  中文注释：设备不受支持
        {
            Log.w(TAG, "device not supported");
            onSupport(supplier);
        }
        else if(errCode == 1008613)//  中文注释：未加载配置文件
        {
            Log.w(TAG, "failed to load config file");
            onSupport(supplier);
        }
        else if(errCode == 1008611)//  中文注释：本机不属于与证书绑定的厂商类型
        {
            Log.w(TAG, "manufacturer not supported");
            onSupport(supplier);
        }
        else if(errCode == 1008615)//  中文注释：调用出错
        {
            Log.w(TAG, "sdk call error");
            onSupport(supplier);
        }
        else if(errCode == 1008614)//  中文注释：结果将延时返回
        {
            // The IDs arrive later through onSupport.
            Log.i(TAG, "result delay (async)");
        }
        else if(errCode == 1008610)//  中文注释：直接返回结果
        {
            Log.i(TAG, "result ok (sync)");
        }
        else
        {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    //  中文注释：IIdentifierListener为安全SDK里定义好的接口，onSupport的参数为IdSupplier实例
    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        String oaid = null, vaid = null, aaid = null;
        boolean isSupported = false, isLimited = false;
        // Without the native library all values stay null or false, and a null OAID is cached.
        if(isArchSupport) {
            isSupported = supplier.isSupported();//  中文注释：IdSupplier实例是否支持匿名设备标识符OAID
            isLimited = supplier.isLimited();//   中文注释：获取当前启用模式
            oaid = supplier.getOAID();//  中文注释：获取当前的匿名设备标识符OAID的值
            vaid = supplier.getVAID();//  中文注释：获取当前的定制设备标识符VAID的值
            aaid = supplier.getAAID();//  中文注释：获取当前的定向广告设备标识符AAID的值
        }
        StringBuilder builder = new StringBuilder();
        builder.append("onSupport: ids: \n")
                .append("support: ").append(isSupported ? "true" : "false").append("\n")
                .append("limit: ").append(isLimited ? "true" : "false").append("\n")
                .append("Is arch Support: ").append(isArchSupport ? "true" : "false").append("\n")
                .append("OAID: ").append(oaid).append("\n")
                .append("VAID: ").append(vaid).append("\n")
                .append("AAID: ").append(aaid).append("\n");
        Log.d(TAG, builder.toString());
        // Runs on every path, including the failure codes, so an earlier cached OAID can be
        // replaced.
        UserDataCacheManager.getInstance().setOaid(oaid);
        endTimeNanos = System.nanoTime();
    }

    /**
     * Joins the lines with '\n', which evens out line endings and adds a final newline; on
     * IOException it logs and returns an empty string, which is then passed to InitCert.
     */
    public static String loadPemFromAssetFile(Context context, String assetName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder buf = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                buf.append(line).append('\n');
            }
            return buf.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    public long getTimeConsume() {
        return (endTimeNanos - startTimeNanos);
    }

    /**
     * Reads ro.product.cpu.abi through reflection on android.os.SystemProperties; any ABI
     * containing "x86" skips loading, and any failure, including a load error, leaves
     * isArchSupport false and returns the x86 text.
     */
    public String loadLibrary(String lib) {
//       中文注释：判断当前系统架构，非x86时加载动态库
        try {
            Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = clzSystemProperties.getMethod("get", String.class, String.class);
            String cpuAbi = (String) getMethod.invoke(clzSystemProperties, "ro.product.cpu.abi", "");
            if (!cpuAbi.contains("x86")) {
                isArchSupport = true;
                //       加载动态库
                System.loadLibrary(lib);
            } else {
                isArchSupport = false;
            }
        } catch (Throwable e) {
            // Architecture detection or library loading failed: the library is not loaded.
            isArchSupport = false;
        }
        if(!isArchSupport) {
            return "Arch: x86\n";
        }
        return "Arch: Not x86";
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    //  中文注释：更新应用标识符的回调函数接口声明
    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }
}
