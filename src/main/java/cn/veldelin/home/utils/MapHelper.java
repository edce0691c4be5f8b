/*
 * Two fixed lookup tables turn one-character transaction type codes into Chinese labels, one table
 * for each of two coin ledgers, each label marked as income (收入) or expense (支出). Both maps are
 * filled in static blocks when the class loads and are only read afterwards. A lookup returns null
 * for any code not in its table.
 */
package cn.veldelin.home.utils;

import java.util.HashMap;
import java.util.Map;

public class MapHelper {

    /**
     * Holds fourteen codes, "1" to "9" followed by "a" to "e".
     */
    private static Map<String,String> veldeLinCoinMap=new HashMap<>();
    static {

        /**
         * 1.	钓友钓场回鱼(收入)
         * 2.	黑坑主钓场回鱼(支出)
         * 3.	钓友报名缴费(支出)
         * 4.	黑坑主在钓友报名缴费时(收入)
         * 5.	钓友购买商品(支出)
         * 6.	余额提现(支出)
         * 7.	钓友退费(收入)
         * 8.	黑坑主在钓友退费时(支出)
         * 9.	钓友充值(收入)
         * a. 	黑坑主充值VIP(支出)
         * b.	管理员修改(收入)
         * c.	管理员修改(支出)
         * d.	钓友转账给黑坑主(支出)
         * e.	钓友转账给黑坑主(收入)
         */
        veldeLinCoinMap.put("1","钓友钓场回鱼(收入)");
        veldeLinCoinMap.put("2","黑坑主钓场回鱼(支出)");
        veldeLinCoinMap.put("3","钓友报名缴费(支出)");
        veldeLinCoinMap.put("4","黑坑主在钓友报名缴费时(收入)");
        veldeLinCoinMap.put("5","钓友购买商品(支出)");
        veldeLinCoinMap.put("6","余额提现(支出)");
        veldeLinCoinMap.put("7","钓友退费(收入)");
        veldeLinCoinMap.put("8","黑坑主在钓友退费时(支出)");
        veldeLinCoinMap.put("9","钓友充值(收入)");
        veldeLinCoinMap.put("a","黑坑主充值VIP(支出)");
        veldeLinCoinMap.put("b","管理员修改(收入)");
        veldeLinCoinMap.put("c","管理员修改(支出)");
        veldeLinCoinMap.put("d","钓友转账给黑坑主(支出)");
        veldeLinCoinMap.put("e","钓友转账给黑坑主(收入)");


    }

    /**
     * 黑坑币类型名称
     * @param coinType
     * @return
     */
    public static String veldeLinCoinTypeName(String coinType){
        // Keys are case sensitive single strings, so "A", "f" or "10" return null.
        return veldeLinCoinMap.get(coinType);
    }


    /**
     * The same code can mean different things in the two tables: "a" is a VIP top-up expense in
     * the table above but an admin change income here.
     */
    private static Map<String,String> mallCoinMap;

    static {
        mallCoinMap=new HashMap<>();
        /**
         * 1.	钓友邀请(收入)
         * 2.	钓友签到(收入)
         * 3.	钓友商城购买(支出)
         * 4.	钓友兑换(支出)
         * 5.	钓友商城币提现(支出)
         * 6.	钓友购买商品返回商城币(收入)
         * 7.	钓友新用户领取商城币(收入)
         * 8.	钓友用户带图好评送商城币(收入)
         * 9.	钓友在线支付钓费赠送商城币(收入)
         * a.	管理员修改(收入)
         * b.	管理员修改(支出)
         */
        mallCoinMap.put("1","钓友邀请(收入)");
        mallCoinMap.put("2","钓友签到(收入)");
        mallCoinMap.put("3","钓友商城购买(支出)");
        mallCoinMap.put("4","钓友兑换(支出)");
        mallCoinMap.put("5","钓友商城币提现(支出)");
        mallCoinMap.put("6","钓友购买商品返回商城币(收入)");
        mallCoinMap.put("7","钓友新用户领取商城币(收入)");
        mallCoinMap.put("8","钓友用户带图好评送商城币(收入)");
        mallCoinMap.put("9","钓友在线支付钓费赠送商城币(收入)");
        mallCoinMap.put("a","管理员修改(收入)");
        mallCoinMap.put("b","管理员修改(支出)");
    }
    /**
     * 商城币类型名称
     * @param coinType
     * @return
     */
    public static String mallCoinTypeName(String coinType){
        // Only "1" to "9", "a" and "b" are present, so "c" returns null.
        return mallCoinMap.get(coinType);
    }



}
