/*
 * Drives the login, wakeup and anti-addiction paths. It calls DamiSDKApi the way the game does,
 * and it also calls the listeners that DamiSDKApi registered with YSDKApi directly, playing the
 * SDK's server side. Each test then checks the JSON messages the game received, the toasts, alert
 * dialogs and popup windows shown, and what YSDKApi recorded. YSDKApi keeps its state in static
 * fields, such as the guest counter and the list of executed instructions, and that state can
 * outlive a test. Counts are therefore compared against a value read at the start of the test.
 */
package com.melderio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.melderio.ysdklibrary.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAntiAddictTest {
    @Before
    public void startGame() throws Exception {
        Game.launch();
        // Reset here along with the SDK's listeners because DamiSDKApi's static state can also
        // carry over from an earlier test.
        DamiSDKApi.mAntiAddictExecuteState = false;
        // The SDK's state outlives a test: each starts from no listeners, so init() must register them.
        YSDKApi.setUserListener(null);
        YSDKApi.setAntiAddictListener(null);
        // init() has to run after the listeners are cleared, so the listeners the tests read back
        // are the ones it registers.
        DamiSDKApi.init();
    }

    @Test
    public void initRegistersTheListenersAndLoadsTheAd() throws Exception {
        assertTrue(YSDKApi.isInitialised());
        assertNotNull(YSDKApi.getUserListener());
        assertNotNull(YSDKApi.getAntiAddictListener());
        // init() also loads the reward ad, so the ad's onADLoad is the first message the game
        // receives, before any login message.
        assertEquals("onADLoad", Game.received().get(0).getString("eventName"));
    }

    @Test
    public void loginSendsTheGuestToTheGame() throws Exception {
        DamiSDKApi.login();

        // YSDKApi.login answers through the registered listener before returning, so the login
        // message is already the last one received.
        JSONObject login = Game.lastReceived();
        assertEquals("YSDK", login.getString("channel"));
        assertEquals("OnLoginNotify", login.getString("event"));
        assertEquals(0, login.getInt("state"));
        assertEquals("success", login.getString("msg"));
        // The open_id is "guest" followed by YSDKApi's running guest count, and that count depends
        // on earlier logins, so only the prefix is fixed.
        assertTrue(login.getString("open_id").startsWith("guest"));
        assertEquals("Guest", login.getString("platform"));
        assertTrue(login.has("nick_name"));
        // A successful login carries no tips field; the failure answers below do.
        assertFalse(login.has("tips"));
    }

    @Test
    public void logoutEndsTheLogin() throws Exception {
        DamiSDKApi.login();
        DamiSDKApi.logout();

        JSONObject logout = Game.lastReceived();
        // YSDKApi.logout clears the local account and answers with flag 3105, which reaches the
        // game as state 3105 with a tip and without account fields.
        assertEquals(3105, logout.getInt("state"));
        assertEquals("您已退出登录，请重新登录", logout.getString("tips"));
        assertFalse(logout.has("open_id"));
    }

    @Test
    public void failureCodesSendTipsAndAToastBut3100HasNoToast() throws Exception {
        // The helper sends a failed login answer straight to the listener, so any flag can be
        // tried without YSDKApi producing it.
        login(2000);
        assertEquals("手机未安装微信，请安装后重试", Game.lastReceived().getString("tips"));
        assertFalse(Game.lastReceived().has("open_id"));
        assertEquals("手机未安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());

        // Cleared so the count checked below covers only the 3100 answer.
        ShadowToast.reset();
        login(3100);
        assertEquals("您尚未登录或者之前的登录已过期，请重试", Game.lastReceived().getString("tips"));
        assertEquals(0, ShadowToast.shownToastCount());

        login(9999);
        JSONObject unlisted = Game.lastReceived();
        assertEquals(9999, unlisted.getInt("state"));
        // A code with no listed tip yields exactly four keys, one fewer than a failure that has a
        // tip.
        assertEquals(4, unlisted.length());
    }

    @Test
    public void playTimeReachesTheSDK() {
        // Both calls pass straight through to YSDKApi, whose started flag goes true and then
        // false.
        DamiSDKApi.setAntiAddictGameStart();
        assertTrue(YSDKApi.isAntiAddictGameStarted());

        DamiSDKApi.setAntiAddictGameEnd();
        assertFalse(YSDKApi.isAntiAddictGameStarted());
    }

    @Test
    public void wakeup3303LetsTheUserChooseTheAccount() throws Exception {
        wakeup(3302);
        // A 3302 wakeup raises no dialog; only 3303 asks the user to choose an account.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A local account must exist before the wakeup, so the choice below can be compared by
        // open_id.
        DamiSDKApi.login();
        String local = Game.lastReceived().getString("open_id");

        wakeup(3303);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("异账号提示", shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE, "本地账号");
        assertEquals("选择使用本地账号", ShadowToast.getTextOfLatestToast());
        // Keeping the local account makes no new guest, so the open_id matches the one from
        // login().
        assertEquals(local, Game.lastReceived().getString("open_id"));

        wakeup(3303);
        // Taking the woken account makes YSDKApi create a new guest with the next number, so state
        // is 0 and the open_id differs from the local one.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL, "拉起账号");
        assertEquals("选择使用拉起账号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Game.lastReceived().getInt("state"));
        assertNotEquals(local, Game.lastReceived().getString("open_id"));
    }

    @Test
    public void type1ShowsATipThatClearsTheOnePopupRule() throws Exception {
        // Read first because the executed list is static and can already hold entries from earlier
        // tests.
        int reported = YSDKApi.getExecutedInstructions().size();
        AntiAddictRet tip = instruction(1, 0);
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(tip);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("title 1", shadowOf(dialog).getTitle().toString());
        assertEquals("content 1", shadowOf(dialog).getMessage().toString());
        // Showing the tip reports that same instance, not a copy, to
        // YSDKApi.reportAntiAddictExecute.
        assertSame(tip, lastReported());

        // While the type 1 dialog is still open, a type 3 instruction is dropped: nothing more is
        // reported and no popup opens.
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(instruction(3, 0));
        assertEquals(reported + 1, YSDKApi.getExecutedInstructions().size());
        assertNull(latestPopup());

        int messages = Game.received().size();
        // Dismissing a type 1 tip sends the game nothing.
        click(dialog, AlertDialog.BUTTON_POSITIVE, "知道了");
        assertEquals(messages, Game.received().size());

        // After the click, a new instruction is executed and reported again, so the one-at-a-time
        // rule has been lifted.
        DamiSDKApi.executeInstruction(instruction(1, 0));
        assertEquals(reported + 2, YSDKApi.getExecutedInstructions().size());
    }

    @Test
    public void type2TipTellsTheGameToLogOut() throws Exception {
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(instruction(2, 0));

        // Unlike type 1, the button on a type 2 tip sends the game a logout message under the
        // AntiAddictListener event.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE, "知道了");
        JSONObject logout = Game.lastReceived();
        assertEquals("YSDK", logout.getString("channel"));
        assertEquals("AntiAddictListener", logout.getString("event"));
        assertEquals("logout", logout.getString("state"));
    }

    @Test
    public void type3WebPopupLogsOutOnCloseOnlyWhenModal() throws Exception {
        AntiAddictRet web = instruction(3, 1);
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(web);

        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        WebView webView = popup.getContentView().findViewById(R.id.pop_window_webview);
        // The popup's WebView loads the instruction's url.
        assertEquals("https://example.com/3", shadowOf(webView).getLastLoadedUrl());
        assertSame(web, lastReported());
        // Closing a modal popup (modal 1) both dismisses it and tells the game to log out.
        popup.getContentView().findViewById(R.id.pop_window_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals("logout", Game.lastReceived().getString("state"));

        int messages = Game.received().size();
        // A second popup opens because the first one was closed; with modal 0, closing it only
        // dismisses it and the received count stays the same.
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(instruction(3, 0));
        latestPopup().getContentView().findViewById(R.id.pop_window_close).performClick();
        assertFalse(latestPopup().isShowing());
        assertEquals(messages, Game.received().size());
    }

    @Test
    public void onlyRet0IsActedOn() {
        int reported = YSDKApi.getExecutedInstructions().size();
        AntiAddictRet refused = instruction(1, 0);
        // Any nonzero ret makes both listener methods ignore the instruction, with no dialog and
        // no report.
        refused.ret = 1;

        YSDKApi.getAntiAddictListener().onLoginLimitNotify(refused);
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(refused);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(reported, YSDKApi.getExecutedInstructions().size());
    }

    /**
     * Feeds a login answer with the given flag straight to the registered listener, bypassing
     * YSDKApi.login and its guest account.
     */
    private static void login(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        ret.msg = "flag " + flag;
        YSDKApi.getUserListener().OnLoginNotify(ret);
    }

    /**
     * Feeds a wakeup carrying only its flag to the registered listener.
     */
    private static void wakeup(int flag) {
        WakeupRet ret = new WakeupRet();
        ret.flag = flag;
        YSDKApi.getUserListener().OnWakeupNotify(ret);
    }

    /**
     * ret is left at the int default of 0, the only value acted on; title, content and url are
     * tagged with the type so each dialog or popup can be matched to its instruction.
     */
    private static AntiAddictRet instruction(int type, int modal) {
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = type;
        ret.modal = modal;
        ret.title = "title " + type;
        ret.content = "content " + type;
        ret.url = "https://example.com/" + type;
        return ret;
    }

    /**
     * The entry most recently passed to YSDKApi.reportAntiAddictExecute.
     */
    private static AntiAddictRet lastReported() {
        return YSDKApi.getExecutedInstructions().get(YSDKApi.getExecutedInstructions().size() - 1);
    }

    /**
     * Robolectric tracks popups on the application; this returns null when no popup has been
     * shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The label is checked before clicking so the wrong button fails loudly. An AlertDialog button
     * click posts to the dialog's handler, so idling the main looper runs the listener, the
     * dismissal and any message or toast before the next assertion.
     */
    private static void click(AlertDialog dialog, int button, String label) {
        assertEquals(label, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
