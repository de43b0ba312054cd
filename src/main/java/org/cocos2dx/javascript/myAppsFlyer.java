/*
 * Starts install attribution with a fixed dev key and game name, and logs each answer attribution
 * sends back: conversion data, a failure message, or the organic or non-organic status. init
 * registers this object as the listener, so no answer can arrive before init is called with the
 * application.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import java.util.Map;

import os.sdk.usersource.usersourcesdk.AppsFlyer.AppsFlyerProxy;
import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;
import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;

/**
 * Starts install attribution for the game and logs each answer.
 */
public class myAppsFlyer implements AppsFlyerReturnListener {
    private static final String TAG = "myAppsFlyer";
    /**
     * The account's AppsFlyer dev key; the stand-in in stubs/ takes any.
     */
    private static final String AF_DEV_KEY = "af-dev-key";
    private static final String GAME_NAME = "quizmania";

    private static myAppsFlyer instance;

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static myAppsFlyer getInstance() {
        if (instance == null) {
            instance = new myAppsFlyer();
        }
        return instance;
    }

    public void init(Application application) {
        // The proxy is fetched with this object as its listener, and then preInit receives the
        // application, the dev key and the game name.
        AppsFlyerProxy.getsInstance(application, this).preInit(application, AF_DEV_KEY, GAME_NAME);
    }

    @Override
    public void onAppsFlyerReturnSuccess(Map<String, String> conversionData) {
        Log.i(TAG, "conversion data: " + conversionData);
    }

    @Override
    public void onAppsFlyerReturnFailure(String errorMessage) {
        Log.i(TAG, "conversion failure: " + errorMessage);
    }

    @Override
    public void onAppsFlyerReturnStatus(int status) {
        // Only the non-organic status code gets the non-organic label; any other code, including
        // an unknown one, is logged as organic.
        Log.i(TAG, "status: " + (status == AppsFlyerReturnParams.int_af_status_Non_organic
                ? AppsFlyerReturnParams.str_af_status_Non_organic
                : AppsFlyerReturnParams.str_af_status_organic));
    }
}
