package com.melderio.ysdklibrary;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. DamiSDKApi runs its SDK calls and shows its dialogs on the instance that
 * is running.
 */
public class GameMainActivity extends Activity {
    public static GameMainActivity gameMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameMainActivity = this;
    }
}
