// Stand-in for the StartApp SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {}

    /**
     * Only logs here, where the SDK displays an ad.
     */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "shown");
    }
}
