/*
 * Robolectric tests of the activity's ad calls, checked through the messages AppHarness collects
 * and the views in its activity. launch resets the static ad state before each test, since
 * AdManager, NativeManager and the caches keep state for the whole process. event builds the
 * expected message for a slot and unit id, banner fetches the shown banner view, and pass moves
 * the main looper's clock so intervals and expiries can elapse.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.game.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import adcache.AdRegistry;
import adcore.AdCache;
import app.adconfig.AdConfig;
import banner.BannerManager;
import fullscreen.AdManager;
import mediation.SdkBannerView;
import rewarded.NativeManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    public static AppHarness launch() throws Exception {
        AdManager.clearAll();
        AdCache.recycle();
        AdRegistry.getInstance().removeAll();
        AdManager.setTypes(AppConstants.interstitialTypes, true);
        AdManager.setSlots(new HashMap<>());
        AdManager.setInterval(0);
        // lastShow has no setter, so reflection puts it back to -1, the value that lets the first
        // show through.
        Field lastShow = AdManager.class.getDeclaredField("lastShow");
        lastShow.setAccessible(true);
        lastShow.setLong(null, -1);
        BannerManager.setPrimaryTypes(AppConstants.bannerPrimaryTypes, true);
        BannerManager.setPrimarySlots(new HashMap<>());
        NativeManager.setTypes(AppConstants.rewardedTypes, true);
        NativeManager.setSlots(new HashMap<>());
        // Constructing and recycling a NativeManager for "" drops that placement's providers and
        // leaves no active instance for it.
        new NativeManager("").recycle();
        return AppHarness.launch();
    }

    /** The AdEventLogger message for an ad of a slot; network, event and entry names are hidden (""). */
    public static String event(String slot, String unitId) {
        return "||{\"name\":\"" + slot + "\",\"type\":\"\",\"id\":\"" + unitId + "\",\"summary\":\"\",\"detail\":\"\"}";
    }

    public static View banner(AppHarness h) {
        ViewGroup box = h.activity.findViewById(R.id.ad_banner_view);
        return box == null ? null : box.getChildAt(0);
    }

    static void pass(int seconds) {
        // idleFor advances the paused main looper's clock, which SystemClock.elapsedRealtime
        // follows under Robolectric, and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void adConfigSetsUnitsAndTypesAndReloadsTheShownBanner() throws Exception {
        AppHarness h = launch();
        AdConfig.bannerRegistry.bannerIds.put("", "b1");
        h.activity.slidey_showBannerAdView();
        AppHarness.idle();
        assertTrue(banner(h) instanceof AdView);

        // The new config replaces the shown AdView with an SdkBannerView and makes slot s3 load
        // unit u3.
        h.activity.slidey_setAdConfig("{interstitialPlacement:{enabled:true,ids:['15']},"
                + "splashUnits:{s3:{enabled:true,units:[{name:'18',id:'u3'}]}}}");
        AppHarness.idle();
        assertTrue(banner(h) instanceof SdkBannerView);
        h.activity.slidey_preLoadInterstitialAd("s3");
        AppHarness.idle();
        assertTrue(h.newMessages().contains(event("s3", "u3")));
    }

    @Test
    public void interstitialPreloadsShowsReportsAndKeepsTheInterval() throws Exception {
        AppHarness h = launch();
        h.activity.slidey_setAdConfig("{splashUnits:{s1:{enabled:true,units:[{name:'3',id:'u1'}]}}}");
        h.activity.slidey_setIntstitlAdInterval(30);
        h.activity.slidey_preLoadInterstitialAd("s1");
        // Loading is asynchronous: the slot reports loaded only after the main looper idles.
        assertFalse(h.activity.slidey_isPreLoadIntersititialAd("s1"));
        AppHarness.idle();
        assertTrue(h.activity.slidey_isPreLoadIntersititialAd("s1"));
        int loaded = Collections.frequency(h.newMessages(), event("s1", "u1"));
        assertTrue(loaded > 0);

        h.activity.slidey_showInterstitialAd("s1");
        AppHarness.idle();
        // The show adds twice as many s1/u1 messages as the load did.
        assertEquals(2 * loaded, Collections.frequency(h.newMessages(), event("s1", "u1")));
        assertTrue(h.activity.slidey_isPreLoadIntersititialAd("s1"));
        // 29 s after the show falls inside the 30 s interval, so the show is skipped and logs
        // nothing; 2 s more makes 31 s and it goes through.
        pass(29);
        h.newMessages();
        h.activity.slidey_showInterstitialAd("s1");
        AppHarness.idle();
        assertEquals(0, h.newMessages().size());
        pass(2);
        h.activity.slidey_showInterstitialAd("s1");
        AppHarness.idle();
        assertTrue(h.newMessages().contains(event("s1", "u1")));
    }

    @Test
    public void limitConfigCapsShowsAndLoadsAndExpiresLoads() throws Exception {
        AppHarness h = launch();
        h.activity.slidey_setAdConfig("{splashUnits:{s2:{enabled:true,units:[{name:'3',id:'u2'}]}}}");
        // its three keys are hidden (""), so 1 is the load cap, the show cap and a 1 s expiry at once
        h.activity.slidey_setAdLimitConfig("{s2:{'':1}}");
        // This preload uses the only load the cap of 1 allows.
        h.activity.slidey_preLoadInterstitialAd("s2");
        AppHarness.idle();
        h.activity.slidey_showInterstitialAd("s2");
        AppHarness.idle();
        assertTrue(h.newMessages().contains(event("s2", "u2")));
        assertTrue(h.activity.slidey_isPreLoadIntersititialAd("s2"));
        // The show cap of 1 is used up, so this show logs nothing.
        h.activity.slidey_showInterstitialAd("s2");
        AppHarness.idle();
        assertEquals(0, h.newMessages().size());

        pass(2);
        // 2 s exceed the 1 s expiry, so the loaded unit no longer counts, and the load cap keeps
        // the next preload from loading again.
        assertFalse(h.activity.slidey_isPreLoadIntersititialAd("s2"));
        h.activity.slidey_preLoadInterstitialAd("s2");
        AppHarness.idle();
        assertFalse(h.activity.slidey_isPreLoadIntersititialAd("s2"));
        h.activity.slidey_setAdLimitConfig("{}");
        h.activity.slidey_preLoadInterstitialAd("s2");
        // With the empty limit config the slot reports loaded right after preload, with no idle in
        // between.
        assertTrue(h.activity.slidey_isPreLoadIntersititialAd("s2"));
    }

    @Test
    public void videoSaysNotReadyThenLoadsShowsAndRewards() throws Exception {
        AppHarness h = launch();
        // With no native unit id for "", preload leaves the video not ready and show logs only the
        // placement.
        AdConfig.nativeRegistry.bannerIds.remove("");
        h.activity.slidey_setAdConfig("{splashPlacement:{enabled:true,ids:['3']}}");
        h.activity.slidey_preLoadVideoAd("v");
        AppHarness.idle();
        assertFalse(h.activity.slidey_isPreLoadVideoAdSuccess("v"));
        h.newMessages();
        h.activity.slidey_showVideoAd("v");
        AppHarness.idle();
        assertEquals(Collections.singletonList("||v"), h.newMessages());

        AdConfig.nativeRegistry.bannerIds.put("", "r1");
        h.activity.slidey_preLoadVideoAd("v");
        AppHarness.idle();
        assertTrue(h.activity.slidey_isPreLoadVideoAdSuccess("v"));
        h.activity.slidey_showVideoAd("v");
        AppHarness.idle();
        List<String> messages = h.newMessages();
        assertTrue(messages.contains(event("", "r1")));
        // opened, closed, rewarded, finished: Unity method names hidden, the placement is ""
        assertEquals(4, Collections.frequency(messages, "||"));
        // After it is shown the video is no longer ready.
        assertFalse(h.activity.slidey_isPreLoadVideoAdSuccess("v"));
    }

    @Test
    public void bannerShowsHidesAndComesBackFromTheCache() throws Exception {
        AppHarness h = launch();
        AdConfig.bannerRegistry.bannerIds.put("", "b1");
        h.activity.slidey_showBannerAdView();
        // banner is null until the looper idles and the ad arrives.
        assertNull(banner(h));
        AppHarness.idle();
        View ad = banner(h);
        assertTrue(ad instanceof AdView);
        assertTrue(h.newMessages().contains(event("", "b1")));

        h.activity.slidey_hideBannerAdView();
        assertNull(h.activity.findViewById(R.id.ad_banner_view));
        h.activity.slidey_showBannerAdView();
        // Shown again after hiding, the same AdView comes back at once, without idling, and logs
        // its event again.
        assertSame(ad, banner(h));
        assertTrue(h.newMessages().contains(event("", "b1")));

        // shown again while showing: the old holder goes, its banner moves to the new one
        int views = h.activity.mUnityPlayer.getChildCount();
        h.activity.slidey_showBannerAdView();
        assertEquals(views, h.activity.mUnityPlayer.getChildCount());
        assertSame(ad, banner(h));

        h.activity.slidey_hideBannerAdView();
        AdRegistry.getInstance().removeAll();
        h.activity.slidey_showBannerAdView();
        // With the registry emptied the banner is null until a new one loads after idling.
        assertNull(banner(h));
        AppHarness.idle();
        assertTrue(banner(h) instanceof AdView);
    }
}
