/*
 * Checks three things DamiSDKApi depends on under Robolectric. Launching the manifest's launcher
 * activity must store that same instance in GameMainActivity.gameMainActivity. The channel must be
 * "YSDK". Manifest meta-data lookups must return the declared value, or null for a key the
 * manifest does not declare.
 */
package com.melderio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.melderio.ysdklibrary.GameMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DamiSDKApiTest {
    @Test
    public void startRunsTheActivityThatDamiSDKApiUses() throws Exception {
        Activity launched = Game.launch();

        assertSame(launched, GameMainActivity.gameMainActivity);
    }

    @Test
    public void channelIsYSDK() {
        assertEquals("YSDK", DamiSDKApi.GetChannel());
    }

    @Test
    public void metaDataComesFromTheManifest() throws Exception {
        // The launch runs onCreate through setup(), which sets gameMainActivity; the lookups below
        // get their Application from that instance.
        Game.launch();

        assertEquals("9000000000000001", DamiSDKApi.getMetaDataByKey(
                GameMainActivity.gameMainActivity.getApplication(), "GDT_REWARD_VIDEO_POS"));
        assertNull(DamiSDKApi.getMetaDataByKey(
                GameMainActivity.gameMainActivity.getApplication(), "NO_SUCH_KEY"));
    }
}
