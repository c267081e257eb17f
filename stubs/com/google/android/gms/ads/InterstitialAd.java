// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The id is ignored here, while the SDK loads ads for this unit.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.load(context, listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    // The viewer closes the shown ad at once.
    public void show() {
        if (!loaded) return;
        Log.i("InterstitialAd", "shown");
        loaded = false;
        listener.onAdClosed();
    }
}
