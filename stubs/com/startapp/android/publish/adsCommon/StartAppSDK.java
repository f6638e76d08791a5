// Stand-in for the ad SDK's initialiser: ad services are not part of this app, so it does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
