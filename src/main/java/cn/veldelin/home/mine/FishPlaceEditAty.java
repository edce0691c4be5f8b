/*
 * Activity screen that loads one fishing ground's details, lets the user edit them, and posts the
 * whole record back. onHttpRequest starts the detail and province-list requests. onHttpSucceed
 * tells the responses apart by URL substring, fills the form, and drives the province, city,
 * district chain, where each city or district response either keeps the current name or selects
 * the first entry. Pickers in onClick and onActivityResult write into fields such as city,
 * district, businessHoursStart and latLng, which the save handler checks in order before it calls
 * fishingGroundModify. Images pass through a permission check, the image selector and an upload,
 * and both the image grid and the position list keep an add placeholder as their last item.
 */
package cn.veldelin.home.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FishPlacePositionAdapter;
import cn.veldelin.home.adapter.ImageAddAdapter;
import cn.veldelin.home.api.FishingPlaceApi;
import cn.veldelin.home.api.ProvinceCityApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CityBody;
import cn.veldelin.home.body.DistrictBody;
import cn.veldelin.home.body.FishPlacePositionBody;
import cn.veldelin.home.body.FishingPlaceDetailBody;
import cn.veldelin.home.body.ImageAddBody;
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.ProvinceInfo;
import cn.veldelin.home.body.ProvinceNameBody;
import cn.veldelin.home.body.UploadBody;
import cn.veldelin.home.utils.DateSplit;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ListStrJson;
import cn.veldelin.home.widget.ScrollViewEditText;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.date.DateSelector;
import com.android.image.ImageSelector;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.android.view.MeasureGridView;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also receives item clicks from the image grid adapter, and those clicks lead to the image
 * picker.
 */
public class FishPlaceEditAty extends BaseAty implements Adapter.OnItemClickListener<ImageAddBody> {

    @ViewInject(R.id.et_place)
    private EditText et_place;

    @ViewInject(R.id.tv_type)
    private TextView tv_type;

