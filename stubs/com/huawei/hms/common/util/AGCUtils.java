// Stand-in for Huawei HMS (not served by any registry): reads the app id from the application's
// meta-data.
package com.huawei.hms.common.util;

import android.content.Context;
import android.os.Bundle;

public class AGCUtils {

    public static String getAppId(Context context) {
        Bundle metaData = context.getApplicationInfo().metaData;
        return metaData == null ? null : metaData.getString("com.huawei.hms.client.appid");
    }
}
