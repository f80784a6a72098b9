/*
 * Follows the reward-video ad through load, show, showing a second time and reloading, checking
 * the event names the game receives. The ad answers each load and show at once and in order, so
 * the received names can be compared as a whole list right after each call. These tests call
 * loadAd() directly and never init(), so the log holds only ad messages.
 */
package com.melderio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    @Before
    public void startGame() throws Exception {
        Game.launch();
    }

    @Test
    public void loadSendsLoadAndCached() throws Exception {
        DamiSDKApi.loadAd();

        // A load sends exactly two events, load then cached, each under the rewardVideoADCallback
        // event.
        assertEquals(Arrays.asList("onADLoad", "onVideoCached"), eventNames());
        JSONObject load = Game.received().get(0);
        assertEquals("YSDK", load.getString("channel"));
        assertEquals("rewardVideoADCallback", load.getString("event"));
    }

    @Test
    public void showPlaysTheAdThroughToItsClose() throws Exception {
        DamiSDKApi.loadAd();
        assertTrue(DamiSDKApi.isRewardAdValid());

        DamiSDKApi.showRewardVideoAD();

        assertEquals(Arrays.asList("onADLoad", "onVideoCached", "onADShow", "onADExpose", "onReward",
                "onVideoComplete", "onADClose"), eventNames());
        // Once shown, the ad stays invalid until it is loaded again.
        assertFalse(DamiSDKApi.isRewardAdValid());
    }

    @Test
    public void showingAClosedAdSendsTheError() throws Exception {
        DamiSDKApi.loadAd();
        DamiSDKApi.showRewardVideoAD();

        DamiSDKApi.showRewardVideoAD();

        JSONObject error = Game.lastReceived();
        assertEquals("onError", error.getString("eventName"));
        // 5002 comes with "ad already shown" because this ad was loaded and then shown; an ad
        // never loaded would give "ad not loaded".
        assertEquals(5002, error.getInt("errorCode"));
        assertEquals("ad already shown", error.getString("errorMsg"));
    }

    @Test
    public void aSecondLoadReusesTheOneAdAndMakesItReadyAgain() throws Exception {
        DamiSDKApi.loadAd();
        Object ad = rewardVideoAD();
        DamiSDKApi.showRewardVideoAD();

        DamiSDKApi.loadAd();

        // loadAd keeps the same RewardVideoAD object and loads it again, which clears its shown
        // state so it is valid once more.
        assertSame(ad, rewardVideoAD());
        assertTrue(DamiSDKApi.isRewardAdValid());
    }

    private static List<String> eventNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject message : Game.received()) {
            names.add(message.getString("eventName"));
        }
        return names;
    }

    /**
     * Reads DamiSDKApi's private field by reflection; get(null) works because the field is static.
     */
    private static Object rewardVideoAD() throws Exception {
        Field field = DamiSDKApi.class.getDeclaredField("mRewardVideoAD");
        field.setAccessible(true);
        return field.get(null);
    }
}
