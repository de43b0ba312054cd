package os.sdk.usersource.usersourcesdk.params;

/**
 * Appsflyer相关参数配置
 */

public class AppsFlyerReturnParams {
    /**
     * SharedPreferences文档名
     */
    public static final String SP_FILENAME = "af_sp";
    /**
     * appsfly成功的最终数据
     */
    public static final String af_succ = "_af_succ";
    /**
     * appsfly失败的最终数据
     */
    public static final String af_fail = "_af_fail";
    /**
     * 是否是自然量的标志
     */
    public static final String str_af_status = "af_status";
    /**
     * 自然量
     */
    public static final String str_af_status_organic = "Organic";
    /**
     * 非自然量
     */
    public static final String str_af_status_Non_organic = "Non-organic";
    /**
     * 自然量
     */
    public static final int int_af_status_organic = 0;
    /**
     * 非自然量
     */
    public static final int int_af_status_Non_organic = 1;
    /**
     * 未获取到状态
     */
    public static final int int_af_status_takeNull = -1;
}
