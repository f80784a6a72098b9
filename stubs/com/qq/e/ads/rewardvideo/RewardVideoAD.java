// Stand-in for the reward-video ad SDK's ad, which no registry serves and which is not rebuilt
// here: there is no ad server, so a load succeeds for any position id that is not empty and a
// show plays the loaded ad through to its close at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(4001, "position id is empty"));
            return;
        }
        loaded = true;
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    /** True from a load until that ad is shown. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        if (!isValid()) {
            listener.onError(new AdError(5002, loaded ? "ad already shown" : "ad not loaded"));
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        listener.onADClose();
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
    }
}
