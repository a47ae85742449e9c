/* Stand-in for the host framework: a small working replacement (see README). */
package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * The key/value settings that the host gives the adapter.
 */
public class AppConfig {
    public static final String CHANNEL_TYPE = "channel_type";
    public static final String PRODUCT_CODE = "product_code";

    private static final AppConfig instance = new AppConfig();

    private final Map<String, String> config = new HashMap<>();

    public static AppConfig getInstance() {
        return instance;
    }

    public void setConfigValue(String key, String value) {
        config.put(key, value);
    }

    public String getConfigValue(String key) {
        return config.get(key);
    }

    public String getChannelType() {
        return getConfigValue(CHANNEL_TYPE);
    }

    public String getProductCode() {
        return getConfigValue(PRODUCT_CODE);
    }
}
