/*
 * Shows the details of one fishing ground fetched from the server, switching between an empty hint
 * and a content panel. onPrepare sets up the image grid, the map zoom limits and the empty state.
 * onHttpRequest and onRelive both ask FishingPlaceApi for the detail, and onHttpSucceed fills the
 * text views, map marker, photo list and status radios from the parsed body. The fishingGroundId
 * kept from the last successful detail response is what the modify button passes on to the edit
 * screen. The navigation menu text opens the add screen and is hidden once a ground is loaded.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ImageAddAdapter;
import cn.veldelin.home.api.FishingPlaceApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.FishPlacePositionBody;
import cn.veldelin.home.body.FishingPlaceDetailBody;
import cn.veldelin.home.body.ImageAddBody;
import cn.veldelin.home.utils.BaiDuMapHelper;
import cn.veldelin.home.utils.ListStrJson;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.android.utils.Number;
import com.android.view.MeasureGridView;
import com.android.view.ShapeButton;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 钓场信息
 */
public class FishPlaceInfoAty extends BaseAty implements RadioGroup.OnCheckedChangeListener{

    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;

    @ViewInject(R.id.ll_content)
    private LinearLayout ll_content;
    @ViewInject(R.id.tv_place_name)
    private TextView tv_place_name;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_normal_price)
    private TextView tv_normal_price;
    @ViewInject(R.id.tv_tou_lv_price)
    private TextView tv_tou_lv_price;
    @ViewInject(R.id.tv_return_price)
    private TextView tv_return_price;
    @ViewInject(R.id.tv_fish_type)
    private TextView tv_fish_type;
    @ViewInject(R.id.tv_fish_area)
    private TextView tv_fish_area;
    @ViewInject(R.id.tv_catch_distribution)
    private TextView tv_catch_distribution;
    @ViewInject(R.id.tv_depth)
    private TextView tv_depth;
    @ViewInject(R.id.tv_open_time)
    private TextView tv_open_time;
    @ViewInject(R.id.tv_fish_rule)
    private TextView tv_fish_rule;
    @ViewInject(R.id.mgv_pic)
    private MeasureGridView mgv_pic;
    @ViewInject(R.id.map_view)
    private TextureMapView map_view;
    @ViewInject(R.id.btn_modify)
    private ShapeButton btn_modify;
    @ViewInject(R.id.rg_business)
    private RadioGroup rg_business;
    @ViewInject(R.id.rb_repair)
    private RadioButton rb_repair;
    @ViewInject(R.id.rb_open)
    private RadioButton rb_open;
    @ViewInject(R.id.rb_close)
    private RadioButton rb_close;
    /**
     * Photo items for the grid; a new list is built on each successful detail response, so a
     * reload does not add duplicates.
     */
    private List<ImageAddBody> list;
    private ImageAddAdapter adapter;
    private FishingPlaceApi fishingPlaceApi;
    /**
     * Null until a detail response succeeds, so a modify click before then puts a null id in the
     * bundle.
     */
    private String fishingGroundId;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("钓场信息");
        setNavigationWhiteBackgroundMenu("添加");
        list = new ArrayList<>();
        adapter = new ImageAddAdapter(this);
        adapter.setType(ImageAddAdapter.SHOW);
        mgv_pic.setAdapter(adapter);

        rg_business.setOnCheckedChangeListener(this);
        fishingPlaceApi = new FishingPlaceApi();
        // The screen starts in the empty state; only a successful detail response reveals the
        // content panel.
        ll_content.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
        map_view.showZoomControls(false);
        // Zoom is held between levels 17 and 20, so the map stays close in around the single
        // marker.
        map_view.getMap().setMaxAndMinZoomLevel(20f, 17f);
    }

    @OnClick({R.id.btn_modify})
    private void onClick(View view) {
        if (view.getId() == R.id.btn_modify) {
            //修改
            Bundle bundle = new Bundle();
            // The edit screen receives the id of the ground that was last loaded here.
            bundle.putString("fishingGroundId", fishingGroundId);
            startActivity(FishPlaceEditAty.class, bundle);
        }
    }

    @Override
    public void onNavigationMenuTextClick(TextView menu) {
        super.onNavigationMenuTextClick(menu);
        startActivity(FishPlaceAddAty.class);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_fish_place_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu map view must get the activity's resume, pause and destroy calls passed on to
        // it, which these three overrides do.
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map_view.onDestroy();
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        // Unlike onHttpRequest, this reload shows no loading dialog.
        fishingPlaceApi.fishingGroundDetail(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        showLoadingDialog(LoadingMode.DIALOG);
        fishingPlaceApi.fishingGroundDetail(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Every response is first read as a generic Body; code "0" means success, and its data is
        // parsed a second time into the detail type.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("fishingGroundDetail")) {
                // A ground exists, so the add menu is hidden.
                getNavigationMenuText().setVisibility(View.GONE);
                ll_empty.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                FishingPlaceDetailBody data = JsonParser.parseJSONObject(FishingPlaceDetailBody.class, body.getData());
                fishingGroundId = data.getFishingGroundId();

                tv_place_name.setText("钓场名称：" + data.getFishingGroundName());
                String[] types = new String[]{"黑坑", "欢乐塘", "大物塘"};
                // The type value is 1-based: 1, 2 and 3 pick the three labels in order, so "2"
                // selects index 1, the second label.
                tv_type.setText("钓场类型：" + types[Number.formatInt(data.getFishingGroundType()) - 1]);

                LatLng latLng = new LatLng(Number.formatDouble(data.getFishingGroundLat()), Number.formatDouble(data.getFishingGroundLon()));
                BaiDuMapHelper.addMark(map_view, latLng,true);
                BaiDuMapHelper.center(map_view, latLng);

                tv_normal_price.setText("正钓价格：" + data.getPutFishAmount() + "元/" + data.getPutFishHours() + "小时");
                tv_tou_lv_price.setText("偷驴价格：" + data.getNoPutFishAmount() + "元/" + data.getNoPutFish() + "小时");
                // With no back-fish amount, the line shows the no-return text instead of a price
                // per jin.
                tv_return_price.setText("回鱼价格：" + (Null.isNull(data.getBackFishAmount()) ? "不回鱼" : data.getBackFishAmount() + "元/斤"));

                tv_fish_type.setText("钓场鱼种：" + data.getFishingGroundFishSpecies());
                tv_fish_area.setText("钓场面积：" + data.getFishingGroundArea() + "亩");
                // Each distribution item adds a district entry followed by the separator; with
                // district A holding 5 and B holding 3, the buffer becomes A区5个、B区3个、 and the last
                // separator is removed below.
                StringBuffer stringBuffer = new StringBuffer();
                List<FishPlacePositionBody> distributionList = data.getDistributionList();
                for (int i = 0; i < ListUtils.getSize(distributionList); i++) {
                    FishPlacePositionBody positionBody = distributionList.get(i);
                    stringBuffer.append(positionBody.getDistrict())
                            .append("区")
                            .append(positionBody.getTotalNumberOfFishing())
                            .append("个")
                            .append("、");
                }
                // The check keeps deleteCharAt from being called with -1 on an empty list; with no
                // items, the label ends right after its prefix.
                if (stringBuffer.toString().contains("、")) {
                    stringBuffer.deleteCharAt(stringBuffer.lastIndexOf("、"));
                }
                tv_catch_distribution.setText("钓位分布：" + stringBuffer.toString());
                tv_depth.setText("钓场水深：" + data.getStartDepthOfWater() + "米至" + data.getEndDepthOfWater() + "米");
                tv_open_time.setText("营业时间：" + data.getBusinessHoursStart() + "-" + data.getBusinessHoursEnd());
                tv_fish_rule.setText("钓场规则：" + data.getFishingGroundRule());

                // Each server path is prefixed with the file base URL, so the grid receives full
                // image addresses.
                list = new ArrayList<>();
                List<String> imgs = ListStrJson.parse(data.getImgList());
                for (int i = 0; i < ListUtils.getSize(imgs); i++) {
                    ImageAddBody body1 = new ImageAddBody();
                    body1.setPath(FileBaseUrl.value() + imgs.get(i));
                    list.add(body1);
                }
                adapter.setItems(list);

                String fishingGroundDynamic = data.getFishingGroundDynamic();
                // The dynamic status is also 1-based and picks a child of rg_business by position,
                // so the child order must match the status values; "1" clicks the first button.
                RadioButton radioButton = (RadioButton) rg_business.getChildAt(Number.formatInt(fishingGroundDynamic) - 1);
                radioButton.performClick();
                // After the click sets the status, every button is disabled, so the status can
                // only be viewed on this screen.
                for (int i = 0; i < rg_business.getChildCount(); i++) {
                    ((RadioButton) rg_business.getChildAt(i)).setEnabled(false);
                }
            }
        } else {
            // A failed detail request means no ground is shown: the add menu returns and the
            // server message fills the empty hint. Other failing calls only show a toast.
            if (response.url().contains("fishingGroundDetail")) {
                getNavigationMenuText().setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                tv_empty_hint.setText(body.getMsg());
            } else {
                showToast(body.getMsg());
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
