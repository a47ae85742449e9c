/*
 * Sets up the channel SDK for QuickSDK and routes its init, login, logout and exit results to
 * QuickSDK's notifiers and to UserAdapter. init registers three GMcenter listeners. Init outcomes
 * go to initSuccessed or initFailed, login and logout codes go to UserAdapter, and exit outcomes
 * go to exitSuccessed or exitFailed. exit only opens the channel exit flow, and its result arrives
 * later through the exit listener registered in init, so init has to run before exit. The failure
 * helpers log first, and each notifier call is skipped when that notifier is not registered.
 */
package com.quicksdk.apiadapter.sy128;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.yyjia.sdk.center.GMcenter;
import com.yyjia.sdk.listener.ExitGameListener;
import com.yyjia.sdk.listener.InitListener;
import com.yyjia.sdk.listener.LoginListener;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Sdk管理接口
 */
public class SdkAdapter implements ISdkAdapter {

    /**
     * Never changed, so isShowExitDialog always returns false.
     */
    private boolean showExitDialog = false;
    /**
     * Copied from ActivityAdapter.logTag when this class is initialized, so it keeps whatever that
     * tag held at that moment.
     */
    static String logTag = ActivityAdapter.logTag;

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private static class AdapterHolder {
        private static SdkAdapter instance = new SdkAdapter();
    }

    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    @Override
    public void checkUpdate(Activity activity) {

    }

    /**
     * Fixed version strings reported to QuickSDK.
     */
    @Override
    public String getChannelSdkVersion() {
        return "6.0.4";
    }

    @Override
    public String getSdkSubVersion() {
        return "7";
    }

    @Override
    public void init(final Activity activity) {
        Log.d(logTag, "init");
	try {
            //渠道sdk的初始化
	    GMcenter.getInstance(activity).setInitListener(new InitListener() {      
			 @Override
                        public void onSuccess(int arg0) {
		      SdkAdapter.getInstance().initSuccessed();
                        }

                        // Init failure from the listener is logged and passed to the init notifier.
                        @Override
                        public void onFailure(int arg0, String errMsg) {
                            Log.e(logTag, "errMsg:" + errMsg);
                            SdkAdapter.getInstance().initFailed(errMsg);
                        }
                 }); 

	    GMcenter.getInstance(activity).setLoginListener(new LoginListener(){  
			    @Override
			    public void logcancelSuccessed(String code) {
				    //取消登录以后续处理
		    		    if ("1".equals(code)) {
		    		    // Only code "1" counts as a cancelled login; other codes are ignored.
		    		    UserAdapter.getInstance().loginCanceled();
		    		    }
		            }
			    @Override
		            public void loginSuccessed(String code) {
				    //返回 1 登录成功，否则登录失败！
				    if ("1".equals(code)) {
				    // On code "1" the floating view is shown, and the session id, the user id
				    // (converted with String.valueOf) and the username are read from GMcenter and
				    // passed to UserAdapter; any other code becomes a login failure carrying that
				    // code.
				    GMcenter.getInstance(activity).showFloatingView(activity);
				    String sid = GMcenter.getInstance(activity).getSid();
				    String uid = String.valueOf(GMcenter.getInstance(activity).getUid());
				    String username = GMcenter.getInstance(activity).getUsername();
		                    UserAdapter.getInstance().loginSuccessed(activity, uid, username, sid);
			            } else {
				    UserAdapter.getInstance().loginFailed("错误码：" + code);
			            }
		            }

        		    @Override
        		    public void logoutSuccessed(String code) {
                     	        // Code "1" is a successful logout; any other code becomes a logout
                     	        // failure with the code in its message.
                     	        if("1".equals(code)){
                      	        UserAdapter.getInstance().logoutSuccessed();
				    } else{
				        UserAdapter.getInstance().logoutFailed("错误码：" + code);
				    }
        		    }

		    });


	    GMcenter.getCenter(activity).setExitGameListener(new ExitGameListener() {
                        @Override
                        public void onSuccess() {
                            exitSuccessed();
                        }
                        @Override
                        public void onFailure() {
                            exitFailed("failed");
                        }
                        @Override
                        public void onCancel() {
                            // A cancelled exit only logs, so the exit notifier hears nothing.
                            Log.d(logTag, "取消退出");
                        }
                    });
        }catch (Exception e) {
            // An exception while registering the listeners is reported under the INIT node and
            // passed to initFailed(Throwable).
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    /**
     * Sdk初始化失败回调
     *
     * @param errMsg 错误信息
     */
    public void initFailed(String errMsg) {
        Log.e(logTag, "init failed:" + errMsg);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // A null message is sent as an empty string, and the second argument is always empty.
            String errMessage = errMsg == null ? "" : errMsg;
            QuickSDK.getInstance().getInitNotifier().onFailed(errMessage, "");
        }
    }

    /**
     * Sdk初始化失败回调
     *
     * @param e 异常信息
     */
    public void initFailed(Throwable e) {
        Log.e(logTag, "init failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier()
                    .onFailed(e.getMessage(), "");
        }
    }

    /**
     * Sdk初始化成功回调
     */
    public void initSuccessed() {
        Log.d(logTag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    /**
     *打印异常堆栈信息
     *
     * @param e 异常信息
     */
    public static void printThrowableInfo(Throwable e) {
        Log.e(logTag, "====printThrowableInfo begin====");
        // The stack trace is written into a string buffer so it is logged as one entry between the
        // begin and end markers.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        Log.e(logTag, sw.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }


    @Override
    public void exit(Activity activity) {

        Log.d(logTag, "exit");
		try {
            // The exit dialog's answer reaches the exit notifier through the exit listener.
            GMcenter.getInstance(activity).exitGame(activity);
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            // An exception from exitGame is reported under the EXIT node and sent to the exit
            // notifier with its message.
            exitFailed(e);
        }
    } 
    

    /**
     * Exit失败回调
     *
     * @param e 异常信息
     */
    public void exitFailed(Throwable e) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier()
                    .onFailed(e.getMessage(), "");
        }
    }


    /**
     * Called by the exit listener's onFailure with the fixed message "failed"; a null message
     * becomes an empty string.
     */
    public void exitFailed(String errMsg) {//错误返回处理
        Log.e(logTag, "exit failed :" + errMsg);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            String errMessage = errMsg == null ? "" : errMsg;
            QuickSDK.getInstance().getExitNotifier().onFailed(errMessage, "");
        }
    }


    /**
     * Called from the exit listener's onSuccess.
     */
    public void exitSuccessed() {
        Log.d(logTag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

}
