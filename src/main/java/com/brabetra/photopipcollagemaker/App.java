package com.brabetra.photopipcollagemaker;

import android.app.Application;

/**
 * The app's Application: requests the device IDs at launch.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new DemoHelper("msaoaidsec").getDeviceIds(this);
    }
}
