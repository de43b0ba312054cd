/*
 * Base for one loadable ad slot owned by an AdManager: subclasses supply load, readiness, expiry
 * and display, while the base schedules delayed loads and decides in tryShow whether to display.
 * Both display and timed loads run on the activity's UI thread.
 */
package com.app.sdk.ads.base;

import android.app.Activity;
import android.content.Context;

import com.c.a.ads.AdPlatform;
import com.sdk.core.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告的基本单元
 */
public abstract class AdUnit {
    protected Activity activity;
    
    public AdManager manager;
    public AdPlatform source = AdPlatform.UNKNOW;
    public int position;
    public int loadFailCount = 0;

    public boolean loading = false;
    public long loadTime = 0;
    public long fillTime = 0;
    public String placementId;
    public String unitId;
    
    protected abstract boolean isExpired();
    protected abstract void attachListener();
    
    public AdUnit(final Activity activity, final AdManager manager, 
            final String placementId, final int position){
        this.activity = activity;
        this.manager = manager;
        this.placementId = placementId;
        this.position = position;
    }
    
    public void onContextChanged(Context newContext) {
        
    }
    
    public final void scheduleLoad(final int delayTime) {
        TimerTask task = new LoadTimerTask(this);
        // Each call creates a new Timer with its own thread; when it fires, LoadTimerTask moves
        // the load to the UI thread.
        new Timer().schedule(task, delayTime);
    }
    
    public abstract void load();
    
    public abstract boolean isReady();


    public abstract void onDisplay();

    /**
     * 显示广告
     * @return true 说明已经显示，false 说明没有显示
     */
    public final boolean tryShow() {
        if (isReady()) {
            if (isExpired()) {
                // An expired ad is not shown; a fresh load starts, and false lets the caller try
                // other units.
                load();
                return false;
            }
            // Display is only queued here, so true means a display was scheduled, not that
            // onDisplay has already run.
            activity.runOnUiThread(new DisplayTask(this));

            Logger.debug("AdProxy", " 展示成功 " + source);
            return true;
        }

        return false;
    }
    
}
