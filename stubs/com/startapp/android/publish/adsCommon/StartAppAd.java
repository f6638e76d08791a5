// Stand-in for the ad SDK's interstitial ads: shows no ad when back is pressed.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppAd {
    public static void onBackPressed(Activity activity) {
    }
}
