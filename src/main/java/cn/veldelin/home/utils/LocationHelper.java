/*
 * A single shared helper saves and reads location details as strings through DataStorage under
 * fixed keys such as "lat", "city" and "address". The first call to with fixes the Context for the
 * life of the process. Each put writes at once, and each getter returns "" when nothing was
 * stored. Manually chosen values go under separate "select_" keys, so they never overwrite the
 * located ones.
 */
package cn.veldelin.home.utils;

import android.content.Context;

import com.android.utils.DataStorage;

public class LocationHelper {
    /**
     * Created on the first with call and then reused by every later call.
     */
    private static LocationHelper instance;
    private Context context;

    private LocationHelper(Context context){
        this.context=context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument, so every read
     * and write goes through the first caller's context.
     */
    public static LocationHelper with(Context context){
        if(instance==null){
            instance=new LocationHelper(context);
        }
        return instance;
    }

    /**
     * 将当前json数据保存到本地
     * @param key
     * @param json json数据
     */
    public void put(String key,String json){
        // The key is chosen by the caller, so put("lat", ...) would overwrite the value putLat
        // writes.
        DataStorage.with(context).put(key,json);
    }


    /**
     * 纬度
     * @param lat
     */
    public void putLat(String lat){
        DataStorage.with(context).put("lat",lat);
    }

    /**
     * 经度
     * @param lng
     */
    public void putLng(String lng){
        DataStorage.with(context).put("lng",lng);
    }

    /**
     * 省份
     * @param province
     */
    public void putProvince(String province){
        DataStorage.with(context).put("province",province);
    }

    /**
     * 市区代码
     * @param code
     */
    public void putCityCode(String code){
        DataStorage.with(context).put("cityCode",code);
    }

    /**
     * 市区
     * @param city
     */
    public void putCity(String city){
        DataStorage.with(context).put("city",city);
    }



    /**
     * 当前位置
     * @param locate
     */
    public void putlocate(String locate){
        DataStorage.with(context).put("locate",locate);
    }
    /**
     * 当前详细地址
     * @param address
     */
    public void putAddress(String address){
        DataStorage.with(context).put("address",address);
    }




    /**
     * 纬度
     * @return
     */
    public String lat(){
        // Returns "" rather than null when no latitude has been saved yet.
        return DataStorage.with(context).getString("lat","");
    }

    /**
     * 经度
     * @return
     */
    public String lng(){
        return DataStorage.with(context).getString("lng","");
    }

    /**
     * 省份
     * @return
     */
    public String province(){
        return DataStorage.with(context).getString("province","");
    }


    /**
     * 市区代码
     * @return
     */
    public String cityCode(){
        return DataStorage.with(context).getString("cityCode","");
    }

    /**
     * 市区
     * @return
     */
    public String city(){
        return DataStorage.with(context).getString("city","");
    }

    /**
     * 当前位置名称
     * @return
     */
    public String locate(){
        return DataStorage.with(context).getString("locate","");
    }

    /**
     * 当前详细地址
     * @return
     */
    public String address(){
        return DataStorage.with(context).getString("address","");
    }




    /**
     * 手动选择市区代码
     * @param code
     */
    public void putSelectCityCode(String code){
        // The "select_" prefix keeps a manual choice apart from the located "cityCode", so both
        // can be stored together.
        DataStorage.with(context).put("select_cityCode",code);
    }

    /**
     * 手动选择省份
     * @param address
     */
    public void putSelectProvice(String address){
        DataStorage.with(context).put("select_province",address);
    }

    /**
     * 手动选择市区
     * @param city
     */
    public void putSelectCity(String city){
        DataStorage.with(context).put("select_city",city);
    }

    /**
     * 手动选择纬度
     * @param lat
     */
    public void putSelectLat(String lat){
        DataStorage.with(context).put("select_lat",lat);
    }
    /**
     * 手动选择经度
     * @param lng
     */
    public void putSelectLng(String lng){
        DataStorage.with(context).put("select_lng",lng);
    }
    
    
}
