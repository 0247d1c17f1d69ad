package com.brabetra.photopipcollagemaker.common;

/**
 * In-memory cache of the user's data for this process.
 */
public class UserDataCacheManager {
    private static final UserDataCacheManager INSTANCE = new UserDataCacheManager();
    private String oaid;

    public static UserDataCacheManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
