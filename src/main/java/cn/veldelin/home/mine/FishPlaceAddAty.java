/*
 * Collects the details of a new fishing ground in a form and sends them to the server in one add
 * request. On preparation it creates the API helpers, takes the starting address and coordinates
 * from stored values, and seeds both the position list and the image grid with a single "add"
 * placeholder row. The province, city and district pickers are chained: the province list loads
 * from onHttpRequest, choosing a province requests its cities, and choosing a city requests its
 * districts. Every response comes back through onHttpSucceed and is routed by matching the request
 * URL. Images are uploaded one at a time after a permission check, and the save menu checks the
 * fields in a fixed order before posting them all.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CityBody;
import cn.veldelin.home.body.DistrictBody;
import cn.veldelin.home.body.FishPlacePositionBody;
import cn.veldelin.home.body.ImageAddBody;
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.ProvinceNameBody;
import cn.veldelin.home.body.UploadBody;
import cn.veldelin.home.utils.DateSplit;
import cn.veldelin.home.utils.HKDialog;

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
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.view.MeasureGridView;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the image grid's item click listener, so a tap on any cell, the placeholder or an
 * uploaded image, starts the same add-image flow.
 */
public class FishPlaceAddAty extends BaseAty implements Adapter.OnItemClickListener<ImageAddBody> {

    @ViewInject(R.id.et_place)
    private EditText et_place;

    @ViewInject(R.id.et_phone)
    private EditText et_phone;

    @ViewInject(R.id.et_normal_price)
    private EditText et_normal_price;

    @ViewInject(R.id.et_normal_hour)
    private EditText et_normal_hour;

    @ViewInject(R.id.et_tou_lv_price)
    private EditText et_tou_lv_price;

    @ViewInject(R.id.et_tou_lv_hour)
    private EditText et_tou_lv_hour;

    @ViewInject(R.id.et_return_price)
    private EditText et_return_price;

    @ViewInject(R.id.cb_return)
    private CheckBox cb_return;

    @ViewInject(R.id.et_area_size)
    private EditText et_area_size;

    @ViewInject(R.id.mlv_position)
    private MeasureListView mlv_position;
    /**
     * Starts with one placeholder row flagged as add; the adapter's distributionList() later turns
     * these rows into the string sent as the position distribution.
     */
    private List<FishPlacePositionBody> positionList;
    private FishPlacePositionAdapter positionAdapter;

    @ViewInject(R.id.et_water_deep)
    private EditText et_water_deep;

    @ViewInject(R.id.et_water_deep_end)
    private EditText et_water_deep_end;

    /**
     * Both stay null until the time picker sets them, and the save handler refuses to submit while
     * either is empty.
     */
    private String businessHoursStart;
    private String businessHoursEnd;

    @ViewInject(R.id.et_rule)
    private EditText et_rule;

