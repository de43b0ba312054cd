/*
 * Shows ads through shared static state. showAds stores the slot, resets the state to ready and,
 * 300 ms later on the main handler, maps the slot to a style and starts a rewarded or an
 * interstitial ad. Ad callbacks move the state through setAdsState, and callers read the outcome
 * by polling callbackAds. When AppActivity.isOpenAD is false, nothing is shown and success is
 * reported at once.
 */
package org.cocos2dx.javascript;

import com.c.a.ads.AdManager;
import com.game.sdk.ads.listener.AdListener;
import com.sdk.core.ads.type.ShowPoint;

public class AdvertisingBox {
    //===========================广告===============
    //广告状态回调
    static final int STATE_READY = 0 ;          //准备
    static final int STATE_SUCCEEDED = 1 ;      //成功
    static final int STATE_FAILED = 2 ;         //失败
    static final int STATE_CLOSED = 3 ;         //广告关闭
    static final int STATE_ERROR = 4 ;          //错误
    static final int STATE_START = 5 ;          //开始
    /**
     * Holds one of the STATE_ constants. It is written by showAds and setAdsState and read by
     * callbackAds.
     */
    private static int AdsState;

    //广告ID
    private static int AdsID = 0 ;
    private static final int STYLE_UNKNOWN = 0 ; //未知
    private static final int STYLE_INTERSTITIAL = 1 ; //全屏
    private static final int STYLE_VIDEO = 2 ;  //视频
    private static final int STYLE_BANNER = 3 ; //banner
    /**
     * Slots 0 to 4 and 8 to 10 give video, and slots 5 to 7 give interstitial, so showAds(6) plays
     * an interstitial. Any slot outside 0 to 10 throws ArrayIndexOutOfBoundsException inside the
     * posted Runnable.
     */
    private static int getAdsStyle() {
        //将广告设置为0则不显示
        final int[] adsList = new int[]{
                STYLE_VIDEO, STYLE_VIDEO, STYLE_VIDEO,
                STYLE_VIDEO, STYLE_VIDEO, STYLE_INTERSTITIAL, STYLE_INTERSTITIAL,
                STYLE_INTERSTITIAL, STYLE_VIDEO, STYLE_VIDEO,
                STYLE_VIDEO};
        return adsList[AdsID];
    }

    //设置广告状态
    static void setAdsState(final int param) {
        // A close that arrives after a success is dropped, so the success stays readable:
        // SUCCEEDED then CLOSED leaves 1, while START then CLOSED gives 3.
        if(param == STATE_CLOSED) {
            if(AdsState==STATE_SUCCEEDED) {
                return ;
            }
        }
        AdsState = param;
    }

    //激活广告 广告ID
    public static void showAds(final int adsID) {
        if(!AppActivity.isOpenAD) {
            AdsState = STATE_SUCCEEDED;
            return ;
        }
        AppActivity.myLog("keke-android", "showAds: " + adsID);
        AdsID = adsID ;
        AdsState = STATE_READY;

        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch(getAdsStyle()) {
                    case STYLE_VIDEO:{
                        // The rewarded ad is shown only after the listener reports it ready, and a
                        // not-ready result marks the attempt as failed.
                        AdManager.registerListener(new AdListener() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onResult(final boolean ready) {
                                if(ready) {
                                    AdManager.showRewardedAd(AdsID);
                                    AdvertisingBox.setAdsState(STATE_START);
                                }else {
                                    AdvertisingBox.setAdsState(STATE_FAILED);
                                }
                            }
                        });
                        break;
                    }
                    case STYLE_INTERSTITIAL:{
                        // This path sets no state, so it stays READY until something calls
                        // setAdsState.
                        AdManager.show(ShowPoint.NextLevel.getValue());
                        break;
                    }
                }
            }
        }, 300);
    }

    /**
     * Returns false whatever the load state of any ad.
     */
    public static boolean isAdsLoadFinish() {
        return false ;
    }

    public static int callbackAds() {
        AppActivity.myLog("keke-android", "callbackAds: ");
        return AdsState ;
    }
}
