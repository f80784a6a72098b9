// Stand-in for the reward-video ad SDK's complaint listener, which no registry serves.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
