/*
 * Bridges a Unity game to the YSDK login and anti-addiction services and to a rewarded-video ad,
 * sending every outcome to Unity as a JSON string through UnitySendMessage to the object
 * SDKCallbackGameObject, method SDKCallback. init must run first: it starts the first ad load and
 * registers the user and anti-addiction listeners, after which login, logout and the
 * anti-addiction start and end calls can be forwarded. SDK calls are posted to the activity's UI
 * thread through runOnUiThread. Static fields hold the shared state: the single ad instance,
 * whether it is loaded, and whether an anti-addiction popup is open.
 */
package com.melderio.common;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.melderio.ysdklibrary.GameMainActivity;
import com.melderio.ysdklibrary.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONObject;

public class DamiSDKApi {
    private static String TAG = "DamiSDKApi";
    /**
     * Written as the "channel" key into every JSON message sent to Unity, and returned by
     * GetChannel.
     */
    private static String mChannel = "YSDK";
    /**
     * Set to true when an anti-addiction popup opens and back to false only by that popup's
     * button. While it is true, executeInstruction ignores new instructions. It is public, so code
     * outside this class can also change it.
     */
    public static boolean mAntiAddictExecuteState = false;   //防沉迷弹窗执行状态
    /**
     * The only ad instance. getRewardVideoAD creates it on first use and hands back the same
     * object on each later loadAd.
     */
    private static RewardVideoAD mRewardVideoAD = null;
    /**
     * True only between onADLoad and the next onADClose or loadAd. isRewardAdValid depends on it.
     */
    private static boolean mIsLoadSuccess = false;  //激励视频广告加载成功

    /**
     * Returns the fixed value "YSDK", which is the same tag carried by every message.
     */
    public static String GetChannel() {
        return mChannel;
    }

