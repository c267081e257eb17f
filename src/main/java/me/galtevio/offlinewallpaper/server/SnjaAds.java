/*
 * Sets up Google Mobile Ads and shows its ads: the constructor initializes the SDK and preloads an
 * interstitial, banner() fills a container with a banner, show() spaces out interstitials, and
 * admob_native() loads a batch of native ads and passes them to a callback. restart() and show()
 * share last_showing, which is also written under the "ads" key in a private preferences file. The
 * interstitial is reloaded after each close and after each passing show() call, so an ad can be
 * ready for the next call that clears the time check.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    Context context;
    SharedPreferences prefs;
    /**
     * Epoch milliseconds of the last show() call that passed the interval check.
     */
    private long last_showing;
    /**
     * Minimum gap, in whole seconds, between interstitial attempts.
     */
    private int INTERVAL;
    InterstitialAd interstitialAd;

    public SnjaAds(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        last_showing = prefs.getLong("ads", (new Date()).getTime());
        INTERVAL = 15;//seconds

        // A fixed date far in the past makes the first show() after construction pass the interval
        // check, because the elapsed seconds then far exceed 15.
        last_showing = new Date("01/01/2018").getTime();
        prefs.edit().putLong("ads", last_showing).apply();

        MobileAds.initialize(context);
        if(!"ca-app-pub-0000000000000000/0000000001".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            // Reloading on close keeps a fresh interstitial loading for the next show() call.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if(!"".trim().isEmpty()) {
            StartAppSDK.init(context, "", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(final ViewGroup v) {
        banner(v, AdSize.SMART_BANNER);
    }
    /**
     * Replaces any existing children of v with one new banner; if the banner fails to load, the
     * container is emptied again so no blank banner space remains.
     */
    public void banner(final ViewGroup v, AdSize adSize) {
        if("ca-app-pub-0000000000000000/0000000002".trim().isEmpty())return;
        v.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        adView.setAdSize(adSize);
        v.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                v.removeAllViews();
            }
        });

        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        Date now = new Date();
        // Integer division drops the remainder: 15 999 ms gives 15, which does not exceed
        // INTERVAL, so at least 16 full seconds must pass.
        long dt = (now.getTime() - last_showing) / 1000;
        if (dt > INTERVAL) {
            // The timestamp moves forward even when no interstitial is loaded, so a missed show
            // still starts a new 15-second wait.
            last_showing = now.getTime();
            prefs.edit().putLong("ads", last_showing).apply();

            boolean needStartAd = true;

            if(!"ca-app-pub-0000000000000000/0000000001".trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    needStartAd = false;
                }
                // Runs whether or not an ad was shown, so an unready interstitial gets another
                // load request.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            if(!"".trim().isEmpty()) {
                if(needStartAd)
                    StartAppAd.showAd(context);
            }
        }
    }

    /**
     * Requests size native ads in one load; the listener fires when the count reaches size, or
     * with the partial list on a load failure.
     */
    public void admob_native(final int size, final NativeAdListener listener) {
        if("ca-app-pub-0000000000000000/0000000003".trim().isEmpty()) return;

        final ArrayList<UnifiedNativeAd>natives = new ArrayList<>();

        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000003")
            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    natives.add(unifiedNativeAd);
                    if(natives.size() == size)
                        listener.onNativeAds(natives);
                }
            })
            .withNativeAdOptions(new NativeAdOptions.Builder()
                .build())
            .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Deliver whatever ads were loaded so far.
                    super.onAdFailedToLoad(errorCode);
                    // Passes the same list that the success path fills, holding only the ads that
                    // arrived before the failure; it may be empty.
                    listener.onNativeAds(natives);
                }
            })
            .build();

        adLoader.loadAds(new AdRequest.Builder().build(), size);
    }
    /**
     * Receives the loaded native ads; the list can hold fewer than were requested.
     */
    public interface NativeAdListener {
        public void onNativeAds(ArrayList<UnifiedNativeAd>natives);
    }


}
