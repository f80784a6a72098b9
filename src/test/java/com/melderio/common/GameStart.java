package com.melderio.common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: the Unity game can't run here, so this plays its part under Robolectric. It launches
 * GameMainActivity, calls DamiSDKApi as the game's scripts do and prints what the game receives.
 * Run it with {@code mvn -q test -Dtest=GameStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private int printed;

    @Test
    public void play() throws Exception {
        Game.launch();
        System.out.println("GetChannel() -> " + DamiSDKApi.GetChannel());
        DamiSDKApi.init();
        print("init()");
        DamiSDKApi.login();
        print("login()");
        boolean ready = DamiSDKApi.isRewardAdValid();
        System.out.println("isRewardAdValid() -> " + ready);
        if (ready) {
            DamiSDKApi.showRewardVideoAD();
            print("showRewardVideoAD()");
        }
        DamiSDKApi.setAntiAddictGameStart();
        print("setAntiAddictGameStart()");
        DamiSDKApi.setAntiAddictGameEnd();
        print("setAntiAddictGameEnd()");
        DamiSDKApi.logout();
        print("logout()");
    }

    private void print(String call) throws Exception {
        System.out.println(call);
        List<JSONObject> received = Game.received();
        for (JSONObject message : received.subList(printed, received.size())) {
            System.out.println("  game received: " + message);
        }
        printed = received.size();
    }
}
