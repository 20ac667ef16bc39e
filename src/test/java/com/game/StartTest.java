/*
 * Launches the app through AppHarness under Robolectric and checks the start-up wiring: the
 * application singleton, the activity recorded in AppConfig, and a UnityPlayer as the content
 * view's first child. It then queries AppStart.invoke with single-key string arrays.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.state.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherBringsUpThePlayerAndTheStartAnswersCalls() throws Exception {
        AppHarness harness = AppHarness.launch();
        assertSame(harness.activity.getApplication(), App.instance);
        assertSame(harness.activity, AppConfig.currentActivity);
        ViewGroup content = harness.activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        assertEquals("en", AppStart.invoke(harness.activity, new String[]{"slidey_lang"}));
        assertEquals(1, AppStart.invoke(harness.activity, new String[]{"slidey_ver_code"}));
        assertEquals(35, AppStart.invoke(harness.activity, new String[]{"slidey_sdk_int"}));
        // The expected country comes from the JVM's default locale, so this check holds whatever
        // locale the machine uses.
        assertEquals(Locale.getDefault().getCountry(), AppStart.invoke(harness.activity, new String[]{"slidey_getCountry"}));
    }
}
