/*
 * Application entry point that stores the singleton, records the account id from app metadata and
 * the start time, then initialises storage, sound, music, drawables, user session and the image
 * loader.
 */
package com.quavino.wawag.cn.application;

import android.app.Application;

import constants.AppConstants;
import app.database.UserSession;
import util.AppInfoUtil;
import app.util.DrawableUtils;
import app.util.ImageLoaderUtil;
import app.util.MusicUtil;
import app.util.SdcardStorage;
import app.util.SoundUtil;

public class WApplication extends Application {

    private static WApplication instance;

    public static WApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any initialiser runs, so getInstance returns this object from then on.
        instance = this;
        // Stored as the account id that other screens append to the registration URL.
        AppConstants.currentAccountId = AppInfoUtil.getAppMetaData(instance, "EquipID");
        AppConstants.startTimeMillis = System.currentTimeMillis();

        SdcardStorage.initFileManager();
        SoundUtil.init(instance);
        MusicUtil.init();
        DrawableUtils.init();
        UserSession.init(instance);
        ImageLoaderUtil.initImageLoader(instance);
    }
}
