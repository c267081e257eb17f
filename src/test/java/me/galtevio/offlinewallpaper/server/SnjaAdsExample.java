/*
 * Runs SnjaAds inside a Robolectric activity the way an app screen would, then prints how many
 * banner views and native ads it got before showing an interstitial.
 */
package me.galtevio.offlinewallpaper.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The library's start, as an app's screen uses it: mvn test -Dtest=SnjaAdsExample
@RunWith(RobolectricTestRunner.class)
public class SnjaAdsExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SnjaAds ads = new SnjaAds(activity);
        ads.banner(container);
        ads.admob_native(2, natives -> System.out.println("native ads: " + natives.size()));
        // Stub ad loads answer through posts to the main looper, so the banner and the native
        // callback only run once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("banner views: " + container.getChildCount());
        // This is set before show so the stub's shown log line reaches standard output.
        ShadowLog.stream = System.out;
        ads.show();
    }
}
