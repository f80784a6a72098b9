package com.melderio.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's side under Robolectric: its launch, and the messages it receives. */
final class Game {
    private static final String RECEIVER = "SDKCallbackGameObject.SDKCallback ";

    private Game() {
    }

    /** Launches the activity that the manifest names as the launcher, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Every message the game has received, oldest first, as the UnityPlayer stand-in logged it. */
    static List<JSONObject> received() throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(RECEIVER)) {
                messages.add(new JSONObject(item.msg.substring(RECEIVER.length())));
            }
        }
        return messages;
    }

    static JSONObject lastReceived() throws JSONException {
        List<JSONObject> messages = received();
        return messages.get(messages.size() - 1);
    }
}
