/*
 * Holds the AppsFlyer attribution fields as strings for the install cache. Gson fills it by field
 * name from the cached JSON, and reflection turns its own declared fields back into a map keyed by
 * those names. Renaming a field therefore changes the keys the host receives. A non-String field
 * would fail the String cast when the map is rebuilt.
 */
package os.sdk.usersource.usersourcesdk.params;

/**
 * The reflection step reads only fields declared in this class, so fields inherited from
 * BaseParams never appear in the cached map.
 */
public class BuyChannelParams extends BaseParams {
    /**
     * 广告ID
     */
    private String advertising_id;
    /**
     * 点击时间
     */
    private String  click_time;
    /**
     * 安装时间
     */
    private String  install_time;
    /**
     * 活动名
     */
    private String campaign;
    /**
     * 是否第一次启动
     */
    private String  is_first_launch;
    /**
     * 渠道
     */
    private String  media_source;
    /**
     * 成本(美分)
     */
    private String cost_cents_USD;
    /**
     * 原始成本
     */
    private String  orig_cost;
    /**
     * 是否自然量
     */
    private String  af_status;
    /**
     * It has no doc comment, but like every field here it becomes a map key with the same name.
     */
    private String  af_click_lookback;
    /**
     * 是否缓存数据
     */
    private String iscache;
    public String getMedia_source() {
        return media_source;
    }
    public String getCost_cents_USD() {
        return cost_cents_USD;
    }
    public String getOrig_cost() {
        return orig_cost;
    }
    public String getAdvertising_id() {
        return advertising_id;
    }
    public String getIs_first_launch() {
        return is_first_launch;
    }
    public String getClick_time() {
        return click_time;
    }
    public String getInstall_time() {
        return install_time;
    }
    /**
     * 活动名
     */
    public String getCampaign() {
        return campaign;
    }
    public String getAf_status() {
        return af_status;
    }
    public String getAf_click_lookback() {
        return af_click_lookback;
    }

    public String getIscache() {
        return iscache;
    }

    public void setMedia_source(String media_source) {
        this.media_source = media_source;
    }

    public void setCost_cents_USD(String cost_cents_USD) {
        this.cost_cents_USD = cost_cents_USD;
    }

    public void setOrig_cost(String orig_cost) {
        this.orig_cost = orig_cost;
    }

    public void setAdvertising_id(String advertising_id) {
        this.advertising_id = advertising_id;
    }

    public void setIs_first_launch(String is_first_launch) {
        this.is_first_launch = is_first_launch;
    }

    public void setClick_time(String click_time) {
        this.click_time = click_time;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setAf_status(String af_status) {
        this.af_status = af_status;
    }

    public void setAf_click_lookback(String af_click_lookback) {
        this.af_click_lookback = af_click_lookback;
    }

    /**
     * Setters are not used by the cache path, which lets Gson write the fields directly.
     */
    public void setIscache(String iscache) {
        this.iscache = iscache;
    }


}
