// Stands in for the Umeng share SDK class com.umeng.socialize.PlatformConfig. A plain stand-in:
// it keeps the platform keys it is given.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> CONFIGS = new HashMap<String, String[]>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("WEIXIN", new String[] { appId, appSecret });
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("QQ", new String[] { appId, appKey });
    }
}
