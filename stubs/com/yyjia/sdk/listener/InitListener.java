/* Stand-in for the channel's sign-in and billing SDK: not rebuilt, a plain stand-in (see README). */
package com.yyjia.sdk.listener;

public interface InitListener {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
