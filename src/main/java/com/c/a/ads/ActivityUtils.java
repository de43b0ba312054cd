/*
 * Keeps one activity and its application context, resources and package name in static fields,
 * which are set by init. Resource lookups by name go through these fields. showLoadingView lays an
 * overlay with a spinning image over an activity's content frame. It then posts a RemoveViewTask,
 * holding that frame and the overlay, to run 500 ms later.
 */
package com.c.a.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.core.util.Logger;
import com.sdk.core.util.TaskScheduler;

public final class ActivityUtils {
    private static Context appContext;
    private static Resources resources;
    private static String packageName;
    private static Activity currentActivity;

    /**
     * Init.
     *
     * @param activity context
     */
    static void init(Activity activity) {
        // init must run before any lookup or getActivity call, or checkInited throws. Calling it
        // again replaces all four fields with the new activity's values.
        currentActivity = activity;
        appContext = activity.getApplicationContext();
        resources = currentActivity.getResources();
        packageName = currentActivity.getPackageName();
    }

    /**
     * Checks if is inited.
     *
     * @return true, if is inited
     */
    private static boolean checkInited() {
        if (currentActivity == null) {
            // NoSuchFieldError is an Error, not an Exception, so a catch (Exception) block around
            // a call does not stop it.
            throw new NoSuchFieldError("ActivityUtils wasn't inited!Please init first");
        } else {
            return true;
        }
    }

    /**
     * Gets the resource id.
     *
     * @param resId      the res name
     * @param defPackage the resource type
     * @return the resource id
     */
    private static int getResourceId(String resId, String defPackage) {
        checkInited();
        // getIdentifier returns 0 when the app's package has no resource with that name and type.
        return resources.getIdentifier(resId, defPackage, packageName);
    }

    /**
     * Gets the activity.
     *
     * @return the activity
     */
    public static Activity getActivity() {
        // checkInited either returns true or throws, so this returns the stored activity or
        // throws.
        if (checkInited()) {
            return currentActivity;
        } else {
            return null;
        }
    }

    /**
     * Gets the app context.
     *
     * @return the app context
     */
    public static Context getAppContext() {
        // Unlike getActivity, there is no init check here; before init this returns null.
        return appContext;
    }

    /**
     * 显示广告loading
     *
     */
    static void showLoadingView(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        View rootView = decorView.findViewById(android.R.id.content);
        // The content root is used as a FrameLayout so the overlay can be stacked on top of the
        // existing content.
        FrameLayout frameLayout = (FrameLayout) rootView;
        View layout = LayoutInflater.from(activity).inflate(getResourceId("ad_loading", "layout"), null);

        ImageView loadingImageView = (ImageView) layout.findViewById(getResourceId("circleImage", "id"));
        if (loadingImageView != null) {
            // The pivot is the image's own centre (0.5 of its width and height). Each full turn
            // takes 1000 ms at a linear rate, and a repeat count of -1 repeats forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            loadingImageView.startAnimation(rotateAnimation);
            // Giving the overlay a click listener makes it clickable, so taps land on it instead
            // of on the content beneath.
            layout.setOnClickListener(new EmptyClickListener());
        } else {
            Logger.debug("ActivityUtils"," cannot findViewById id:circleImage ");
            // Without the image, the overlay is never added and no removal is scheduled.
            return;
        }
        frameLayout.addView(layout);
        TaskScheduler.postDelayed(new RemoveViewTask(frameLayout, layout), 500);
    }
}
