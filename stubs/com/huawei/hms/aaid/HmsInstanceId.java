// Stand-in for Huawei HMS (not served by any registry): issues a new push token for an app id, as
// the push server would.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * Each call here returns a new random token at once and never throws, unlike HMS, whose
     * getToken declares ApiException and asks the push server.
     */
    public String getToken(String appId, String scope) {
        return appId + ":" + scope + ":" + UUID.randomUUID();
    }
}
