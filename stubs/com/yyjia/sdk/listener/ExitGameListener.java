/* Stand-in for the channel's sign-in and billing SDK: not rebuilt, a plain stand-in (see README). */
package com.yyjia.sdk.listener;

public interface ExitGameListener {
    void onSuccess();

    void onFailure();

    void onCancel();
}
