package os.sdk.usersource.usersourcesdk.lintener;

import java.util.Map;

/**
 *  * Appsflyer回调接口
 */

public interface AppsFlyerReturnListener {

    /**
     * 通过AppsFlyerProxy获取删来的Appsflyer数据，方便游戏对参数进行获取
     *
     * @param conversionData 获取来的数据
     */
    void onAppsFlyerReturnSuccess(Map<String, String> conversionData);

    /**
     * 获取数据失败
     *
     * @param errorMessage 返回消息
     */
    void onAppsFlyerReturnFailure(String errorMessage);

    /**
     * 状态
     *
     * @param i 自然量或者非自然量
     */
    void onAppsFlyerReturnStatus(int i);
}
