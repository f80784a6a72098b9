// Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here: the game that would
// receive these messages can't run, so each one is written to the Android log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
