/*
 * Forwards each Activity lifecycle event from QuickSDK to the channel SDK's GMcenter and logs
 * every call under a channel-specific tag. onApplicationInit has to run first. It stores the
 * application context that getResId uses and builds logTag from the configured channel name, which
 * the other adapters copy. The floating view follows the lifecycle: it is hidden on pause and
 * shown on resume only while UserAdapter returns user info.
 */
package com.quicksdk.apiadapter.sy128;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.yyjia.sdk.center.GMcenter;

/**
 * Activity生命周期接口
 */
public class ActivityAdapter implements IActivityAdapter {
    /**
     * Application context set by onApplicationInit and cleared by onDestroy, so getResId works
     * only between those two calls.
     */
    private static Context appContext;
    public static String logTag = "";

    private static class AdapterHolder {
        private static ActivityAdapter instance = new ActivityAdapter();
    }

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }


    /**
     * Looks up a resource ID by name and type in the app's own package, for example name "icon"
     * with type "drawable"; getIdentifier returns 0 when no such resource exists.
     */
    public static int getResId(String name, String type) {
        return appContext.getResources().getIdentifier(name, type,
                appContext.getPackageName());
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        Log.i(logTag, "onActivityResult"); //返回结果回调
	GMcenter.getInstance(activity).onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onApplicationInit(Context application) {
        ActivityAdapter.appContext = application;
        String channelName = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        // With channel name "abc" the tag becomes "channel.abc"; an adapter that copies logTag
        // before this line runs keeps the earlier value.
        logTag = "channel." + channelName;
        Log.i(logTag, "onApplicationInit"); //多渠道chanenlName
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(logTag, "onCreate"); //应用的Activity,被创建时执行
	GMcenter.getInstance(activity).onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(logTag, "onDestroy"); //Activity销毁时执行
        // The stored context is cleared before forwarding, so getResId must not be called after
        // this.
        ActivityAdapter.appContext = null;
	GMcenter.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(logTag, "onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(logTag, "onPause"); //隐藏浮动窗口
        GMcenter.getInstance(activity).hideFloatingView(activity);
        GMcenter.getInstance(activity).onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(logTag, "onRestart");
        GMcenter.getInstance(activity).onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(logTag, "onResume");
        // A null user info means no login, so the view stays hidden; GMcenter.onResume runs in
        // both cases.
        if (UserAdapter.getInstance().getUserInfo(activity) != null) {//已登录时显示浮动窗口
            GMcenter.getInstance(activity).showFloatingView(activity);
        }

        GMcenter.getInstance(activity).onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(logTag, "onStart");
        GMcenter.getInstance(activity).onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(logTag, "onStop");
        GMcenter.getInstance(activity).onStop(activity);
    }

}
