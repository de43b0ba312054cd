/*
 * Stores and reloads the last non-organic AppsFlyer result in one SharedPreferences file.
 * putCachedMap writes the map as JSON with a status flag, isGetCache checks that flag, and
 * getCachedMap rebuilds a map through BuyChannelParams.
 */
package os.sdk.usersource.usersourcesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;
import os.sdk.usersource.usersourcesdk.params.BuyChannelParams;

public class SharePreferencesProxy {

    /**
     * The first SharedPreferences obtained is kept for the process. Later calls get it back
     * whatever name or mode they pass. Every caller here passes af_sp with MODE_PRIVATE.
     */
    private static SharedPreferences sharedPreferences;

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        if (sharedPreferences == null) {
            synchronized (SharePreferencesProxy.class) {
                sharedPreferences = context.getSharedPreferences(name, mode);
            }
        }
        return sharedPreferences;
    }

    /**
     * 从本地数据读取appsflyer数据
     */
    public static Map<String, String> getCachedMap(Context context) {
        SharedPreferences sharedPreferences = getPreferences(context, AppsFlyerReturnParams.SP_FILENAME, Context.MODE_PRIVATE);

        String json = sharedPreferences.getString("BuyChannelMap", "");

        // With nothing stored, this returns null.
        if (json == null || json.isEmpty()) {
            return null;
        }

        LogUtil.log("SharePreferencesProxy", "Cache getCacheHashMapData--------json---->" + json);
        Gson gson = new Gson();
        JsonObject jobject = new JsonParser().parse(json).getAsJsonObject();
        // Keys without a matching field are dropped, and fields missing from the JSON come back
        // null. For example, stored {"af_status":"Non-organic","x":"1"} yields af_status set, x
        // gone, and the other ten fields null.
        BuyChannelParams buyChannelParams = gson.fromJson(jobject, BuyChannelParams.class);
        Map<String, String> map = new HashMap<>();
        //遍历类的成员
        for (Field field : buyChannelParams.getClass().getDeclaredFields()) {
            //字段的访问权限，true可以访问; false不可以访问
            field.setAccessible(true);
            try {
                 map.put(field.getName(),((String)field.get(buyChannelParams)));
                 LogUtil.log("SharePreferencesProxy", "Cache getCacheHashMapData----->field.getName()------->"+ "" + field.getName() + ""
                     + "--------field.get(buyChannelParams)----->" +field.get(buyChannelParams));
             } catch (IllegalAccessException e) {
                 e.printStackTrace();
             }
        }
        return map;
    }

    /**
     * 保存appsflyer获取到的数据
     */
     public static boolean putCachedMap(Map<String, String> map, Context context) {
         // The return value reports only whether building the JSON succeeded, not whether the disk
         // write did.
         boolean saved = false;
         SharedPreferences sharedPreferences = getPreferences(context, AppsFlyerReturnParams.SP_FILENAME, Context.MODE_PRIVATE);
         SharedPreferences.Editor edit = sharedPreferences.edit();
         try {
             Gson gson = new Gson();
             String json = gson.toJson(map);
             LogUtil.log("SharePreferencesProxy", "Cache putHashMapData--------json---->" + json);
             edit.putString("BuyChannelMap", json);
             // The flag is int_af_status_Non_organic, which is what isGetCache tests for.
             edit.putInt(AppsFlyerReturnParams.str_af_status, AppsFlyerReturnParams.int_af_status_Non_organic);
             saved = true;

         } catch (Exception e) {
             e.printStackTrace();
             saved = false;
         }
         edit.apply();
         // apply queues the write in the background, and commit then writes the same edit
         // synchronously on the calling thread.
         edit.commit();
         return saved;
     }

    /**
     * 是否已经保存获取成功的数据
     */
    public static boolean isGetCache(Context context) {

        SharedPreferences sharedPreferences = getPreferences(context, AppsFlyerReturnParams.SP_FILENAME,Context.MODE_PRIVATE);
        // A missing flag reads as 0, the organic value, so a fresh install reports no cache.
        int status = sharedPreferences.getInt(AppsFlyerReturnParams.str_af_status, 0);
        LogUtil.log("AppsFlyer_4.8.20", "Cache isGetCache--------str_af_status------->" + status);
        return status == AppsFlyerReturnParams.int_af_status_Non_organic;
    }
}
