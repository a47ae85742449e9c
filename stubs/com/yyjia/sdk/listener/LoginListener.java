/* Stand-in for the channel's sign-in and billing SDK: not rebuilt, a plain stand-in (see README). */
package com.yyjia.sdk.listener;

public interface LoginListener {
    void loginSuccessed(String code);

    void logcancelSuccessed(String code);

    void logoutSuccessed(String code);
}