    /**
     * Both the ad load and the YSDK setup go through runOnUiThread in this order, so the ad load
     * starts before YSDKApi.init runs. The listeners are set in the same runnable right after
     * init, so no YSDK callback is registered before init.
     */
    public static void init() {
        Log.d(TAG, "init");
        DamiSDKApi.loadAd();
        //初始化YSDK，主线程中执行
        GameMainActivity.gameMainActivity.runOnUiThread( new Runnable() {
            public void run() {
                Log.d(TAG, "run");
                YSDKApi.init(true);
                //添加用户回调
                YSDKApi.setUserListener(new UserListener() {
                    // 登录状态回调，根据错误码向游戏回传提示信息
                    public void OnLoginNotify(UserLoginRet userLoginRet) {
                        // Every login message carries channel, event, state (the int flag) and
                        // msg. The switch below only adds keys: profile fields on success and a
                        // "tips" string for the listed error flags.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("channel", mChannel);
                            json.put("event", "OnLoginNotify");
                            json.put("state", userLoginRet.flag);
                            json.put("msg", userLoginRet.msg);
                            switch (userLoginRet.flag) {
                                // 登录成功
                                case 0:
                                    // Only flag 0 adds open_id, platform and nick_name. For any
                                    // other flag Unity gets no account identity.
                                    json.put("open_id", userLoginRet.open_id);
                                    json.put("platform", userLoginRet.platform);
                                    json.put("nick_name", userLoginRet.nick_name);
                                    break;
                                case 2000:
                                    json.put("tips", "手机未安装微信，请安装后重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "手机未安装微信，请安装后重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2001:
                                    json.put("tips", "手机微信版本太低，请升级后重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "手机微信版本太低，请升级后重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1004:
                                    json.put("tips", "手机未安装手Q，请安装后重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "手机未安装手Q，请安装后重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1005:
                                    json.put("tips", "手机手Q版本太低，请升级后重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "手机手Q版本太低，请升级后重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1001:
                                    json.put("tips", "用户取消授权，请重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "用户取消授权，请重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1002:
                                    json.put("tips", "QQ登录失败，请重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "QQ登录失败，请重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1003:
                                    json.put("tips", "QQ登录异常，请重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "QQ登录异常，请重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2002:
                                    json.put("tips", "用户取消授权，请重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "用户取消授权，请重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2003:
                                    json.put("tips", "用户拒绝了授权，请重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "用户拒绝了授权，请重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2004:
                                    json.put("tips", "微信登录失败，请重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "微信登录失败，请重试", Toast.LENGTH_SHORT).show();
                                    break;
                                // 只回传提示，不弹 Toast
                                case 3100:
                                    json.put("tips", "您尚未登录或者之前的登录已过期，请重试");
                                    break;
                                case 3104:
                                    json.put("tips", "免登录校验失败，请重启重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "免登录校验失败，请重启重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 3103:
                                    json.put("tips", "您的账号没有进行实名认证，请完成实名认证后重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "您的账号没有进行实名认证，请完成实名认证后重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 3101:
                                    json.put("tips", "您的账号没有进行实名认证，请实名认证后重试");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "您的账号没有进行实名认证，请实名认证后重试", Toast.LENGTH_SHORT).show();
                                    break;
                                case 3105:
                                    json.put("tips", "您已退出登录，请重新登录");
                                    Toast.makeText(GameMainActivity.gameMainActivity, "您已退出登录，请重新登录", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                            // This runs for every flag, including ones the switch ignores. If
                            // building the JSON throws, the empty catch drops it and Unity gets
                            // nothing for this notification.
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    // 拉起回调
                    public void OnWakeupNotify(WakeupRet wakeupRet) {
                        // Only "channel" and "event" are always present. The branches below can
                        // add "state" or show a dialog, but they never stop the message from being
                        // sent.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("channel", mChannel);
                            json.put("event", "OnWakeupNotify");
                            // 3302 is ignored, 3303 asks the user which account to keep, and 3301
                            // adds its state; the game gets the event in every case.
                            if (3302 == wakeupRet.flag) {
                                // 3302 不做处理

                            } else if (3303 == wakeupRet.flag) {
                                // The account-choice dialog is built and shown on the UI thread.
                                // The JSON for 3303 is sent without waiting for the user's choice
                                // and carries no state key.
                                GameMainActivity.gameMainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.gameMainActivity);
                                        builder.setTitle("异账号提示");
                                        builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
                                        //设置积极按钮
                                        builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(GameMainActivity.gameMainActivity, "选择使用本地账号", Toast.LENGTH_SHORT).show();
                                                // The "本地账号" button calls switchUser(false), and the
                                                // "拉起账号" button below calls switchUser(true). The
                                                // choice reaches YSDK directly, not Unity.
                                                YSDKApi.switchUser(false);
                                            }
                                        });
                                        //设置中性按钮
                                        builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(GameMainActivity.gameMainActivity, "选择使用拉起账号", Toast.LENGTH_SHORT).show();
                                                YSDKApi.switchUser(true);
                                            }
                                        });
                                        builder.show();
                                    }
                                });
                            } else if (3301 == wakeupRet.flag) {
                                // Here state is the string "3301", unlike OnLoginNotify, which
                                // puts the flag in as an int.
                                json.put("state", "3301");
                            }
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch(Exception ex) {

                        }
                    }

                    // 关系链查询回调
                    public void OnRelationNotify(UserRelationRet userRelationRet) {
                    }
                });  // end setUserListener(UserListener)
                //设置防沉迷回调
                YSDKApi.setAntiAddictListener(new AntiAddictListener() {
                    // 登录限制提示回调
                    public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
                        // Only instructions with ret 0 are handed to executeInstruction. Any other
                        // ret is dropped without a message. onTimeLimitNotify below uses the same
                        // rule.
                        if(antiAddictRet.ret == 0) {
                            executeInstruction(antiAddictRet);
                        }
                    }

                    // 在线时长到达上限回调
                    public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
                        if(antiAddictRet.ret == 0) {
                            executeInstruction(antiAddictRet);
                        }
                    }
                });
            }
        });
    }

    /**
     * Always logs in on the Guest platform. The result does not come back here; it arrives later
     * through OnLoginNotify.
     */
    public static void login() {
        Log.d(TAG, "login");
        GameMainActivity.gameMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                YSDKApi.login(ePlatform.Guest);
            }
        });
    }

    /**
     * Forwards to YSDKApi.logout on the UI thread. Nothing is sent to Unity from this method.
     */
    public static void logout() {
        GameMainActivity.gameMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                YSDKApi.logout();
            }
        });
    }

    /**
     * Forwards the start of anti-addiction timing to YSDK on the UI thread. setAntiAddictGameEnd
     * below does the same for the end.
     */
    public static void setAntiAddictGameStart() {
        GameMainActivity.gameMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                YSDKApi.setAntiAddictGameStart();
            }
        });
    }

    public static void setAntiAddictGameEnd() {
        GameMainActivity.gameMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                YSDKApi.setAntiAddictGameEnd();
            }
        });
    }

    /**
     * Types 1 and 2 show a dialog, and type 3 shows a web popup. Any other type does nothing. An
     * instruction that arrives while mAntiAddictExecuteState is true is dropped completely: no UI
     * and no reportAntiAddictExecute. For example, if a time-limit notice comes while a type 1
     * dialog is still open, it is skipped.
     */
    public static void executeInstruction(AntiAddictRet antiAddictRet) {
        //modal 为 1 时，关闭网页弹窗后通知游戏退出登录
        final int modal = antiAddictRet.modal;
        switch (antiAddictRet.type) {
            case 2: //提示弹窗，确认后通知游戏退出登录
                if(!mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.gameMainActivity);
                    builder.setTitle(antiAddictRet.title);
                    builder.setMessage(antiAddictRet.content);
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the guard before sending logout, so a later instruction can
                            // show its popup even if the JSON step fails.
                            DamiSDKApi.changeExecuteState(false);
                            JSONObject json = new JSONObject();
                            try {
                                json.put("channel", mChannel);
                                json.put("event", "AntiAddictListener");
                                json.put("state", "logout");
                                UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                            } catch(Exception ex) {
                            }
                        }
                    });
                    // Because the dialog cannot be cancelled, only the button can close it. That
                    // keeps the button handler as the one place that resets
                    // mAntiAddictExecuteState.
                    builder.setCancelable(false);
                    builder.show();
                    // Reports the instruction as executed right after the dialog is shown, using
                    // the current wall-clock time in milliseconds, not when the user confirms.
                    YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                }
                break;
            case 1: //提示弹窗
                if(!mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.gameMainActivity);
                    builder.setTitle(antiAddictRet.title);
                    builder.setMessage(antiAddictRet.content);
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A type 1 dialog only clears the guard. Unlike type 2, it sends
                            // nothing to Unity.
                            DamiSDKApi.changeExecuteState(false);
                        }
                    });

                    builder.setCancelable(false);
                    builder.show();
                    YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                }
                break;
            case 3: //网页弹窗，加载下发的 url
                if(!mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    // The popup content comes from the pop_window_web_layout resource, which must
                    // contain the WebView pop_window_webview and the button pop_window_close.
                    View view = View.inflate(GameMainActivity.gameMainActivity, R.layout.pop_window_web_layout, null);
                    WebView webView = view.findViewById(R.id.pop_window_webview);
                    //启用 JavaScript
                    webView.getSettings().setJavaScriptEnabled(true);
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // passing it to an external browser.
                    webView.setWebViewClient(new WebViewClient());

                    webView.loadUrl(antiAddictRet.url);
                    //PopupWindow的宽度和高度
                    final PopupWindow popupWindow = new PopupWindow(view, 1000, 1000);
                    popupWindow.setTouchable(true);
                    // Touches outside the popup do not close it, so the close button below is the
                    // only path that clears the guard.
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    //关闭按钮
                    Button closeBtn = view.findViewById(R.id.pop_window_close);
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only modal 1 tells Unity to log out. Any other modal value just
                            // closes the popup.
                            if (modal == 1) {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("channel", mChannel);
                                    json.put("event", "AntiAddictListener");
                                    json.put("state", "logout");
                                    UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                                } catch(Exception ex) {
                                }
                            }
                            // Dismisses first and then clears the guard, so a new instruction
                            // cannot open a second popup while this one is still shown.
                            popupWindow.dismiss();

                            DamiSDKApi.changeExecuteState(false);
                        }
                    });
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                    // As with the dialogs, execution is reported when the popup is shown.
                    YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used by the popup button handlers to reopen the guard once their popup closes.
     */
    private static void changeExecuteState(boolean executeState) {
        mAntiAddictExecuteState = executeState;
    }

    /**
     * Reuses or creates the ad, marks it not loaded, then requests a new load. For example, after
     * an ad is closed mIsLoadSuccess is already false. Calling loadAd keeps it false until
     * onADLoad fires again, so isRewardAdValid stays false in between.
     */
    public static void loadAd() {
        GameMainActivity.gameMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                mRewardVideoAD = getRewardVideoAD();
                mIsLoadSuccess = false;
                mRewardVideoAD.loadAD();
            }
        });
    }

    private static RewardVideoAD getRewardVideoAD() {
        // The position id comes from the manifest meta-data key GDT_REWARD_VIDEO_POS. It is read
        // on every call, even when the cached instance is returned next.
        String posId = getMetaDataByKey(GameMainActivity.gameMainActivity.getApplication(), "GDT_REWARD_VIDEO_POS").toString().trim();
        if (mRewardVideoAD != null) {
            return mRewardVideoAD;
        }
        // The listener below turns each ad event into a "rewardVideoADCallback" message whose
        // eventName is the callback name. Only onADLoad, onADClose and onError do more than that.
        mRewardVideoAD = new RewardVideoAD(
                GameMainActivity.gameMainActivity.getApplication(), posId,
                new RewardVideoADListener() {

                    @Override
                    public void onADLoad() {
                        // The flag is set before the message is sent, so Unity can call
                        // isRewardAdValid as soon as it gets onADLoad.
                        mIsLoadSuccess = true;

                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onADLoad");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onVideoCached() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onVideoCached");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onADShow() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onADShow");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onADExpose() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onADExpose");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onReward");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onADClick() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onADClick");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onVideoComplete");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onADClose() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onADClose");
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {

                        }
                        // Reset after the close message, so a shown ad counts as used until loadAd
                        // and the next onADLoad.
                        mIsLoadSuccess = false;
                    }

                    @Override
                    public void onError(AdError adError) {

                        try {
                            JSONObject json = new JSONObject();
                            json.put("channel", mChannel);
                            json.put("event", "rewardVideoADCallback");
                            json.put("eventName", "onError");
                            // onError is the only event that adds details, the SDK error code and
                            // message. It leaves mIsLoadSuccess as it was.
                            json.put("errorCode", adError.getErrorCode());
                            json.put("errorMsg", adError.getErrorMsg());
                            UnityPlayer.UnitySendMessage("SDKCallbackGameObject", "SDKCallback", json.toString());
                        } catch (Exception ex) {
                        }
                    }
                }, true);
        // Set once when the instance is created. A successful complaint is only logged, not sent
        // to Unity.
        mRewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                Log.i(TAG, "onComplainSuccess");
            }
        });
        return mRewardVideoAD;
    }

    public static boolean isRewardAdValid() {
        // All three must hold. For example, after onADLoad the flag is true, but if the SDK later
        // reports the ad invalid through isValid, the result is false. After onADClose it is false
        // whatever isValid says.
        return (mIsLoadSuccess && mRewardVideoAD != null && mRewardVideoAD.isValid());
    }

    public static void showRewardVideoAD() {
        // Shows the cached ad without checking isRewardAdValid. Its show, reward and close events
        // then reach Unity through the listener.
        mRewardVideoAD.showAD();
    }

    /**
     * Reads the application's own manifest meta-data. Returns the raw value as an Object, or null
     * when the key is missing, its value is null, or the lookup throws; in that last case the
     * stack trace is printed.
     */
    public static Object getMetaDataByKey(Application app, String key) {
        ApplicationInfo info;
        try {
            info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData.containsKey(key) && info.metaData.get(key) != null) {
                return info.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
