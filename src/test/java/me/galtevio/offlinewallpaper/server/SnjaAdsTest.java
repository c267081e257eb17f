/*
 * Robolectric tests check one SnjaAds built on the application, covering its saved show timer,
 * interstitial, banner and native requests. They run against the SDK stubs, whose loads answer
 * through main-looper posts, so each check comes after idle(). Going offline clears the active
 * network, so every stub load started afterwards fails with error 2.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SnjaAds ads = new SnjaAds(app);

    /**
     * Reads the show time that SnjaAds is expected to keep, giving -1 when nothing was saved.
     */
    private long timer() {
        return app.getSharedPreferences("adstimer", Context.MODE_PRIVATE).getLong("ads", -1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void setUpSavesPastTimerAndLoadsInterstitial() {
        // This past time is what lets the first show in showRunsOncePerInterval go ahead.
        assertEquals(new Date("01/01/2018").getTime(), timer());
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerLeavesOneAdViewAndEmptiesOnFailure() {
        FrameLayout container = new FrameLayout(app);
        ads.banner(container);
        ads.banner(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The stub reads the network when a load starts, so only the third banner call fails.
        offline();
        ads.banner(container);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showRunsOncePerInterval() {
        // Lets the constructor's interstitial load finish so show has an ad to use.
        idle();
        long before = System.currentTimeMillis();
        ads.show();
        assertFalse(ads.interstitialAd.isLoaded());
        long saved = timer();
        assertTrue(saved >= before);
        idle();
        // A second show within the interval must not consume the ad. It stays loaded, which also
        // needs SnjaAds to reload after the first one closed, and the saved time stays unchanged.
        ads.show();
        assertTrue(ads.interstitialAd.isLoaded());
        assertEquals(saved, timer());
    }

    /**
     * Asks for three native ads and expects exactly one callback holding count ads. A per-ad
     * callback would make calls.size() 3.
     */
    private void assertOneNativeCallWith(int count) {
        List<ArrayList<UnifiedNativeAd>> calls = new ArrayList<>();
        ads.admob_native(3, calls::add);
        idle();
        assertEquals(1, calls.size());
        assertEquals(count, calls.get(0).size());
    }

    @Test
    public void nativeAdsArriveOnceAllLoadedOrOnFailure() {
        assertOneNativeCallWith(3);
        offline();
        // Offline, the stub delivers no ads, so the test expects one callback with an empty list
        // rather than none.
        assertOneNativeCallWith(0);
    }
}
