package com.alrelio.brinorix.baseutil.csj;

/**
 * onADLoaded can fire twice for one request, once on load and once on cache. jumpOnSucceed fires
 * when the ad is closed.
 */
public interface CSJADProceedInterface {
    /**
     * 广告生命周期-完全关闭
     * */
    void jumpOnSucceed();

    /**
     * 广告生命周期-点击
     * */
    void jumpOnClick();

    /**
     * 广告生命周期-错误
     * */
    void jumpOnError();

    /**
     * 广告生命周期-展示
     * */
    void onADShow();

    /**
     * 广告生命周期-加载完成
     * */
    void onADLoaded();

    /**
     * 奖励验证
     *
     * @param rewardVerify 验证标识
     * @param rewardAmount 奖励数量
     * @param rewardName 奖励名称
     * @param errorCode 错误代码
     * @param errorMsg 错误描述
     * */
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                        int errorCode, String errorMsg);
}
