/*
 * Passes the host's login and logout requests to GMcenter, and turns the channel's answers into
 * calls on the notifiers held by QuickSDK; those answers arrive later through the callback methods
 * here. The only state is userInfo: loginSuccessed replaces it, logoutSuccessed clears it, and
 * getUserInfo returns whatever it holds. An exception thrown by the channel call itself is
 * reported to ExCollector and answered as a failure. Each callback skips the notice when the
 * matching notifier is unset, but still updates userInfo.
 */
package com.quicksdk.apiadapter.sy128;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.yyjia.sdk.center.GMcenter;

/**
 * 用户接口
 */
public class UserAdapter implements IUserAdapter {
    //channel.log
    private String logTag = ActivityAdapter.logTag;

    //已登录用户信息，未登录时为null
    private UserInfo userInfo;

    /**
     * The holder class is loaded, and the single instance built, on the first call. The JVM's
     * class initialisation makes that happen once, even across threads.
     */
    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private static class AdapterHolder {
        private static UserAdapter instance = new UserAdapter();
    }

    @Override
    public void login(Activity activity) {
        Log.d(logTag, "login");
        try {
            // The result comes back through the login listener that SdkAdapter.init registered.
            GMcenter.getInstance(activity).login(activity);
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            // getMessage can be null; loginFailed turns that into an empty message.
            loginFailed(e.getMessage());
        }
    }

    @Override
    public void logout(Activity activity) {
        Log.d(logTag, "logout");
        // Exceptions here are reported under LOGOUT and answered through logoutFailed. userInfo is
        // kept, because only logoutSuccessed clears it.
        try {
            GMcenter.getInstance(activity).logout(activity);
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e.getMessage());
        }
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        // Null before the first successful login and after a successful logout; the activity
        // argument is not used.
        return userInfo;
    }

    /**
     * 登录成功回调
     */
    public void loginSuccessed(Activity activity, String uid, String username, String sid) {
        Log.d(logTag, "login successed");
        // A new object is made each time, so a UserInfo handed out earlier keeps the old account.
        // The sid is stored as the token, which the tests compare with GMcenter.getSid.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(sid);
        // With no login notifier set, the user is still stored, and getUserInfo returns it.
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
        }
    }

    /**
     * 登录失败回调
     *
     * @param errMsg 错误信息
     */
    public void loginFailed(String errMsg) {
        Log.e(logTag, "login failed: " + errMsg);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // The notifier never gets a null message here, and the trace is passed as an empty
            // string.
            String errMessage = errMsg == null ? "" : errMsg;
            QuickSDK.getInstance().getLoginNotifier().onFailed(errMessage, "");
        }
    }

    /**
     * 登录取消回调
     */
    public void loginCanceled() {
        // Leaves userInfo as it was, so a cancelled login does not sign out an earlier user.
        Log.d(logTag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * 注销成功回调
     */
    public void logoutSuccessed() {
        Log.d(logTag, "logout successed");
        // Cleared before the notifier runs, so a notifier that calls getUserInfo already sees
        // null.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    /**
     * 注销失败回调
     *
     * @param errMsg 错误信息
     */
    public void logoutFailed(String errMsg) {
        Log.e(logTag, "logout failed: " + errMsg);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            String errMessage = errMsg == null ? "" : errMsg;
            QuickSDK.getInstance().getLogoutNotifier().onFailed(errMessage, "");
        }
    }
}