    @ViewInject(R.id.mgv_img)
    private MeasureGridView mgv_img;
    /**
     * Uploaded images sit ahead of the trailing add placeholder, because each upload is inserted
     * at getCount() - 1.
     */
    private List<ImageAddBody> imageList;
    private ImageAddAdapter imageAddAdapter;
    /**
     * Compared with imageAddAdapter.imageCount() before any new selection is allowed; reaching it
     * shows a toast instead of asking for permissions.
     */
    private int IMAGE_MAX_NUM = 10;

    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.tv_location)
    private TextView tv_location;
    /**
     * Seeded from the stored "address" value and replaced, together with latLng, by the result of
     * the map address screen.
     */
    private String fishingGroundLocation;
    private LatLng latLng;

    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    /**
     * Defaults to "1" while tv_type shows FISHING_FIELD_TYPE[0]; after a choice in the type picker
     * it holds that item's id, not its name.
     */
    private String fishingGroundType = "1";

    @ViewInject(R.id.tv_fish_type)
    private TextView tv_fish_type;
    /**
     * Set to the string returned by the fish type dialog; this is the value the save handler
     * checks and submits, and the Id field below is never assigned.
     */
    private String fishingGroundFishSpecies;
    private String fishingGroundFishSpeciesId;

    @ViewInject(R.id.tv_province)
    private TextView tv_province;
    private String province;
    /**
     * Passed to the picker as the currently checked id, so reopening the dialog marks the previous
     * choice.
     */
    private String provinceCheckId;
    /**
     * Holds province names in the same order as provinceBodies; it stays empty until the province
     * list response arrives, so the picker has nothing to show before then.
     */
    private String[] provinces = new String[0];
    private List<ProvinceNameBody> provinceBodies;

    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    private String city;
    private String cityCheckId;
    private List<CityBody> cityBodies;
    /**
     * Emptied again whenever a new province is picked, so cities from an earlier province cannot
     * be offered.
     */
    private String[] citys = new String[0];

    @ViewInject(R.id.tv_area)
    private TextView tv_area;
    private String district;
    private String districtCheckId;
    private List<DistrictBody> districtBodies;
    /**
     * Filled by the district response; emptied when the province changes.
     */
    private String[] districts = new String[0];

    @ViewInject(R.id.rg_business)
    private RadioGroup rg_business;
    // 1-based index of the checked business-state radio button
    private String fishingGroundDynamic;
    @ViewInject(R.id.rb_open)
    private RadioButton rb_open;
    @ViewInject(R.id.rb_repair)
    private RadioButton rb_repair;
    @ViewInject(R.id.rb_close)
    private RadioButton rb_close;

    /**
     * Keeps the file from the most recent image selection, because the upload response reads it
     * again to record the local path.
     */
    private File file;
    private UploadApi uploadApi;
    private FishingPlaceApi fishingPlaceApi;
    private ProvinceCityApi provinceCityApi;

    @ViewInject(R.id.tv_business_time_start)
    private TextView tv_business_time_start;
    @ViewInject(R.id.tv_business_time_end)
    private TextView tv_business_time_end;

    /**
     * Runs once to set up the screen; every list and helper created here is assumed non-null by
     * the handlers below.
     */
    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("钓场信息");
        setNavigationWhiteBackgroundMenu("保存");

        uploadApi = new UploadApi();
        fishingPlaceApi = new FishingPlaceApi();
        provinceCityApi = new ProvinceCityApi();

        fishingGroundLocation = DataStorage.with(this).getString("address", "");
        tv_type.setText(Constants.FISHING_FIELD_TYPE[0]);

        // The coordinates are stored as strings, with "0.00" as the default when no value is
        // saved.
        double lat = com.android.utils.Number.formatDouble(DataStorage.with(this).getString("lat", "0.00"));
        double lng = com.android.utils.Number.formatDouble(DataStorage.with(this).getString("lng", "0.00"));
        latLng = new LatLng(lat, lng);

        positionList = new ArrayList<>();
        positionAdapter = new FishPlacePositionAdapter(this);
        // The placeholder row is flagged as add so the adapter can draw it as the entry for adding
        // positions.
        FishPlacePositionBody fishPlacePositionBody = new FishPlacePositionBody();
        fishPlacePositionBody.setAdd(true);
        positionList.add(fishPlacePositionBody);
        mlv_position.setAdapter(positionAdapter);
        positionAdapter.setItems(positionList);

        imageList = new ArrayList<>();
        imageAddAdapter = new ImageAddAdapter(this);
        ImageAddBody imageAddBody = new ImageAddBody();
        imageAddBody.setAdd(true);
        imageList.add(imageAddBody);
        mgv_img.setAdapter(imageAddAdapter);
        imageAddAdapter.setItems(imageList);
        // Registering this activity makes onItemClick the single entry point for adding images.
        imageAddAdapter.setOnItemClickListener(this);
    }

    /**
     * Checks both directions: -1 tests whether the text can scroll up, 1 whether it can scroll
     * down.
     */
    private boolean canVerticalScroll(EditText editText) {
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    /**
     * Save handler: the checks run in a fixed order, and the first failing one shows its toast and
     * returns, so the user sees one message at a time and nothing is sent.
     */
    @Override
    public void onNavigationMenuTextClick(TextView textView) {
        super.onNavigationMenuTextClick(textView);

        String place = et_place.getText().toString();
        if (TextUtils.isEmpty(place)) {
            showToast("请输入钓场名称");
            return;
        }

        if (TextUtils.isEmpty(fishingGroundType)) {
            showToast("请选择钓场类型");
            return;
        }

        // String.valueOf turns the default 0.0 coordinates into "0.0" when no map address has been
        // picked.
        String lat = String.valueOf(latLng.latitude);
        String lng = String.valueOf(latLng.longitude);

        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系方式");
            return;
        }

        // The province is not checked here; a city can only be picked from the list loaded for a
        // chosen province, so the city check covers it.
        String province = this.province;
        if (TextUtils.isEmpty(this.city)) {
            showToast("请选择市");
            return;
        }

        String city = this.city;
        if (TextUtils.isEmpty(this.district)) {
            showToast("请选择区");
            return;
        }

        String district = this.district;
        String normalPrice = et_normal_price.getText().toString();
        String normalHour = et_normal_hour.getText().toString();
        if (TextUtils.isEmpty(normalPrice) || TextUtils.isEmpty(normalHour)) {
            showToast("请完善正钓价格");
            return;
        }

        String touLvPrice = et_tou_lv_price.getText().toString();
        String touLvHour = et_tou_lv_hour.getText().toString();
        if (TextUtils.isEmpty(touLvPrice) || TextUtils.isEmpty(touLvHour)) {
            showToast("请完善偷驴价格");
            return;
        }

        // The swim hour is always sent as the fixed value "0".
        String swimHour = "0";
        String returnPrice = et_return_price.getText().toString();
        if (TextUtils.isEmpty(returnPrice)) {
            showToast("请输入回鱼价格");
            return;
        }

        // The checkbox state is sent as "Y" or "N".
        String isSwimRingFlag = cb_return.isChecked() ? "Y" : "N";

        if (TextUtils.isEmpty(fishingGroundFishSpecies)) {
            showToast("请选择钓场鱼种");
            return;
        }

        String areaSize = et_area_size.getText().toString();
        if (TextUtils.isEmpty(areaSize)) {
            showToast("请输入钓场面积");
            return;
        }

        // Both adapters return their items as a string, and the literal "[]" means nothing has
        // been added yet.
        String distribution = positionAdapter.distributionList();
        if (distribution.equals("[]")) {
            showToast("请输入钓位分布");
            return;
        }

        String minWaterLevel = et_water_deep.getText().toString();
        if (TextUtils.isEmpty(minWaterLevel)) {
            showToast("请输入钓场最低水位");
            return;
        }

        String maxWaterLevel = et_water_deep_end.getText().toString();
        if (TextUtils.isEmpty(maxWaterLevel)) {
            showToast("请输入钓场最深水位");
            return;
        }

        String businessHoursStart = this.businessHoursStart;
        if (TextUtils.isEmpty(businessHoursStart)) {
            showToast("请选择营业开始时间");
            return;
        }

        String businessHoursEnd = this.businessHoursEnd;
        if (TextUtils.isEmpty(businessHoursEnd)) {
            showToast("请选择营业结束时间");
            return;
        }

        // The rules text is optional and may be sent empty.
        String fishingGroundRules = et_rule.getText().toString();
        String imgs = imageAddAdapter.imgList();
        if (imgs.equals("[]")) {
            showToast("请选择钓场图片");
            return;
        }

        // Every child of the group is cast to RadioButton. The index of the checked one, plus 1,
        // is stored, so checking the second child gives "2". If none is checked, the field keeps
        // its previous value, which is null on the first save.
        for (int i = 0; i < rg_business.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rg_business.getChildAt(i);
            if (rb.isChecked()) {
                fishingGroundDynamic = String.valueOf(i + 1);
            }
        }

        // The loading dialog stays up until the response reaches the fishingGroundAdd branch of
        // onHttpSucceed.
        showLoadingDialog(LoadingMode.DIALOG);
        // The arguments are positional and must follow fishingGroundAdd's parameter order; this
        // activity is passed as the response callback.
        fishingPlaceApi.fishingGroundAdd(returnPrice, businessHoursEnd, businessHoursStart, province, city,
                minWaterLevel, distribution, district, areaSize, fishingGroundDynamic, fishingGroundFishSpecies,
                lat, lng, fishingGroundLocation, place, phone, fishingGroundRules, fishingGroundType,
                imgs, isSwimRingFlag, touLvHour, touLvPrice, normalPrice, normalHour, swimHour, maxWaterLevel, this);
    }

    /**
     * One handler for all picker and address taps, chosen by view id.
     */
    @OnClick({R.id.ll_address, R.id.tv_province, R.id.tv_city, R.id.tv_area, R.id.tv_type,
            R.id.tv_fish_type, R.id.tv_business_time_start, R.id.tv_business_time_end})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Stores the chosen item's id for submission and shows its name.
                HKDialog.with(this).itemSelect("选择钓场类型",
                        Constants.FISHING_FIELD_TYPE, fishingGroundType, (dialog, items, position) -> {
                            dialog.dismiss();
                            fishingGroundType = items.get(position).getId();
                            tv_type.setText(items.get(position).getName());
                        });
                break;
            case R.id.tv_business_time_start:
                // Splits the current start time so the picker opens at that hour and minute; the
                // chosen time string replaces both the field and the label.
                int[] strsStart = DateSplit.splitTime(businessHoursStart);
                new DateSelector.Builder(this)
                        .type(5)
                        .hour(strsStart[0])
                        .minute(strsStart[1])
                        .listener(time -> {
                            businessHoursStart = time;
                            tv_business_time_start.setText(time);
                        })
                        .build();
                break;
            case R.id.tv_business_time_end:
                // Same flow as the start time, applied to the end time.
                int[] strsEnd = DateSplit.splitTime(businessHoursEnd);
                new DateSelector.Builder(this)
                        .type(5)
                        .hour(strsEnd[0])
                        .minute(strsEnd[1])
                        .listener(time -> {
                            businessHoursEnd = time;
                            tv_business_time_end.setText(time);
                        })
                        .build();
                break;
            case R.id.tv_fish_type:
                // The returned fish type string is stored and shown as it is.
                HKDialog.with(this).fishTypeSelect(Constants.FISH_TYPE, new HKDialog.OnFishTypeSelectListener() {
                    @Override
                    public void onFishTypeSelect(String fishType) {
                        fishingGroundFishSpecies = fishType;
                        tv_fish_type.setText(fishingGroundFishSpecies);
                    }
                });
                break;
            case R.id.tv_province:
                // Picking a province clears the city and district names, ids, option arrays and
                // labels before the city request goes out, so a city or district from the previous
                // province cannot be submitted.
                HKDialog.with(this).itemSelect("选择城市", provinces, provinceCheckId, new HKDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Dialog dialog, List<ItemSelectBody> items, int position) {
                        dialog.dismiss();
                        province = items.get(position).getName();
                        tv_province.setText(province);
                        provinceCheckId = items.get(position).getId();
                        city = null;
                        cityCheckId = null;
                        citys = new String[0];
                        tv_city.setText("");
                        district = null;
                        districtCheckId = null;
                        districts = new String[0];
                        tv_area.setText("");
                        // The cities are requested by province name; the reply fills citys in the
                        // cityProvinceList branch.
                        provinceCityApi.cityProvinceList(items.get(position).getName(), "", FishPlaceAddAty.this);
                    }
                });
                break;
            case R.id.tv_city:
                // Until a province has been chosen and its cities have loaded, citys is still
                // empty.
                HKDialog.with(this).itemSelect("选择城市", citys, cityCheckId, new HKDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Dialog dialog, List<ItemSelectBody> items, int position) {
                        dialog.dismiss();
                        city = items.get(position).getName();
                        tv_city.setText(city);
                        cityCheckId = items.get(position).getId();
                        // The district request is sent on every city pick; its reply resets the
                        // district and preselects the first one.
                        provinceCityApi.districtCityList(items.get(position).getName(), "", FishPlaceAddAty.this);
                    }
                });
                break;
            case R.id.tv_area:
                // Only the name and id are stored here; a district choice triggers no further
                // request.
                HKDialog.with(this).itemSelect("选择城市", districts, districtCheckId, new HKDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Dialog dialog, List<ItemSelectBody> items, int position) {
                        dialog.dismiss();
                        district = items.get(position).getName();
                        tv_area.setText(district);
                        districtCheckId = items.get(position).getId();
                    }
                });
                break;
            case R.id.ll_address:
                // Request code 520 is the code onActivityResult checks for to read the map result.
                startActivityForResult(MapAddressAty.class, null, 520);
                break;
        }
    }

    /**
     * Acts only on RESULT_OK for request 520. The lat and lng extras must be numeric strings,
     * because Double.parseDouble throws on null or non-numeric input.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 520) {
                String lat = data.getStringExtra("lat");
                String lng = data.getStringExtra("lng");
                String address = data.getStringExtra("address");
                latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                fishingGroundLocation = address;
                tv_address.setText(fishingGroundLocation);
            }
        }
    }

    /**
     * The tapped position is ignored: any tap either stops at the image limit or asks for storage
     * and camera permissions.
     */
    @Override
    public void onItemClick(View view, List<ImageAddBody> items, int position) {
        if (imageAddAdapter.imageCount() == IMAGE_MAX_NUM) {
            showToast("最多添加10张图片");
            return;
        }
        // The outcome arrives in onRequestPermissionsSucceed or onRequestPermissionsFailed.
        checkRunTimePermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        // Compression is turned off on the selector builder before the selector opens; the picked
        // image returns through onImageSelectSucceed.
        ImageSelector.Builder builder = new ImageSelector.Builder(this);
        builder.compress(false);
        showImageSelector(builder);
    }

    @Override
    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsFailed(requestCode, permissions, grantResults);
        showToast("权限请求失败");
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        super.onImageSelectSucceed(uri);
        // The URI is decoded to a file that is kept in the field, and the loading dialog covers
        // the upload until the uploadImage branch handles the reply.
        file = IOUtils.decodeUri(this, uri);
        showLoadingDialog(LoadingMode.DIALOG);
        uploadApi.uploadImage(file, this);
    }

    /**
     * Requests the province list with an empty argument; the reply fills provinces and
     * provinceBodies.
     */
    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        provinceCityApi.provinceList("", this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Builds a name array the same size as the parsed list, so three provinces give a
            // three-element array in the same order.
            if (response.url().contains("/appApi/homePage/provinceList")) {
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
            }
            // Clears the old district, then preselects the first name from the new list. If the
            // list is empty, district stays null, and saving stops at the district check.
            if (response.url().contains("districtCityList")) {
                districtBodies = JsonParser.parseJSONArray(DistrictBody.class, body.getData());
                int size = ListUtils.getSize(districtBodies);
                district = null;
                districtCheckId = null;
                tv_area.setText("");
                districts = new String[size];
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        district = districtBodies.get(i).getDistrictName();
                        tv_area.setText(district);
                    }
                    districts[i] = districtBodies.get(i).getDistrictName();
                }
            }
            // Inserting at getCount() - 1 keeps the placeholder last: with two images and the
            // placeholder, the count is 3, so the new image goes to index 2 and the placeholder
            // moves to index 3.
            if (response.url().contains("uploadImage")) {
                UploadBody upload = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                ImageAddBody imageAddBody = new ImageAddBody();
                imageAddBody.setAdd(false);
                imageAddBody.setUri(upload.getImgUrl());
                imageAddBody.setPath(file.getAbsolutePath());
                imageList.add(imageAddAdapter.getCount() - 1, imageAddBody);
                imageAddAdapter.setItems(imageList);
            }
            // A successful add closes the screen after the success toast.
            if (response.url().contains("fishingGroundAdd")) {
                showToast(ToastMode.SUCCEED, "添加成功");
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_fish_place_add;
    }
}
