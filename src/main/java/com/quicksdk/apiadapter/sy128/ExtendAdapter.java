/*
 * Answers every extension request from QuickSDK as unsupported. isFunctionSupported returns false
 * for any code and callFunction logs and returns an empty string. Both parameterized calls do
 * nothing, so any callback passed to them is never invoked.
 */
package com.quicksdk.apiadapter.sy128;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.apiadapter.IExtendAdapter;

/**
 * 扩展接口，当前渠道不支持任何扩展功能
 */
public class ExtendAdapter implements IExtendAdapter{
    //channel.log
    private String logTag = ActivityAdapter.logTag;

    private static class AdapterHolder {
        private static ExtendAdapter instance = new ExtendAdapter();
    }

    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void callFunctionWithParams(Activity activity, int code, Object... params) {

    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int code, BaseCallBack callBack,Object... params) {

    }

    @Override
    public String callFunction(Activity activity, int code) {
        Log.d(logTag, "callFunction");
        return "";
    }

    @Override
    public boolean isFunctionSupported(int code) {
        Log.d(logTag, "isSupportedFunc");
        return false;
    }

}
