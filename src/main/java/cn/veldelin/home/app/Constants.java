/*
 * Static app configuration: environment flags, server base URLs, storage keys and the label arrays
 * offered as choices in the UI. BASE_URL is fixed during class initialization. It comes from the
 * "base.url" system property when present, otherwise from IS_BETA_ENVIRONMENT as read at that
 * moment. Assigning the flag afterwards therefore leaves BASE_URL unchanged.
 */
package cn.veldelin.home.app;

public class Constants {

    // 是否是测试环境
    public static boolean IS_BETA_ENVIRONMENT = false;

    // 是否是测试账号
    public static boolean IS_BETA_ACCOUNT = false;

    // 是否打印日志
    public static boolean IS_SHOW_LOG;

    // 微信AppId
    public final static String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public final static String CLEAR_SUCCESS = "clear_success";

    public final static String ADDRESS = "address";


    // 测试环境
    public final static String BETA_URL = "http://beta.example:50061";

    /**
     * Holds the same value as BETA_URL.
     */
    public final static String YUN_XIANG_URL = "http://beta.example:50061";

    // 内网地址
    public final static String MA_CHUANG = "http://192.168.1.16:8080";

    // 外网地址
    public final static String MA_CHUANG_OUT = "http://tunnel.example:37571";

    // 内网地址
    public final static String CHENG_HAO_CHENG = "http://192.168.1.17:9005";

    // 内网地址
    public final static String CAI_ZHI_YANG = "http://192.168.1.11:8080";

    // 内网地址
    public final static String WU_KAI_URL = "http://192.168.1.22:8080";

    // 内网地址
    public final static String LIAO_QING_URL = "http://192.168.1.14:8089";

    // 后台接口地址; the system property base.url points it elsewhere (the backend stand-in)
    public final static String BASE_URL = System.getProperty("base.url", IS_BETA_ENVIRONMENT ? BETA_URL : "https://m.app.example");

    /**
     * Same value as BASE_URL's non-beta default, but not affected by the system property or the
     * beta flag.
     */
    public final static String FORM_URL = "https://m.app.example";

    // 测试环境配置
    public final static String CE_SHI_URL = "https://test.example/case/";


    /**
     * A storage key used by FileBaseUrl, not an address itself.
     */
    public final static String BASE_PIC_URL = "BASE_PIC_URL";


    /**
     * Final fixes only the array reference; any caller can still reassign entries. FISH_PLACE_TYPE
     * below holds the same three labels.
     */
    public final static String[] FISHING_FIELD_TYPE = {"黑坑", "大炮坑", "大物坑"};
    public final static String[] FISH_TYPE = {"中科三号", "鲫鱼", "德国镜鲤", "工程鲫", "鲤鱼", "草鱼", "青鱼",
            "罗非鱼", "鳊鱼", "鲟鱼", "私人定制"};
    public final static String[] LIKE_TYPE = {"大炮坑", "大物坑", "欢乐塘", "正钓抢鱼", "偷驴", "掐鱼", "竞技"};
    public final static String[] SORT_TYPE = {"缴费时间", "垂钓时间"};
    public final static String[] DYNAMIC_TYPE = {"图片动态", "视频动态"};
    public final static String[] ROD_LENGTH_TYPE = {"3米6", "3米9", "4米5", "5米4", "6米3", "不限"};
    public final static String[] DRAW_NUM_TYPE = {"抽钓位号(线上报名抽号)", "抽顺序号(线上报名抽号)"};
    /**
     * The DRAW_NUM_TYPE labels without their bracketed suffix, in the same order, so indices 0 and
     * 1 match.
     */
    public final static String[] DRAW_NUM = {"抽钓位号", "抽顺序号"};
    public final static String[] DRAW_NUM_TYPE_OFFLINE = {"线下抽号", "不抽号"};
    public final static String[] EXCHANGE_POSITION_TIME = {"30分钟后", "60分钟后", "90分钟后", "120分钟后"};
    /**
     * EXCHANGE_POSITION_TIME with one extra last entry, so indices 0 to 3 mean the same in both
     * arrays.
     */
    public final static String[] EXCHANGE_POSITION_TIME_NO = {"30分钟后", "60分钟后", "90分钟后", "120分钟后", "不换位"};
    public final static String[] FISH_PLACE_TYPE = {"黑坑", "大炮坑", "大物坑"};
    public final static String[] RETURN_FISH_TYPE = {"最终回鱼", "中途回鱼"};

    //城市
    public final static String CITY = "city";

    /**
     * Short keys "lat" and "lng", paired with CITY for stored location values.
     */
    public final static String LATITUDE = "lat";
    public final static String LONGITUDE = "lng";
    //用户ID
    public final static String USER_ID = "USER_ID";
    //标记请求的城市码
    public final static int SELECT_CITY_CODE = 20000;
}
