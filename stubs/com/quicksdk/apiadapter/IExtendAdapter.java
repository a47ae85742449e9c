/* Stand-in for the host framework: a small working replacement (see README). */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
    void callFunctionWithParams(Activity activity, int code, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int code, BaseCallBack callBack, Object... params);

    String callFunction(Activity activity, int code);

    boolean isFunctionSupported(int code);
}
