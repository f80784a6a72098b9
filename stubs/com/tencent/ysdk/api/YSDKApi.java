// Stand-in for the sign-in and anti-addiction SDK, which no registry serves and which is not
// rebuilt here. It logs in guests on this device alone and answers through the listeners that the
// game registered; it keeps those listeners and what it was told, so a run can play the SDK's
// server side through them.
package com.tencent.ysdk.api;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.List;

public class YSDKApi {
    private static boolean initialised;
    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    /** The account logged in on this device, or null. */
    private static UserLoginRet localAccount;
    private static int guests;
    private static boolean antiAddictGameStarted;
    private static final List<AntiAddictRet> executedInstructions = new ArrayList<>();

    public static void init(boolean debug) {
        initialised = true;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    /** Logs in the device's guest, made on the first login. */
    public static void login(ePlatform platform) {
        if (localAccount == null) {
            localAccount = newGuest(platform);
        }
        notifyLogin(localAccount);
    }

    /** Ends the login and answers 3105, logged out. */
    public static void logout() {
        localAccount = null;
        notifyLogin(failure(3105, "logged out"));
    }

    /**
     * Answers for the account chosen after a wakeup: the woken account, which becomes this
     * device's, or the local one, 3100 when there is none.
     */
    public static void switchUser(boolean useWakeupAccount) {
        if (useWakeupAccount) {
            localAccount = newGuest(ePlatform.Guest);
        }
        notifyLogin(localAccount != null ? localAccount : failure(3100, "not logged in"));
    }

    public static void setAntiAddictGameStart() {
        antiAddictGameStarted = true;
    }

    public static void setAntiAddictGameEnd() {
        antiAddictGameStarted = false;
    }

    public static void reportAntiAddictExecute(AntiAddictRet antiAddictRet, long time) {
        executedInstructions.add(antiAddictRet);
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static UserListener getUserListener() {
        return userListener;
    }

    public static AntiAddictListener getAntiAddictListener() {
        return antiAddictListener;
    }

    public static boolean isAntiAddictGameStarted() {
        return antiAddictGameStarted;
    }

    /** The instructions reported as executed, oldest first. */
    public static List<AntiAddictRet> getExecutedInstructions() {
        return executedInstructions;
    }

    private static UserLoginRet newGuest(ePlatform platform) {
        guests++;
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.msg = "success";
        ret.open_id = "guest" + guests;
        ret.platform = platform;
        ret.nick_name = "Guest " + guests;
        return ret;
    }

    private static UserLoginRet failure(int flag, String msg) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        ret.msg = msg;
        return ret;
    }

    private static void notifyLogin(UserLoginRet ret) {
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }
}