    @ViewInject(R.id.tv_location)
    private TextView tv_location;

    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.et_phone)
    private EditText et_phone;

    @ViewInject(R.id.tv_city)
    private TextView tv_city;

    @ViewInject(R.id.tv_province)
    private TextView tv_province;

    @ViewInject(R.id.tv_area)
    private TextView tv_area;

    @ViewInject(R.id.cb_return)
    private CheckBox cb_return;

    @ViewInject(R.id.rb_repair)
    private RadioButton rb_repair;

    @ViewInject(R.id.rb_close)
    private RadioButton rb_close;

    @ViewInject(R.id.rb_open)
    private RadioButton rb_open;

    @ViewInject(R.id.et_return_price)
    private EditText et_return_price;

    @ViewInject(R.id.et_normal_price)
    private EditText et_normal_price;

    @ViewInject(R.id.et_normal_hour)
    private EditText et_normal_hour;

    @ViewInject(R.id.et_tou_lv_price)
    private EditText et_tou_lv_price;

    @ViewInject(R.id.et_tou_lv_hour)
    private EditText et_tou_lv_hour;

    @ViewInject(R.id.tv_fish_type)
    private TextView tv_fish_type;

    @ViewInject(R.id.et_area_size)
    private EditText et_area_size;

    @ViewInject(R.id.mlv_position)
    private MeasureListView mlv_position;

    /**
     * Backs mlv_position. Its items are positionList, whose last entry is the add placeholder, and
     * its distributionList() supplies the string sent on save.
     */
    private FishPlacePositionAdapter positionAdapter;

    @ViewInject(R.id.rg_business)
    private RadioGroup rg_business;

    @ViewInject(R.id.tv_business_time_start)
    private TextView tv_business_time_start;

    @ViewInject(R.id.tv_business_time_end)
    private TextView tv_business_time_end;

    @ViewInject(R.id.et_water_deep)
    private EditText et_water_deep;

    @ViewInject(R.id.et_water_deep_end)
    private EditText et_water_deep_end;

    @ViewInject(R.id.et_rule)
    private ScrollViewEditText et_rule;

    @ViewInject(R.id.mgv_img)
    private MeasureGridView mgv_img;

    /**
     * Set from the map picker result or from the loaded detail. The save handler reads its
     * latitude and longitude, so one of those must have run first.
     */
    private LatLng latLng;

    /**
     * Selected names. These, not the ids below, are sent on save and passed to the city and
     * district list requests.
     */
    private String province;
    private String city;
    private String district;

    private String fishingGroundId;
    /**
     * Id of the chosen type, read as a 1-based index into Constants.FISHING_FIELD_TYPE when the
     * detail loads. It starts at "1".
     */
    private String fishingGroundType = "1";
    private String fishingGroundLocation;
    /**
     * Holds whatever the fish type dialog returns. The same string is shown in tv_fish_type and
     * sent as it is.
     */
    private String fishingGroundFishSpecies;
    private String fishingGroundFishSpeciesId = "1";
    /**
     * Not editable on this screen. It is copied from the loaded detail and sent back unchanged.
     */
    private String enableOnlinePayment;
    /**
     * Set on save from the checked radio button in rg_business. It stays null if no button is
     * checked.
     */
    private String fishingGroundDynamic;

    /**
     * Time strings from DateSelector or the detail. DateSplit.splitTime turns them into hour and
     * minute so the picker opens at the current value.
     */
    private String businessHoursStart;
    private String businessHoursEnd;

    private ImageAddAdapter imageAddAdapter;

    /**
     * Shared with imageAddAdapter. New images are inserted before the last item so the add
     * placeholder stays at the end.
     */
    private List<ImageAddBody> imageList;

    /**
     * The picker is refused once imageAddAdapter.imageCount() equals this value, 10.
     */
    private int IMAGE_MAX_NUM = 10;

    private List<FishPlacePositionBody> positionList;

    private ProvinceCityApi provinceCityApi;

    private List<ProvinceNameBody> provinceBodies;
    private List<CityBody> cityBodies;
    private List<DistrictBody> districtBodies;

    /**
     * Name arrays shown by the selection dialogs. Each stays empty until its list response arrives
     * and is rebuilt whole on every response.
     */
    private String[] provinces = new String[0];
    private String[] citys = new String[0];
    private String[] districts = new String[0];

    /**
     * 1-based positions, as strings, of the current choice in the matching array. The dialogs
     * receive them as the checked item.
     */
    private String provinceCheckId, cityCheckId, districtCheckId;

    /**
     * Last file sent for upload. The uploadImage response reads its path, so it must still point
     * at that file when the response arrives.
     */
    private File file;
    private UploadApi uploadApi;
    private FishingPlaceApi fishingPlaceApi;

    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_fish_place_edit;
    }

    /**
     * Creates the APIs and the two list adapters before any request runs. Each list starts with
     * only a placeholder flagged by setAdd(true), and later inserts go before it so it stays last.
     */
    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("钓场信息");
        setNavigationWhiteBackgroundMenu("保存");

        fishingPlaceApi = new FishingPlaceApi();

        // Null if the caller sends no such extra. The value is passed to fishingGroundModify as
        // the record id.
        fishingGroundId = getIntent().getStringExtra("fishingGroundId");

        uploadApi = new UploadApi();
        provinceCityApi = new ProvinceCityApi();
        provinceBodies = new ArrayList<>();

        positionList = new ArrayList<>();
        positionAdapter = new FishPlacePositionAdapter(this);
        FishPlacePositionBody positionBody = new FishPlacePositionBody();
        positionBody.setAdd(true);
        positionList.add(positionBody);
        mlv_position.setAdapter(positionAdapter);
        positionAdapter.setItems(positionList);

        imageList = new ArrayList<>();
        imageAddAdapter = new ImageAddAdapter(this);
        ImageAddBody imageBody = new ImageAddBody();
        imageBody.setAdd(true);
        imageList.add(imageBody);
        mgv_img.setAdapter(imageAddAdapter);
        imageAddAdapter.setItems(imageList);
        imageAddAdapter.setOnItemClickListener(this);
    }

    /**
     * Each case opens a picker whose callback writes the chosen value into a field and its view.
     * Nothing is sent to the server until save, except the list reloads that province and city
     * choices start.
     */
    @OnClick({R.id.ll_address,
            R.id.tv_area,
            R.id.tv_business_time_end,
            R.id.tv_city,
            R.id.tv_fish_type,
            R.id.tv_province,
            R.id.tv_business_time_start,
            R.id.tv_type
    })
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // Opens the map picker. Request code 520 is matched in onActivityResult to read
                // lat, lng and address.
                startActivityForResult(MapAddressAty.class, null, 520);
                break;
            case R.id.tv_area:
                // Choosing a district sets only its name and id, and no request follows because
                // districts end the chain.
                HKDialog.with(this).itemSelect("选择城市",
                        districts,
                        districtCheckId,
                        new HKDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(Dialog dialog, List<ItemSelectBody> list, int position) {
                                dialog.dismiss();
                                district = list.get(position).getName();
                                tv_area.setText(district);
                                districtCheckId = list.get(position).getId();
                            }
                        });
                break;
            case R.id.tv_business_time_end:
                // splitTime gives [hour, minute] from the current end time so the picker opens
                // there. The listener overwrites both the field and the label with the picked
                // string.
                int[] businessHoursEndTime = DateSplit.splitTime(businessHoursEnd);
                new DateSelector.Builder(this).type(5)
                        .hour(businessHoursEndTime[0]).minute(businessHoursEndTime[1])
                        .listener(businessHoursEnd -> {
                            this.businessHoursEnd = businessHoursEnd;
                            tv_business_time_end.setText(businessHoursEnd);
                        }).build();
                break;
            case R.id.tv_city:
                // Changing the city keeps the current district name. The district response keeps
                // that name if the new city has a district with it, and otherwise selects the
                // first one.
                HKDialog.with(this).itemSelect("选择城市",
                        citys,
                        cityCheckId,
                        new HKDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(Dialog dialog, List<ItemSelectBody> list, int position) {
                                dialog.dismiss();
                                city = list.get(position).getName();
                                tv_city.setText(city);
                                cityCheckId = list.get(position).getId();
                                provinceCityApi.districtCityList(list.get(position).getName(), "", FishPlaceEditAty.this);
                            }
                        });
                break;
            case R.id.tv_fish_type:
                HKDialog.with(this).fishTypeSelect(Constants.FISH_TYPE, new HKDialog.OnFishTypeSelectListener() {
                    @Override
                    public void onFishTypeSelect(String fishId) {
                        fishingGroundFishSpecies = fishId;
                        tv_fish_type.setText(fishingGroundFishSpecies);
                    }
                });
                break;
            case R.id.tv_province:
                HKDialog.with(this).itemSelect("选择城市", provinces, provinceCheckId, new HKDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Dialog dialog, List<ItemSelectBody> list, int position) {
                        dialog.dismiss();
                        province = list.get(position).getName();
                        tv_province.setText(province);
                        provinceCheckId = list.get(position).getId();
                        // Picking a province drops the city and reloads its cities. That response
                        // auto-selects the first city and chains a district reload.
                        city = null;
                        provinceCityApi.cityProvinceList(list.get(position).getName(), "", FishPlaceEditAty.this);
                    }
                });
                break;
            case R.id.tv_business_time_start:
                int[] businessHoursStartTime = DateSplit.splitTime(businessHoursStart);
                new DateSelector.Builder(this).type(5)
                        .hour(businessHoursStartTime[0]).minute(businessHoursStartTime[1])
                        .listener(businessHoursStart -> {
                            this.businessHoursStart = businessHoursStart;
                            tv_business_time_start.setText(businessHoursStart);
                        }).build();
                break;
            case R.id.tv_type:
                // The dialog receives the current type id as its checked item. The choice stores
                // the item's id, not its name, in fishingGroundType.
                HKDialog.with(FishPlaceEditAty.this).itemSelect("选择钓场类型",
                        Constants.FISHING_FIELD_TYPE,
                        fishingGroundType,
                        (dialog, list, position1) -> {
                            dialog.dismiss();
                            fishingGroundType = list.get(position1).getId();
                            tv_type.setText(list.get(position1).getName());
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code 520 are handled. Double.parseDouble throws if
        // lat or lng is missing or not numeric, so the map screen must return both.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 520:
                    String lat = data.getStringExtra("lat");
                    String lng = data.getStringExtra("lng");
                    String address = data.getStringExtra("address");

                    Log.i("RRL", "->onActivityResult lat:" + lat + ",lng：" + lng + ",address：" + address);

                    latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    // The address text becomes the saved location as well as the shown address.
                    fishingGroundLocation = address;
                    tv_address.setText(address);
                    break;
            }
        }
    }

    @Override
    public void onNavigationMenuTextClick(final TextView view) {
        super.onNavigationMenuTextClick(view);
        final String fishingGroundName = et_place.getText().toString();
        if (TextUtils.isEmpty(fishingGroundName)) {
            showToast("请输入钓场名称");
            return;
        }
        if (TextUtils.isEmpty(fishingGroundType)) {
            showToast("请选择钓场类型");
            return;
        }
        // latLng is read here, before the phone check, so the detail response or the map picker
        // must already have set it.
        final String lat = latLng.latitude + "";
        final String lng = latLng.longitude + "";
        final String fishingGroundPhone = et_phone.getText().toString();
        if (TextUtils.isEmpty(fishingGroundPhone)) {
            showToast("请输入联系方式");
            return;
        }
        // Province itself is not checked. City and district are, since picks or list responses
        // fill both of them.
        if (TextUtils.isEmpty(city)) {
            showToast("请选择市");
            return;
        }
        if (TextUtils.isEmpty(district)) {
            showToast("请选择区");
            return;
        }
        final String putFishAmount = et_normal_price.getText().toString();
        final String putFishHours = et_normal_hour.getText().toString();
        if (TextUtils.isEmpty(putFishAmount) || TextUtils.isEmpty(putFishHours)) {
            showToast("请完善正钓价格");
            return;
        }
        final String noPutFishAmount = et_tou_lv_price.getText().toString();
        final String noPutFish = et_tou_lv_hour.getText().toString();
        if (TextUtils.isEmpty(noPutFishAmount) || TextUtils.isEmpty(noPutFish)) {
            showToast("请完善偷驴价格");
            return;
        }
        final String backFishAmount = et_return_price.getText().toString();
        if (TextUtils.isEmpty(backFishAmount)) {
            showToast("请输入回鱼价格");
            return;
        }
        // A checked box sends "N" and an unchecked box sends "Y". The detail handler uses the same
        // mapping and checks the box when the value is "N".
        final String isBackFish = cb_return.isChecked() ? "N" : "Y";

        if (TextUtils.isEmpty(fishingGroundFishSpecies)) {
            showToast("请选择钓场鱼种");
            return;
        }
        final String fishingGroundArea = et_area_size.getText().toString();
        if (TextUtils.isEmpty(fishingGroundArea)) {
            showToast("请输入钓场面积");
            return;
        }
        // An adapter result of "[]" means there are no position entries, and that blocks saving.
        String distributionList = positionAdapter.distributionList();
        if (distributionList.equals("[]")) {
            showToast("请输入钓位分布");
            return;
        }
        String startDepthOfWater = et_water_deep.getText().toString();
        if (TextUtils.isEmpty(startDepthOfWater)) {
            showToast("请输入钓场最低水位");
            return;
        }
        String endDepthOfWater = et_water_deep_end.getText().toString();
        if (TextUtils.isEmpty(endDepthOfWater)) {
            showToast("请输入钓场最深水位");
            return;
        }

        if (TextUtils.isEmpty(businessHoursStart)) {
            showToast("请选择营业开始时间");
            return;
        }
        if (TextUtils.isEmpty(businessHoursEnd)) {
            showToast("请选择营业结束时间");
            return;
        }
        // The rule text is the one text field with no check, and it is sent even when empty.
        String fishingGroundRule = et_rule.getText().toString();
        // As with positions, "[]" means there are no uploaded or loaded images.
        String imgList = imageAddAdapter.imgList();
        if (imgList.equals("[]")) {
            showToast("请选择钓场图片");
            return;
        }

        // Business state is the 1-based index of the checked radio button
        for (int i = 0; i < rg_business.getChildCount(); i++) {
            // Example: with three buttons and the second one checked, the value is "2". If no
            // button is checked, the field keeps whatever it held before.
            RadioButton radioButton = (RadioButton) rg_business.getChildAt(i);
            if (radioButton.isChecked()){
                fishingGroundDynamic = String.valueOf(i + 1);
            }
        }

        showLoadingDialog(LoadingMode.DIALOG);
        // Argument order must match the parameters of fishingGroundModify exactly. Every value but
        // the last is a String, so swapping two of them would still compile.
        fishingPlaceApi.fishingGroundModify(fishingGroundId,
                backFishAmount,
                businessHoursEnd,
                businessHoursStart,
                city,
                startDepthOfWater,
                distributionList,
                district,
                enableOnlinePayment,
                fishingGroundArea,
                fishingGroundDynamic,
                fishingGroundFishSpecies,
                lat,
                lng,
                fishingGroundLocation,
                fishingGroundName,
                fishingGroundPhone,
                fishingGroundRule,
                fishingGroundType,
                imgList,
                isBackFish,
                noPutFish,
                noPutFishAmount,
                putFishAmount,
                putFishHours,
                "5",
                province,
                endDepthOfWater,
                this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        showLoadingDialog(LoadingMode.DIALOG);
        fishingPlaceApi.fishingGroundDetail(this);
        provinceCityApi.provinceList("", this);
    }

    @Override
    public void onItemClick(View v, List<ImageAddBody> imageBodies, int position) {
        if (imageAddAdapter.imageCount() == IMAGE_MAX_NUM) {
            showToast("最多添加" + IMAGE_MAX_NUM + "张图片");
            return;
        }
        checkRunTimePermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        // The chosen image arrives in onImageSelectSucceed.
        showImageSelector(new ImageSelector.Builder(this));
    }

    @Override
    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsFailed(requestCode, permissions, grantResults);
        showToast("权限请求失败");
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        super.onImageSelectSucceed(uri);
        // Kept in the field so the upload response can record the local path next to the server
        // URL.
        file = IOUtils.decodeUri(this, uri);
        showLoadingDialog(LoadingMode.DIALOG);
        uploadApi.uploadImage(file, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            if (response.url().contains("/appApi/homePage/provinceList")) {
                // Rebuilds provinces for the province dialog without selecting any entry.
                provinceBodies = JsonParser.parseJSONArray(ProvinceNameBody.class, body.getData());
                int size = ListUtils.getSize(provinceBodies);
                provinces = new String[size];
                for (int i = 0; i < size; i++) {
                    provinces[i] = provinceBodies.get(i).getProvinceName();
                }
            }
            if (response.url().contains("cityProvinceList")) {

                cityBodies = JsonParser.parseJSONArray(CityBody.class, body.getData());

                int size = ListUtils.getSize(cityBodies);
                citys = new String[size];
                for (int i = 0; i < size; i++) {
                    citys[i] = cityBodies.get(i).getCityName();
                }

                // A loaded city that is in the list stays, with its 1-based position as id.
                // Otherwise the first city is selected automatically, with id "1". Its districts
                // are then fetched so the chain province, city, district stays filled.
                int kept = Arrays.asList(citys).indexOf(city);
                // Example: citys [A, B, C] and city "B" give kept 1 and cityCheckId "2", with no
                // district request. A null city, as after a province pick, gives -1 and selects A.
                if (kept >= 0) {
                    cityCheckId = "" + (kept + 1);
                } else if (citys.length > 0) {
                    city = citys[0];
                    tv_city.setText(city);
                    cityCheckId = "1";
                    provinceCityApi.districtCityList(city, "", this);
                }
            }
            if (response.url().contains("districtCityList")) {
                // Walks the new districts and keeps the current district name if it is present,
                // recording its 1-based id. Otherwise the first district is chosen with id "1".
                // Example: districts [P, Q] with district "Q" give id "2", district "R" gives P
                // and id "1", and an empty list leaves district as an empty string.
                districtBodies = JsonParser.parseJSONArray(DistrictBody.class, body.getData());
                int size = ListUtils.getSize(districtBodies);
                districts = new String[size];
                boolean contained = false;
                String selected = "";
                for (int i = 0; i < size; i++) {
                    String name = districtBodies.get(i).getDistrictName();
                    if (name.equals(district)) {
                        contained = true;
                        districtCheckId = "" + (i + 1);
                        selected = name;
                    }
                    districts[i] = districtBodies.get(i).getDistrictName();
                }
                if (!contained && districts.length > 0) {
                    districtCheckId = "1";
                    selected = districts[0];
                }
                // Assigned in every case, so district and tv_area always match the last district
                // response.
                district = selected;
                tv_area.setText(district);
            }
            if (response.url().contains("uploadImage")) {
                // The server URL goes into uri and the local file into path. The entry is inserted
                // before the last item so the add placeholder stays at the end.
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                ImageAddBody imageAddBody = new ImageAddBody();
                imageAddBody.setAdd(false);
                imageAddBody.setUri(uploadBody.getImgUrl());
                imageAddBody.setPath(file.getAbsolutePath());
                imageList.add(imageAddAdapter.getCount() - 1, imageAddBody);

                imageAddAdapter.setItems(imageList);

            }
            if (response.url().contains("fishingGroundModify")) {
                // A successful save shows the server message and closes the screen.
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
            if (response.url().contains("fishingGroundDetail")){
                FishingPlaceDetailBody detailBody = JsonParser.parseJSONObject(FishingPlaceDetailBody.class, body.getData());
                et_place.setText(detailBody.getFishingGroundName());
                // Replaces the default type "1" with the stored id.
                fishingGroundType = detailBody.getFishingGroundType();
                fishingGroundLocation = detailBody.getFishingGroundLocation();

                // The type string is a 1-based id into the array. Ids outside 1..length leave
                // tv_type unchanged.
                int fieldType = com.android.utils.Number.formatInt(fishingGroundType);
                if (fieldType > 0 && fieldType <= Constants.FISHING_FIELD_TYPE.length){
                    tv_type.setText(Constants.FISHING_FIELD_TYPE[fieldType - 1]);
                }
                province = detailBody.getProvince();
                city = detailBody.getCity();
                district = detailBody.getDistrict();

                // Fills the city and district options for the loaded province and city. Because
                // city and district were set just above, the responses keep them when they are in
                // their lists.
                provinceCityApi.cityProvinceList(province, "", this);
                // If the loaded city is missing from its list, the city response picks the first
                // city and sends a second district request, and that request's result then sets
                // the district.
                provinceCityApi.districtCityList(city, "", this);

                tv_province.setText(province);
                tv_city.setText(city);
                tv_area.setText(district);

                String fishingGroundLat = detailBody.getFishingGroundLat();
                String fishingGroundLon = detailBody.getFishingGroundLon();
                // Number.formatDouble turns the stored coordinate strings into doubles for latLng,
                // which the save handler needs.
                latLng = new LatLng(com.android.utils.Number.formatDouble(fishingGroundLat),
                        com.android.utils.Number.formatDouble(fishingGroundLon));
                tv_address.setText(detailBody.getFishingGroundLocation());
                String fishingGroundPhone = detailBody.getFishingGroundPhone();
                et_phone.setText(fishingGroundPhone);
                // Kept only so the save call can send it back unchanged.
                enableOnlinePayment = detailBody.getEnableOnlinePayment();
                String putFishAmount = detailBody.getPutFishAmount();
                String noPutFishAmount = detailBody.getNoPutFishAmount();
                detailBody.getRandomMaximumReduction();
                String backFishAmount = detailBody.getBackFishAmount();
                String isBackFish = detailBody.getIsBackFish();
                fishingGroundFishSpecies = detailBody.getFishingGroundFishSpecies();
                String fishingGroundArea = detailBody.getFishingGroundArea();

                et_normal_price.setText(putFishAmount);
                et_normal_hour.setText(detailBody.getPutFishHours());
                et_tou_lv_price.setText(noPutFishAmount);
                et_tou_lv_hour.setText(detailBody.getNoPutFish());
                et_return_price.setText(backFishAmount);
                // Checks the box only for "N", the mapping the save handler reverses.
                cb_return.setChecked(isBackFish.equals("N"));
                tv_fish_type.setText(fishingGroundFishSpecies);
                et_area_size.setText(fishingGroundArea);

                List<FishPlacePositionBody> distributionList = detailBody.getDistributionList();

                // Loaded positions go in before the placeholder, which keeps it last. This relies
                // on the adapter count equalling the size of positionList, as set in onPrepare.
                positionList.addAll(positionAdapter.getCount() - 1, distributionList);
                positionAdapter.setItems(positionList);

                String startDepthOfWater = detailBody.getStartDepthOfWater();
                String endDepthOfWater = detailBody.getEndDepthOfWater();
                businessHoursStart = detailBody.getBusinessHoursStart();
                businessHoursEnd = detailBody.getBusinessHoursEnd();
                String fishingGroundRule = detailBody.getFishingGroundRule();

                et_water_deep.setText(startDepthOfWater);
                et_water_deep_end.setText(Null.value(endDepthOfWater));
                tv_business_time_start.setText(businessHoursStart);
                tv_business_time_end.setText(businessHoursEnd);
                et_rule.setText(fishingGroundRule);

                // Each stored image string becomes an entry whose uri is the stored value and
                // whose path adds the FileBaseUrl.value() prefix. Loaded and uploaded images
                // therefore share one list.
                List<String> strings = ListStrJson.parse(detailBody.getImgList());
                List<ImageAddBody> imageAddBodies = new ArrayList<>();
                for (int i = 0; i < ListUtils.getSize(strings); i++){
                    ImageAddBody imageAddBody = new ImageAddBody();
                    imageAddBody.setPath(FileBaseUrl.value() + strings.get(i));
                    imageAddBody.setUri(strings.get(i));
                    imageAddBodies.add(imageAddBody);
                }

                imageList.addAll(imageAddAdapter.getCount() - 1, imageAddBodies);
                imageAddAdapter.setItems(imageList);

                String fishingGroundDynamic = detailBody.getFishingGroundDynamic();
                // The stored state is a 1-based radio index, the same scheme the save loop uses,
                // and performClick checks that button in rg_business. Example: "3" selects the
                // third child.
                RadioButton radioButton = (RadioButton) rg_business.getChildAt(com.android.utils.Number.formatInt(fishingGroundDynamic) - 1);
                radioButton.performClick();
            }
        } else {
            // Any code other than "0" shows the server message and skips all handling for that
            // response.
            showToast(body.getMsg());
        }
    }
}
