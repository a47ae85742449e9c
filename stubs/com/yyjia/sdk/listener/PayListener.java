/* Stand-in for the channel's sign-in and billing SDK: not rebuilt, a plain stand-in (see README). */
package com.yyjia.sdk.listener;

public interface PayListener {
    void paySuccessed(String code, String orderid);

    void payGoBack();
}
