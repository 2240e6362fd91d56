/*
 * Launches through the Android launcher and checks that both ad calls of the game's ActionResolver
 * reach the ad SDK, whose no-ad answer is logged at warning level under the Airpush tag.
 */
package com.test.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.test.game.android.Airpushdisplay;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void launcherAdCallsReachSdkAndItsAnswersAreLogged() {
        AppDriver app = new AppDriver();
        assertTrue(app.game().ar instanceof Airpushdisplay);
        app.game().ar.startSmartWallAd();
        app.game().ar.start360ad();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Airpush");
        // One entry per call, since each request is answered exactly once.
        assertEquals(2, logs.size());
        for (ShadowLog.LogItem item : logs) {
            assertEquals(Log.WARN, item.type);
            assertEquals("noAdAvailableListener()", item.msg);
        }
    }
}
