/*
 * Drives AdManager and the activity's ad calls through AdsTest's harness, and judges slot rules by
 * the events and preload flags each call leaves behind. One test checks that a slot shows its
 * first ready ad type and falls back to a later one. The other checks that configs leaving types
 * or slots disabled load nothing.
 */
package fullscreen;

import static com.game.AdsTest.banner;
import static com.game.AdsTest.event;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.AdsTest;
import com.game.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import adcore.UnitSettings;
import app.adconfig.AdConfig;
import app.adconfig.SdkBootstrap;

@RunWith(RobolectricTestRunner.class)
public class MediationRulesTest {
    @Test
    public void aSlotShowsItsFirstReadyTypeAndFallsBackToTheNext() throws Exception {
        AppHarness h = AdsTest.launch();
        UnitSettings settings = new UnitSettings();
        settings.ids = new int[]{99, 3, 18};
        settings.enabled = true;
        AdManager.setSlots(Collections.singletonMap("w", settings));
        AdConfig.splashRegistry.bannerIds.remove("w");
        // Without a banner id for w, only the native id n1 can fill, so show must fall back to it.
        AdConfig.splashRegistry.nativeIds.put("w", "n1");
        AdManager.load("w");
        AppHarness.idle();
        // Drains the messages from the load, so the next read sees only what show produced.
        h.newMessages();
        AdManager.show("w");
        AppHarness.idle();
        assertTrue(h.newMessages().contains(event("w", "n1")));

        AdConfig.splashRegistry.bannerIds.put("w", "g1");
        // clearAll drops what was loaded, so the next load starts over with the banner id back in
        // place.
        AdManager.clearAll();
        AdManager.load("w");
        AppHarness.idle();
        h.newMessages();
        AdManager.show("w");
        AppHarness.idle();
        List<String> shown = h.newMessages();
        assertTrue(shown.contains(event("w", "g1")));
        // With both types ready, g1 is shown and n1 is not: the earlier ready type wins.
        assertFalse(shown.contains(event("w", "n1")));
    }

    @Test
    public void disabledTypeListsAndSlotsLoadNothing() throws Exception {
        AppHarness h = AdsTest.launch();
        SdkBootstrap.unitIds.put("d", "i1");
        SdkBootstrap.unitIds.put("e", "i2");
        h.activity.slidey_showBannerAdView();
        h.activity.slidey_setAdConfig("{interstitialPlacement:{ids:['15']},splashPlacement:{ids:['15']},"
                + "splashUnits:{d:{units:[{name:'15'}]}}}");
        h.activity.slidey_preLoadVideoAd("v");
        h.activity.slidey_preLoadInterstitialAd("d");
        h.activity.slidey_preLoadInterstitialAd("e");
        AppHarness.idle();
        // Under this config, the banner, video slot v and slot d load nothing, while e, which
        // splashUnits does not name, still loads.
        assertNull(banner(h));
        assertFalse(h.activity.slidey_isPreLoadVideoAdSuccess("v"));
        assertFalse(h.activity.slidey_isPreLoadIntersititialAd("d"));
        assertTrue(h.activity.slidey_isPreLoadIntersititialAd("e"));

        h.activity.slidey_setAdConfig("{bannerPlacement:{ids:['15']},splashUnits:{e:{enabled:true,units:[{name:'15'}]}}}");
        h.activity.slidey_preLoadInterstitialAd("e");
        AppHarness.idle();
        // Under this second config, e loads nothing even though its entry is marked enabled.
        assertFalse(h.activity.slidey_isPreLoadIntersititialAd("e"));
    }
}
