/*
 * Process-wide holder for the single Application object and the app's shared services. onCreate
 * stores this object in a static field so the static getters can reach it from anywhere. The two
 * REST services are built lazily behind synchronized getters and then reused. Activities register
 * and unregister themselves through addActivity and removeActivity, and
 * BaseActivity.finishActivity calls removeActivity before finishing.
 */
package com.talretix.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talretix.media.network.AppApiService;
import com.talretix.media.network.AppPersonService;
import com.talretix.media.utils.AppApiContact;
import com.talretix.media.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;

/**
 * Application entry: sets up Universal Image Loader, keeps the list of open activities and builds
 * the two Retrofit services on first use.
 */
public class AppApplication extends Application {

    private static AppApplication instance;
    private static AppApiService appApiService;
    private static AppPersonService appPersonService;

    private final List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else reads it, because getInstance and getContext return whatever is
        // stored here and so rely on onCreate having run.
        instance = this;
        // Must run before any displayImage call.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * 新闻、媒体等内容接口
     */
    public static synchronized AppApiService getAppApiService() {
        // The getter is synchronized on the class, so two threads asking at once build only one
        // adapter, and later calls return the cached service.
        if (appApiService == null) {
            appApiService = new RestAdapter.Builder().setEndpoint(AppApiContact.API_HOST).build()
                    .create(AppApiService.class);
        }
        return appApiService;
    }

    /**
     * 个人中心接口
     */
    public static synchronized AppPersonService getAppPersonService() {
        if (appPersonService == null) {
            appPersonService = new RestAdapter.Builder().setEndpoint(AppApiContact.API_HOST_PERSON).build()
                    .create(AppPersonService.class);
        }
        return appPersonService;
    }

    /**
     * The stored user id, or null when nobody is logged in.
     */
    public String getUserId_2() {
        return SharedPreferencesHelper.getInstance().getString("userId");
    }

    public void addActivity(Activity activity) {
        // An activity already in the list is skipped, so adding it twice leaves one entry, which a
        // single removeActivity then takes out.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
