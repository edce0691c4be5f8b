/*
 * Builds and shows the app's pop-up dialogs: prompts, pickers, share sheets, a map location
 * picker, consumption forms and update notices. All of them go through one shared instance from
 * with(), which rebinds the activity or fragment and the Context that later Dialog.Builder calls
 * use. Most show methods configure a builder, build the dialog, inject a view holder into its
 * content view, wire the click listeners and then show it. Results return through the listener
 * interfaces declared next to each method, often with a position code or the open dialog.
 * addConsumption, showConsumption and versionUpdate share the dialog field, and sexName,
 * consumeContent and the token view holder also stay on the instance between calls.
 */
package cn.veldelin.home.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ConsumptionAdapter;
import cn.veldelin.home.adapter.CreateTokenAdapter;
import cn.veldelin.home.adapter.FishTypeAdapter;
import cn.veldelin.home.adapter.ItemSelectAdapter;
import cn.veldelin.home.adapter.OrderCancelAdapter;
import cn.veldelin.home.adapter.PersonalRecordImageAdapter;
import cn.veldelin.home.adapter.PublishAddVideoAdapter;
import cn.veldelin.home.api.DrawNumApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.ConsumptionBody;
import cn.veldelin.home.body.CreateTokenBody;
import cn.veldelin.home.body.FishTypeBody;
import cn.veldelin.home.body.ImgUriBody;
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.OrderCancelBody;
import cn.veldelin.home.mine.MineDrawNumNewAty;
import cn.veldelin.home.mine.VideoSelectAty;
import cn.veldelin.home.widget.NumberPickerView;

import com.android.annotation.ViewInject;
import com.android.annotation.ViewUtils;
import com.android.app.dialog.Dialog;
import com.android.app.dialog.ItemDialog;
import com.android.app.dialog.ItemDialogBody;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseActivity;
import com.android.app.page.BaseFragment;
import com.android.date.DateSelector;
import com.android.utils.ListUtils;
import com.android.utils.Price;
import com.android.utils.Screen;
import com.android.video.VideoRecordAty;
import com.android.view.ShapeButton;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Every show method reads context, aty and fgt at call time. Call with() just before showing, or
 * the dialog is built for whatever screen was bound last.
 */
public class HKDialog {

    /**
     * Context handed to most Dialog.Builder calls. It comes from the bound activity (only when
     * that activity is not finishing) or from the fragment's getContext(); in all other cases it
     * keeps its earlier value.
     */
    private Context context;
    /**
     * Shared by addConsumption, showConsumption and versionUpdate. Each of them dismisses it if it
     * is showing and then stores its own new dialog here, so this instance shows at most one of
     * those three at a time.
     */
    private Dialog dialog;
    /**
     * Last bound activity. Binding a fragment later does not clear it, so aty and fgt can both be
     * set at once.
     */
    private BaseActivity aty;
    /**
     * Last bound fragment. Binding an activity later does not clear it, so methods that let the
     * fragment win (personalRecordImage, showConsumption) may still use an older fragment.
     */
    private BaseFragment fgt;
    /**
     * Code of the consumption type chosen in addConsumption, "2" to "5", or null while no type has
     * been picked in the current form.
     */
    private String consumeContent; //消费内容

    public Context getContext() {
        return context;
    }

    public BaseActivity getAty() {
        return aty;
    }

    public BaseFragment getFgt() {
        return fgt;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The context follows the activity only when the activity is non-null and not finishing.
     * Otherwise the previous context stays in place, even if it belongs to another screen.
     */
    public void setAty(BaseActivity aty) {
        this.aty = aty;
        if (aty != null && !aty.isFinishing()) {
            setContext(aty);
        }
    }

    /**
     * For any non-null fragment the context is replaced with whatever fgt.getContext() returns.
     * operatingHints and addConsumption check for a null context; the other methods pass it to the
     * builder as it is.
     */
    public void setFgt(BaseFragment fgt) {
        this.fgt = fgt;
        if (fgt != null) {
            setContext(fgt.getContext());
        }
    }

    /**
     * Only called from with() on first use. It applies the same rule as setAty, so a finishing
     * activity leaves the context null.
     */
    private HKDialog(BaseActivity aty) {
        this.aty = aty;
        if (aty != null && !aty.isFinishing()) {
            setContext(aty);
        }
    }

    /**
     * Only called from with() on first use. It takes its context from the fragment, which leaves
     * the activity binding null.
     */
    private HKDialog(BaseFragment fgt) {
        this.fgt = fgt;
        if (fgt != null) {
            setContext(fgt.getContext());
        }
    }

    /**
     * The one shared instance. It is public and static, so every caller inherits the bindings and
     * the stored fields (dialog, sexName, consumeContent, token holder) that earlier calls left
     * behind.
     */
    public static HKDialog instance = null;

    /**
     * The instance is created once, under a class lock with a second null check so two threads
     * cannot both create it. It is then rebound to aty on every call, including the first.
     */
    public static HKDialog with(BaseActivity aty) {
        if (HKDialog.instance == null) {
            synchronized (HKDialog.class) {
                if (HKDialog.instance == null) {
                    HKDialog.instance = new HKDialog(aty);
                }
            }
        }
        HKDialog.instance.setAty(aty);
        return HKDialog.instance;
    }

    /**
     * Fragment version of with(). Any earlier activity binding stays set, so methods that check
     * aty first, or that need an activity such as drawLots and buyVip, may still use that older
     * activity.
     */
    public static HKDialog with(BaseFragment fgt) {
        if (HKDialog.instance == null) {
            synchronized (HKDialog.class) {
                if (HKDialog.instance == null) {
                    HKDialog.instance = new HKDialog(fgt);
                }
            }
        }
        HKDialog.instance.setFgt(fgt);
        return HKDialog.instance;
    }

    //添加视频
    public void addVideo() {
        // Bottom sheet offering to pick a stored video or record a new one. Both choices start an
        // activity for result, so the video reaches the bound activity's onActivityResult, not a
        // listener. The sheet is built non-cancelable, so only its three buttons close it.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.BOTTOM);
        builder.width(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_add_video_menu);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_BOTTOM);
        AddVideoViewHolder addVideoViewHolder = new AddVideoViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(addVideoViewHolder, dialog.contentView);
        addVideoViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        addVideoViewHolder.tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so the sheet closes even when no activity is bound and
                // nothing is started.
                dialog.dismiss();
                if(aty != null){
                    Bundle bundle = new Bundle();
                    // Size bounds go to VideoSelectAty through the bundle unchanged; the picker
                    // applies them.
                    bundle.putInt("videoMinSize", 0);
                    bundle.putInt("videoMaxSize", 1073741824);
                    // Request codes SELECT_VIDEO and RECORD_VIDEO tell the two results apart in
                    // onActivityResult. With no activity bound, neither option starts anything.
                    aty.startActivityForResult(VideoSelectAty.class,bundle, PublishAddVideoAdapter.SELECT_VIDEO);
                }
            }
        });
        addVideoViewHolder.tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(aty != null){
                    aty.startActivityForResult(VideoRecordAty.class,null,PublishAddVideoAdapter.RECORD_VIDEO);
                }
            }
        });
        dialog.show();
    }

    public class AddVideoViewHolder {
        @ViewInject(R.id.tv_video)
        private TextView tv_video;
        @ViewInject(R.id.tv_record)
        private TextView tv_record;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
    }


    //输入内容
    public void inputContent(OnInputContentDialogListener listener) {
        // Centered text prompt, three quarters of the screen wide; on a 1080 px screen that is
        // (int)(1080 * 0.75) = 810 px. Enter passes the typed text to the listener, and the close
        // icon drops it without a callback.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_input_content);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        InputContentViewHolder inputContentViewHolder = new InputContentViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(inputContentViewHolder, dialog.contentView);
        inputContentViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inputContentViewHolder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so a listener that rejects the text
                // cannot keep this dialog open and has to open a new one.
                dialog.dismiss();
                if (listener != null) {
                    listener.onInputContentDialogClick(inputContentViewHolder.et_content.getText().toString());
                }
            }
        });
        dialog.show();
    }

    /**
     * Holder for the input prompt; et_content is read only when enter is pressed.
     */
    public class InputContentViewHolder {
        @ViewInject(R.id.et_content)
        private EditText et_content;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.tv_enter)
        private TextView tv_enter;
    }

    /**
     * Gets the raw EditText text, which may be empty; nothing here trims or validates it.
     */
    public interface OnInputContentDialogListener {
        void onInputContentDialogClick(String content);
    }


    //免费创建鱼票次数
    public void createToken(List<CreateTokenBody> list){
        // Read-only list of CreateTokenBody rows. Close and OK only dismiss, so nothing is
        // reported back to the caller.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_create_token);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        CreateTokenViewHolder createTokenViewHolder = new CreateTokenViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(createTokenViewHolder, dialog.contentView);

        // The adapter is built from the bound fragment, so this dialog expects with(fragment) to
        // have been called.
        CreateTokenAdapter createTokenAdapter = new CreateTokenAdapter(getFgt());
        createTokenViewHolder.lv_content.setAdapter(createTokenAdapter);
        createTokenAdapter.setItems(list);

        createTokenViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dialog.dismiss();
            }
        });
        createTokenViewHolder.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Holder for the create-token list and its two closing controls.
     */
    public class CreateTokenViewHolder {
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.lv_content)
        private ListView lv_content;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
    }

    //性别
    private String sexName = "W";
    /**
     * Sex picker that reports "M" or "W". The choice lives in the instance field sexName, which
     * the group listener updates and which survives between calls. It is preset from oldSex below
     * and goes to the listener only when OK is pressed.
     */
    public void sex(String oldSex,OnSexDialogClickListener listener) {
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_sex);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        SexViewHolder sexViewHolder = new SexViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(sexViewHolder, dialog.contentView);
        sexViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // A checked id other than rb_man or rb_women leaves sexName unchanged.
        sexViewHolder.rg_sex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_man:
                    sexName = "M";
                    break;
                case R.id.rb_women:
                    sexName = "W";
                    break;
            }
        });
        // Preselects a radio by child index: "W" checks child 1 and any other non-empty value
        // checks child 0. Checking a child fires the group listener set above, which syncs sexName
        // when the child is rb_man or rb_women. Every child is cast to RadioButton, so the group
        // must contain nothing else.
        if(!TextUtils.isEmpty(oldSex)){
            int sexId = oldSex.equals("W") ? 1 : 0;
            for (int i = 0; i < sexViewHolder.rg_sex.getChildCount(); i++) {
                RadioButton childView = (RadioButton) sexViewHolder.rg_sex.getChildAt(i);
                if (sexId == i) {
                    childView.setChecked(true);
                } else {
                    childView.setChecked(false);
                }
            }
        }else{
            // With no previous value the result is "M" even though no radio is checked, so OK
            // without a tap reports "M".
            sexName = "M";
        }

        // The listener gets sexName as it stands at press time, whether set by a tap or by the
        // preselection above.
        sexViewHolder.btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSexDialogClick(sexName);
            }
        });

        dialog.show();
    }

    /**
     * Holder of the sex radios; the two RadioButton fields are injected but only the group is
     * used.
     */
    public class SexViewHolder {
        @ViewInject(R.id.rb_man)
        private RadioButton rb_man;
        @ViewInject(R.id.rb_women)
        private RadioButton rb_women;
        @ViewInject(R.id.rg_sex)
        private RadioGroup rg_sex;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
    }

    /**
     * Receives "M" or "W".
     */
    public interface OnSexDialogClickListener {
        void onSexDialogClick(String sex);
    }

    //钓鱼地点位置选择
    public void fishPlaceLocation(LatLng latLng, OnFishPlaceLocationListener listener) {
        // Map dialog that marks latLng and centers on it. Each time the user finishes moving the
        // map, the point under the map view's center is reverse geocoded. The coordinate and the
        // address then go to the listener, which can fire many times while the dialog is open. A
        // tap outside closes the dialog.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_fish_place_location);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        FishPlaceLocationViewHolder fishPlaceLocationViewHolder = new FishPlaceLocationViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(fishPlaceLocationViewHolder, dialog.contentView);
        // The first marker sits at latLng. The first finished move clears it, along with every
        // other overlay.
        BaiDuMapHelper.addMark(fishPlaceLocationViewHolder.map_view,latLng,true);
        //中心
        BaiDuMapHelper.center(fishPlaceLocationViewHolder.map_view,latLng);
        fishPlaceLocationViewHolder.map_view.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Only the finish event does any work; start and change events are ignored, so
            // geocoding runs once per gesture, not on every frame.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 清理图层
                fishPlaceLocationViewHolder.map_view.getMap().clear();
                // getLocationOnScreen writes the map view's top-left corner into location; adding
                // half the width and height gives its center. Example: a view at (0, 300) sized
                // 1080×600 gives the point (540, 600).
                int[] location = new int[2];
                //获取在手机屏幕（非控件内）的x，y坐标
                fishPlaceLocationViewHolder.map_view.getLocationOnScreen(location);
                int x = location[0]
                        + fishPlaceLocationViewHolder.map_view.getWidth() / 2;
                int y = location[1]
                        + fishPlaceLocationViewHolder.map_view.getHeight() / 2;
                Point point = new Point(x, y);
                // With no projection no coordinate can be computed, so this move ends without a
                // callback.
                if (fishPlaceLocationViewHolder.map_view.getMap().getProjection() == null) {
                    return;
                }
                //拿到手势滑动之后的经纬度
                LatLng mCenterLatLng = fishPlaceLocationViewHolder.map_view.getMap().getProjection().fromScreenLocation(point);
                Log.i("RRL", "->" + "移动之后的坐标：" + "    latitude:" + mCenterLatLng.latitude
                        + ",longitude:" + mCenterLatLng.longitude);
                // 实现：根据经纬度坐标，获取详细地址
                // GeoCoder实例化：注册地理编码查询服务接口
                GeoCoder mSearch = GeoCoder.newInstance();
                // ReverseGeoCodeOption:发起反地理编码请求设置参数(根据经纬度得到地址)
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                //设置
                reverseGeoCodeOption.location(mCenterLatLng);
                //查询
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    }

                    // Runs when the geocoder answers. It reports the center coordinate captured
                    // above with the result's address. Each move creates its own GeoCoder, and
                    // that instance is destroyed only after its answer arrives.
                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        if (listener != null) {
                            listener.OnFishPlaceLocation(mCenterLatLng, reverseGeoCodeResult.getAddress());
                        }
                        mSearch.destroy();
                    }
                });
                mSearch.reverseGeoCode(reverseGeoCodeOption);
            }
        });

        dialog.show();
    }

    /**
     * Holder for the map view, which carries the marker, the status listener and the projection.
     */
    public class FishPlaceLocationViewHolder {
        @ViewInject(R.id.map_view)
        private TextureMapView map_view;
    }

    /**
     * Called once per finished map move, with the center coordinate and the reverse-geocoded
     * address.
     */
    public interface OnFishPlaceLocationListener {
        void OnFishPlaceLocation(LatLng latLng, String address);
    }

    private int onePosition = 0;  //第一个选中的
    private int twoPosition = 0; //第二个选中的
    private int threePosition = 0; //第三个被选中的
    /**
     * Single-choice list built from itemNames, with ids "1" to n in array order; checkedId is
     * matched against those ids to preselect a row. Tapping a row does not close the dialog: the
     * listener gets the dialog, the list and the row position and dismisses it itself. A tap
     * outside also closes it.
     */
    public void itemSelect(String title, String[] itemNames,String checkedId,OnItemSelectListener listener) {
        List<ItemSelectBody> list = new ArrayList<>();
        // Ids are 1-based strings. For {"Carp", "Bass"} the ids are "1" and "2", so checkedId "2"
        // checks "Bass".
        for (int i = 0; i < itemNames.length; i++) {
            ItemSelectBody itemSelectBody = new ItemSelectBody();
            itemSelectBody.setCheck(false);
            itemSelectBody.setId(String.valueOf(i + 1));
            itemSelectBody.setName(itemNames[i]);
            list.add(itemSelectBody);
        }

        // When only a fragment is bound, its activity is used for this dialog only.
        BaseActivity itemAty = aty;
        if (itemAty == null) {
            // Either aty or fgt must be bound here; the fragment's activity is cast to
            // BaseActivity.
            itemAty = (BaseActivity) fgt.getActivity();
        }

        int count = 0;
        // An empty itemNames array shows a toast through that activity and opens nothing.
        if (ListUtils.getSize(list) == 0) {
            itemAty.showToast("未获取到数据");
            return;
        } else {
            count = ListUtils.getSize(list);
        }

        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        // Up to seven rows the height wraps; eight or more cap it at half the screen so the list
        // scrolls. Example: 12 rows on a 2000 px tall screen give 1000 px.
        builder.height(count < 8 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (Screen.height() * 0.5f));
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_item_select);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        ItemSelectViewHolder itemSelectViewHolder = new ItemSelectViewHolder();
        ViewUtils.inject(itemSelectViewHolder, dialog.contentView);
        itemSelectViewHolder.tv_title.setText(title);

        // Each row's check is set to whether its id equals checkedId, so an id that matches no row
        // leaves every row unchecked.
        if(!TextUtils.isEmpty(checkedId)){
            for (int i = 0;i < count;i++){
                list.get(i).setCheck(list.get(i).getId().equals(checkedId) ? true : false);
            }
        }

        ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(itemAty);
        itemSelectViewHolder.lv_content.setAdapter(itemSelectAdapter);
        itemSelectAdapter.setItems(list);
        // position is passed through as the adapter reports it.
        itemSelectAdapter.setOnItemClickListener((view, itemList, position) -> {
            if (listener != null) {
                listener.onItemSelect(dialog, itemList, position);
            }
        });

        dialog.show();
    }

    /**
     * Static, unlike the other holders; it holds no reference to the outer instance.
     */
    public static class ItemSelectViewHolder {
        @ViewInject(R.id.lv_content)
        private ListView lv_content;
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
    }

    /**
     * position is the row index in itemList, not the 1-based id string.
     */
    public interface OnItemSelectListener {
        void onItemSelect(Dialog dialog, List<ItemSelectBody> itemList, int position);
    }


    //接单取消
    public void orderCancel(List<OrderCancelBody> list, OnDialogOrderCancelListener listener) {
        // Full-width bottom sheet listing cancel reasons. Only OK reports anything: it passes
        // whatever the adapter's checkItem() returns, while close and cancel dismiss without a
        // callback.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.BOTTOM);
        builder.width(Screen.width());
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_cancel_order);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_BOTTOM);
        OrderCancelViewHolder orderCancelViewHolder = new OrderCancelViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(orderCancelViewHolder, dialog.contentView);
        // The adapter is built from the bound fragment, so a fragment binding is expected.
        OrderCancelAdapter orderCancelAdapter = new OrderCancelAdapter(getFgt());
        orderCancelViewHolder.lv_content.setAdapter(orderCancelAdapter);
        orderCancelAdapter.setItems(list);

        orderCancelViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        orderCancelViewHolder.btn_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        orderCancelViewHolder.btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                // The selection is read from the adapter after dismiss; the lambda keeps the
                // adapter alive past the dialog.
                listener.onDialogOrderCancel(orderCancelAdapter.checkItem());
            }
        });

        dialog.show();
    }

    /**
     * Holder for the reason list and the close, cancel and OK controls.
     */
    public class OrderCancelViewHolder {
        @ViewInject(R.id.lv_content)
        private ListView lv_content;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.btn_cancel)
        private ShapeButton btn_cancel;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
    }

    /**
     * body is whatever the adapter reports as checked; what it returns with no row checked depends
     * on OrderCancelAdapter.
     */
    public interface OnDialogOrderCancelListener {
        void onDialogOrderCancel(OrderCancelBody body);
    }

    //个人记录图片列表
    public void personalRecordImage(List<ImgUriBody> list) {
        // Image list dialog. With more than three images the height is fixed at 650 dp converted
        // by Screen.dpToPx; with three or fewer it wraps content. Only the close icon dismisses
        // it.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height((ListUtils.getSize(list) > 3 ? (int) Screen.dpToPx(650) : ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_personal_record_image);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        PersonalRecordImageViewHolder personalRecordImageViewHolder = new PersonalRecordImageViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(personalRecordImageViewHolder, dialog.contentView);

        PersonalRecordImageAdapter personalRecordImageAdapter = null;
        if(getAty() != null){
            personalRecordImageAdapter = new PersonalRecordImageAdapter(getAty());
        }

        // When both bindings are set, the fragment adapter replaces the activity one, so the
        // fragment wins. With neither bound the adapter stays null before setAdapter.
        if(getFgt() != null){
            personalRecordImageAdapter = new PersonalRecordImageAdapter(getFgt());
        }

        personalRecordImageViewHolder.lv_content.setAdapter(personalRecordImageAdapter);
        personalRecordImageAdapter.setItems(list);

        personalRecordImageViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Holder for the image list and its close icon.
     */
    public class PersonalRecordImageViewHolder {
        @ViewInject(R.id.lv_content)
        private ListView lv_content;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
    }


    //使用鱼票需验证动态口令
    private InputDrawNumTokenViewHolder inputDrawNumTokenViewHolder;//使用鱼票需验证动态口令

    /**
     * Token entry dialog. Its holder is stored on the instance, not locally, so callers can reach
     * its views such as tv_message and tv_error through getInputDrawNumTokenViewHolder(). Each
     * call replaces the stored holder.
     */
    public void inputDrawNumToken(OnInputDrawNumTokenListener listener) {
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_input_draw_num_token);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        inputDrawNumTokenViewHolder = new InputDrawNumTokenViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(inputDrawNumTokenViewHolder, dialog.contentView);

        inputDrawNumTokenViewHolder.tv_cancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        inputDrawNumTokenViewHolder.tv_enter.setOnClickListener((view) -> {
            // The dialog is dismissed before the token is handed over, so the stored holder's
            // views belong to a closed dialog by the time the listener runs.
            dialog.dismiss();
            if (listener != null) {
                listener.onInputDrawNumToken(inputDrawNumTokenViewHolder.et_token.getText().toString());
            }
        });
        dialog.show();
    }

    /**
     * Returns the holder of the most recent inputDrawNumToken dialog, or null before the first
     * one.
     */
    public InputDrawNumTokenViewHolder getInputDrawNumTokenViewHolder() {
        return inputDrawNumTokenViewHolder;
    }

    /**
     * Public getters expose the injected views for use through getInputDrawNumTokenViewHolder().
     */
    public class InputDrawNumTokenViewHolder {
        @ViewInject(R.id.et_token)
        private EditText et_token;

        public EditText getEt_token() {
            return et_token;
        }

        public TextView getTv_message() {
            return tv_message;
        }

        public TextView getTv_cancel() {
            return tv_cancel;
        }

        public TextView getTv_enter() {
            return tv_enter;
        }

        public TextView getTv_error() {
            return tv_error;
        }

        @ViewInject(R.id.tv_message)
        private TextView tv_message;

        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;

        @ViewInject(R.id.tv_enter)
        private TextView tv_enter;

        @ViewInject(R.id.tv_error)
        private TextView tv_error;

    }

    /**
     * Receives the raw text of et_token; nothing here checks it.
     */
    public interface OnInputDrawNumTokenListener {
        void onInputDrawNumToken(String token);
    }


    //操作提示
    public Dialog operatingHints(String message,String buttonText,OnOperatingHintListener listener) {
        // Returns null and shows nothing when the bound fragment's activity is finishing or no
        // Context can be found. Otherwise it returns the shown dialog so the caller can dismiss it
        // later.
        if((getFgt() != null) && (getFgt().getActivity() != null) && getFgt().getActivity().isFinishing()) return null;

        // A missing context is filled from the fragment first, then from the activity. The value
        // is written to the shared field, so later dialogs reuse it too.
        if ((context == null) && (getFgt() != null)) {
            context = getFgt().getContext();
        }

        if ((context == null) && (getAty() != null)) {
            context = getAty();
        }

        if(context == null){
            return null;
        }

        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_operating_hint);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        OperatingHintsViewHolder operatingHintsViewHolder = new OperatingHintsViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(operatingHintsViewHolder, dialog.contentView);
        // The message is set as plain text; message() and confirmMessage() render HTML instead.
        operatingHintsViewHolder.tv_message.setText(message);
        operatingHintsViewHolder.tv_enter.setText(buttonText);
        operatingHintsViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // Enter dismisses, then notifies; the close icon dismisses without a callback.
        operatingHintsViewHolder.tv_enter.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOperatingHint();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Holder for the hint text, its button and the close icon.
     */
    public class OperatingHintsViewHolder {
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.tv_message)
        private TextView tv_message;
        @ViewInject(R.id.tv_enter)
        private TextView tv_enter;
    }

    public interface OnOperatingHintListener {
        void onOperatingHint();
    }

    //选择鱼种
    public void fishTypeSelect(String[] fishTypeNames,OnFishTypeSelectListener listener) {
        // Grid of choices with codes "1" to n in array order, all unchecked at first. OK passes
        // the adapter's checkItems() string to the listener; close dismisses without a callback.
        // The adapter is built from getAty(), so an activity binding is expected.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_fish_type_select);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        FishTypeSelectViewHolder fishTypeSelectViewHolder = new FishTypeSelectViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(fishTypeSelectViewHolder, dialog.contentView);
        fishTypeSelectViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        FishTypeAdapter fishTypeAdapter = new FishTypeAdapter(getAty());
        List<FishTypeBody> list = new ArrayList<>();
        for (int i = 0; i < fishTypeNames.length; i++) {
            FishTypeBody fishTypeBody = new FishTypeBody();
            fishTypeBody.setCode(String.valueOf(i + 1));
            fishTypeBody.setName(fishTypeNames[i]);
            fishTypeBody.setCheck(false);
            list.add(fishTypeBody);
        }
        fishTypeSelectViewHolder.gv_content.setAdapter(fishTypeAdapter);
        fishTypeAdapter.setItems(list);
        fishTypeSelectViewHolder.btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onFishTypeSelect(fishTypeAdapter.checkItems());
            }
        });
        dialog.show();
    }

    public class FishTypeSelectViewHolder {
        @ViewInject(R.id.gv_content)
        private GridView gv_content;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
    }

    /**
     * Receives the adapter's combined string of checked items; how that string is built is up to
     * FishTypeAdapter.
     */
    public interface OnFishTypeSelectListener {
        void onFishTypeSelect(String fishTypes);
    }

    //拥有鱼票提示
    public void drawNumberToken() {
        // Notice with only a close icon; it takes no data and calls no listener.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_draw_num_token);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        DrawNumTokenViewHolder drawNumTokenViewHolder = new DrawNumTokenViewHolder();
        Dialog dialog = builder.build();
        ViewUtils.inject(drawNumTokenViewHolder, dialog.contentView);

        drawNumTokenViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public class DrawNumTokenViewHolder {
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
    }

    //修改试钓地时间
    public void modifyDrawNumTime(String start,OnModifyDrawNumTimeListener listener) {
        // Shows the old range in tv_old_date, plus two text views that open DateSelector pickers
        // and receive the picked values. OK reports both texts. If the user never picks, the
        // listener gets whatever text those views already hold.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_modify_draw_number_date);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_BOTTOM);
        Dialog dialog = builder.build();
        ModifyDrawNumTimeViewHolder modifyTimeViewHolder = new ModifyDrawNumTimeViewHolder();
        ViewUtils.inject(modifyTimeViewHolder, dialog.contentView);

        modifyTimeViewHolder.tv_old_date.setText(start);
        modifyTimeViewHolder.btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // Each tap builds a new DateSelector of type 3 with the instance's current context.
        modifyTimeViewHolder.tv_start.setOnClickListener((v) -> {
            new DateSelector.Builder(getContext()).type(3).listener((time) -> {
                modifyTimeViewHolder.tv_start.setText(time);
            }).build();
        });

        modifyTimeViewHolder.tv_end.setOnClickListener((v) -> {
            new DateSelector.Builder(getContext()).type(3).listener((time) -> {
                modifyTimeViewHolder.tv_end.setText(time);
            }).build();
        });

        modifyTimeViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        // A view keeps one click listener, so this assignment replaces the identical one just
        // above.
        modifyTimeViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        // This replaces the listener set earlier on btn_ok, so OK both dismisses and reports the
        // start and end texts.
        modifyTimeViewHolder.btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onModifyDrawNumTime(modifyTimeViewHolder.tv_start.getText().toString(), modifyTimeViewHolder.tv_end.getText().toString());
            }
        });
        dialog.show();
    }

    public class ModifyDrawNumTimeViewHolder {
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.tv_start)
        private TextView tv_start;
        @ViewInject(R.id.tv_end)
        private TextView tv_end;
        @ViewInject(R.id.tv_old_date)
        private TextView tv_old_date;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
    }

    /**
     * start and end are the raw texts of tv_start and tv_end.
     */
    public interface OnModifyDrawNumTimeListener {
        void onModifyDrawNumTime(String start, String end);
    }

    //动态详情分享
    public void postDetailShare(OnDialogPostDetailShareListener listener) {
        // Share sheet with four actions reported as positions 0 (tv_wechat), 1 (tv_circle), 2
        // (tv_collect) and 3 (tv_tipoff). None of them dismiss: the dialog is passed on so the
        // listener decides. Only cancel closes it here.
        Dialog.Builder builder = new Dialog.Builder(getContext());
        builder.gravity(Gravity.BOTTOM);
        builder.width(Screen.width());
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_postshare);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_BOTTOM);
        Dialog dialog = builder.build();
        PostDetailShareViewHolder postDetailShareViewHolder = new PostDetailShareViewHolder();
        ViewUtils.inject(postDetailShareViewHolder, dialog.contentView);
        postDetailShareViewHolder.tv_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        postDetailShareViewHolder.tv_wechat.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onDialogPostDetailShareClick(dialog, 0);
            }
        });
        postDetailShareViewHolder.tv_circle.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onDialogPostDetailShareClick(dialog, 1);
            }
        });

        postDetailShareViewHolder.tv_collect.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onDialogPostDetailShareClick(dialog, 2);
            }
        });
        postDetailShareViewHolder.tv_tipoff.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onDialogPostDetailShareClick(dialog, 3);
            }
        });

        dialog.show();
    }

    /**
     * Holder for the four action views and cancel.
     */
    public class PostDetailShareViewHolder {
        @ViewInject(R.id.tv_wechat)
        private TextView tv_wechat;
        @ViewInject(R.id.tv_circle)
        private TextView tv_circle;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
        @ViewInject(R.id.tv_collect)
        private TextView tv_collect;
        @ViewInject(R.id.tv_tipoff)
        private TextView tv_tipoff;
    }

    /**
     * position is 0 to 3 in the order wired in postDetailShare; the dialog is still showing.
     */
    public interface OnDialogPostDetailShareListener {
        void onDialogPostDetailShareClick(Dialog dialog, int position);
    }


    //分享
    public void share(OnDialogShareListener listener) {
        // Two-target share sheet, positions 0 and 1. Unlike postDetailShare it dismisses before
        // calling the listener, so no dialog is passed.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.BOTTOM);
        builder.width(Screen.width());
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_share);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_BOTTOM);
        Dialog dialog = builder.build();
        ShareViewHolder shareViewHolder = new ShareViewHolder();
        ViewUtils.inject(shareViewHolder, dialog.contentView);
        shareViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        shareViewHolder.tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDialogShareClick(0);
                }
            }
        });
        shareViewHolder.tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDialogShareClick(1);
                }
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Holder for the two share targets and cancel.
     */
    public class ShareViewHolder {
        @ViewInject(R.id.tv_wechat)
        private TextView tv_wechat;
        @ViewInject(R.id.tv_circle)
        private TextView tv_circle;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
    }

    /**
     * position is 0 for tv_wechat and 1 for tv_circle.
     */
    public interface OnDialogShareListener {
        void onDialogShareClick(int position);
    }


    //提示
    public void hintWithTitle(String title, String message, OnDialogMessageListener listener) {
        // Title plus an HTML-rendered message and one button. The button reports position 1 with a
        // new, empty Bundle and leaves dismissing to the listener; with a null listener the button
        // does nothing.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_hint_with_title);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        HintWithTitleViewHolder hintWithTitleViewHolder = new HintWithTitleViewHolder();
        ViewUtils.inject(hintWithTitleViewHolder, dialog.contentView);
        hintWithTitleViewHolder.tv_title.setText(title);
        hintWithTitleViewHolder.tv_message.setText(Html.fromHtml(message));
        hintWithTitleViewHolder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    listener.onDialogMessageClick(dialog, 1, bundle);
                }
            }
        });
        dialog.show();
    }

    //提示
    public void hint(String message, OnDialogMessageListener listener) {
        // Like hintWithTitle but without a title, and the message is set as plain text. Position 1
        // is reported and the listener dismisses.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_hint);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        HintViewHolder hintViewHolder = new HintViewHolder();
        ViewUtils.inject(hintViewHolder, dialog.contentView);
        hintViewHolder.tv_message.setText(message);
        hintViewHolder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    listener.onDialogMessageClick(dialog, 1, bundle);
                }
            }
        });
        dialog.show();
    }

    //信息
    public void message(String message, String cancel, String enter, OnDialogMessageListener listener) {
        // Two-button message rendered as HTML. Cancel reports 0 and enter reports 1, each with the
        // open dialog and an empty Bundle; neither one dismisses.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_message);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        MessageViewHolder messageViewHolder = new MessageViewHolder();
        ViewUtils.inject(messageViewHolder, dialog.contentView);
        messageViewHolder.tv_message.setText(Html.fromHtml(message));
        messageViewHolder.tv_cancel.setText(cancel);
        messageViewHolder.tv_enter.setText(enter);
        messageViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    listener.onDialogMessageClick(dialog, 0, bundle);
                }
            }
        });
        messageViewHolder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    listener.onDialogMessageClick(dialog, 1, bundle);
                }
            }
        });
        dialog.show();
    }

    /**
     * Delegates to the five-argument overload with a fixed default title.
     */
    public void confirmMessage(String msg, String cancel, String confirm, OnDialogMessageListener listener) {
        confirmMessage("提示", msg, cancel, confirm, listener);
    }

    //信息
    public void confirmMessage(String title, String msg, String cancel, String confirm, OnDialogMessageListener listener) {
        // Titled confirmation rendered as HTML. An empty cancel text hides the cancel button and
        // its divider, so only confirm (position 1) remains. Both buttons leave dismissing to the
        // listener.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_confirm_message);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        ConfirmMessageViewHolder confirmMessageViewHolder = new ConfirmMessageViewHolder();
        ViewUtils.inject(confirmMessageViewHolder, dialog.contentView);
        confirmMessageViewHolder.tv_title.setText(title);
        confirmMessageViewHolder.tv_msg.setText(Html.fromHtml(msg));
        confirmMessageViewHolder.tv_cancel.setText(cancel);
        confirmMessageViewHolder.tv_confirm.setText(confirm);
        confirmMessageViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    listener.onDialogMessageClick(dialog, 0, bundle);
                }

            }
        });
        // The cancel listener set above stays attached, but a GONE view cannot be tapped.
        if(TextUtils.isEmpty(cancel)){
            confirmMessageViewHolder.tv_cancel.setVisibility(View.GONE);
            confirmMessageViewHolder.v_line_vertical.setVisibility(View.GONE);
        }
        confirmMessageViewHolder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    listener.onDialogMessageClick(dialog, 1, bundle);
                }
            }
        });
        dialog.show();
    }

    /**
     * Holder for message(): body text and two labelled buttons.
     */
    public class MessageViewHolder {
        @ViewInject(R.id.tv_message)
        private TextView tv_message;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
        @ViewInject(R.id.tv_enter)
        private TextView tv_enter;
    }

    public class HintViewHolder {
        @ViewInject(R.id.tv_message)
        private TextView tv_message;
        @ViewInject(R.id.tv_enter)
        private TextView tv_enter;
    }

    public class HintWithTitleViewHolder {
        @ViewInject(R.id.tv_message)
        private TextView tv_message;
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        @ViewInject(R.id.tv_enter)
        private TextView tv_enter;
    }

    /**
     * v_line_vertical is the divider hidden together with tv_cancel.
     */
    public class ConfirmMessageViewHolder {
        @ViewInject(R.id.tv_msg)
        private TextView tv_msg;
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
        @ViewInject(R.id.tv_confirm)
        private TextView tv_confirm;
        @ViewInject(R.id.v_line_vertical)
        private View v_line_vertical;
    }

    /**
     * position 0 means the cancel-side button and 1 the enter or confirm button. The Bundle is
     * always new and empty; the dialog is still showing.
     */
    public interface OnDialogMessageListener {
        void onDialogMessageClick(Dialog dialog, int position, Bundle bundle);
    }


    //随机领鱼，摇号动画
    @SuppressLint("HandlerLeak")
    public void drawLots(int num, OnDrawLotsDialogListener listener) {
        // Values above 999 show a toast through the bound activity and open nothing, so this path
        // needs getAty() to be non-null. No lower bound is checked.
        if (num > 999) {
            getAty().showToast("请输入正确的数字");
            return;
        }

        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        // Fixed height of 140 dp, converted by Screen.dpToPx, not wrap content.
        builder.height((int) Screen.dpToPx(140));
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_draw_lots);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        DrawLotsViewHolder drawLotsViewHolder = new DrawLotsViewHolder();
        ViewUtils.inject(drawLotsViewHolder, dialog.contentView);
        // The target number is set before showing; the animation itself starts later from the
        // handler.
        drawLotsViewHolder.num_pick_view.setNumber(num);

        // A no-argument Handler binds to the calling thread's Looper, so drawLots must run on a
        // thread that has one, normally the main thread. 500 ms later the picker animation starts,
        // and the listener is told when it ends.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                drawLotsViewHolder.num_pick_view.startNumber(() -> {
                    if (listener != null) {
                        listener.onDrawLotsDialogEnd();
                    }
                });
            }
        }.sendEmptyMessageDelayed(0, 500);

        // Closing only dismisses; onDrawLotsDialogEnd comes from the animation, not from the close
        // icon.
        drawLotsViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    public class DrawLotsViewHolder {
        @ViewInject(R.id.num_pick_view)
        private NumberPickerView num_pick_view;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
    }

    /**
     * Called once the number animation finishes.
     */
    public interface OnDrawLotsDialogListener {
        void onDrawLotsDialogEnd();
    }


    //购买VIP提示
    public void buyVip(String vipName, String hkb, String accountCount, OnBuyVipDialogClickListener listener) {
        // Built on getAty(), not on the context field, so an activity binding is required.
        // Example: "Gold", "30", "12.5" show "Gold:", "30元" and "账户余额：12.5元".
        Dialog.Builder builder = new Dialog.Builder(getAty());
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_buy_vip);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        BuyVipViewHolder buyVipViewHolder = new BuyVipViewHolder();
        ViewUtils.inject(buyVipViewHolder, dialog.contentView);
        buyVipViewHolder.tv_vip.setText(vipName + ":");
        buyVipViewHolder.tv_hkb.setText(hkb + "元");
        buyVipViewHolder.tv_account_count.setText("账户余额：" + accountCount + "元");
        buyVipViewHolder.iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // OK dismisses, then hands the three input strings back unchanged.
        buyVipViewHolder.btn_ok.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onBuyVipDialogClick(vipName, hkb, accountCount);
            }
        });

        dialog.show();
    }

    /**
     * Holder for the VIP name, price, balance and the two controls.
     */
    public class BuyVipViewHolder {
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.tv_vip)
        private TextView tv_vip;
        @ViewInject(R.id.tv_hkb)
        private TextView tv_hkb;
        @ViewInject(R.id.tv_account_count)
        private TextView tv_account_count;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
    }

    public interface OnBuyVipDialogClickListener {
        void onBuyVipDialogClick(String vipName, String hkb, String accountCount);
    }

    //添加消费
    public class AddConsumptionViewHolder {
        @ViewInject(R.id.tv_type)
        private TextView tv_type;
        @ViewInject(R.id.et_price)
        private EditText et_price;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
        @ViewInject(R.id.tv_ok)
        private TextView tv_ok;
        /**
         * tv_hint is hidden when the form opens and when a type is picked. A missing amount sets
         * its text; a missing type shows whatever text it holds.
         */
        @ViewInject(R.id.tv_hint)
        private TextView tv_hint;
    }

    //添加消费
    public void addConsumption(String fishingGroundId,String putName,String putFishId,String userId){
        // Form for recording a consumption: a type from four fixed options plus an amount. A
        // showing shared dialog is dismissed and cleared first, and nothing opens without a
        // context. OK validates both inputs, shows the fragment's loading dialog and sends the
        // request through DrawNumApi with the fragment, which handles the response.
        if(dialog != null && (dialog.dialog.isShowing())){
            dialog.dismiss();
            dialog = null;
        }

        if(context == null) return;

        consumeContent = null;
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_add_consumption);
        builder.animResId(Dialog.ANIM_ZOOM);
        dialog = builder.build();
        AddConsumptionViewHolder addConsumptionViewHolder = new AddConsumptionViewHolder();
        ViewUtils.inject(addConsumptionViewHolder, dialog.contentView);
        Price.format(addConsumptionViewHolder.et_price);
        addConsumptionViewHolder.tv_hint.setVisibility(View.GONE);

        addConsumptionViewHolder.tv_type.setOnClickListener((view) -> {
            // The four options map to codes position + 2: the first gives "2" and the fourth gives
            // "5". The inner dialog parameter shadows the field and refers to the item picker.
            new ItemDialog.Builder(getContext()).title("选择消费类型").array(new String[] {"消费烟","消费水","消费餐饮","其他消费"}).listener(new ItemDialog.OnItemDialogClickListener() {
                @Override
                public void onItemDialogClick(Dialog dialog, List<ItemDialogBody> itemList, int position) {
                    addConsumptionViewHolder.tv_type.setText(itemList.get(position).getName());
                    consumeContent = String.valueOf(position + 2);
                    addConsumptionViewHolder.tv_hint.setVisibility(View.GONE);
                }
            }).build();
        });


        addConsumptionViewHolder.tv_ok.setOnClickListener((view) -> {
            // consumeContent is cleared when this dialog opens, so only a type picked in this
            // dialog satisfies this check. When the check fails, the
            // hint shows whatever text it currently holds.
            if(TextUtils.isEmpty(consumeContent)){
                addConsumptionViewHolder.tv_hint.setVisibility(View.VISIBLE);
                return;
            }
            // Only emptiness is checked here. The amount text is sent as typed, after whatever
            // input rules Price.format set on the field.
            if(TextUtils.isEmpty(addConsumptionViewHolder.et_price.getText().toString())){
                addConsumptionViewHolder.tv_hint.setVisibility(View.VISIBLE);
                addConsumptionViewHolder.tv_hint.setText("请输入消费金额");
                return;
            }
            dialog.dismiss();

            // Needs a fragment binding: both the loading dialog and the request go through
            // getFgt().
            getFgt().showLoadingDialog(LoadingMode.DIALOG);
            new DrawNumApi().createConsumption(consumeContent,fishingGroundId,addConsumptionViewHolder.et_price.getText().toString(),putFishId,userId,getFgt());

        });

        addConsumptionViewHolder.tv_cancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        // Shown only when the bound activity, or the bound fragment's activity, is still running.
        // When both are bound and running, show() is called twice on the same dialog.
        if((aty != null) && !aty.isFinishing()){
            dialog.show();
        }

        if((fgt != null) && (fgt.getActivity() != null) && !fgt.getActivity().isFinishing()){
            dialog.show();
        }
    }

    //消费明细
    public void showConsumption(List<ConsumptionBody> list,String sumPrice){
        // Read-only list of consumption rows with the total shown as "￥" plus
        // Price.format(sumPrice). OK or a tap outside closes it. A showing shared dialog is
        // dismissed first, and the field is then overwritten by build().
        if(dialog != null && (dialog.dialog.isShowing())){
            dialog.dismiss();
        }
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_consumption);
        builder.canceledOnTouchOutside(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        dialog = builder.build();
        ConsumptionViewHolder consumptionViewHolder = new ConsumptionViewHolder();
        ViewUtils.inject(consumptionViewHolder, dialog.contentView);
        consumptionViewHolder.tv_sum_price.setText("￥" + Price.format(sumPrice));

        ConsumptionAdapter consumptionAdapter = null;

        if(aty != null){
            consumptionAdapter = new ConsumptionAdapter(aty);
        }

        // The fragment adapter wins when both bindings are set. With neither bound, no adapter is
        // attached and the list stays empty.
        if(fgt != null){
            consumptionAdapter = new ConsumptionAdapter(fgt);
        }

        if(consumptionAdapter != null){
            consumptionAdapter.setItems(list);
            consumptionViewHolder.lv_content.setAdapter(consumptionAdapter);
        }

        consumptionViewHolder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if((aty != null) && !aty.isFinishing()){
            dialog.show();
        }

        if((fgt != null) && (fgt.getActivity() != null) && !fgt.getActivity().isFinishing()){
            dialog.show();
        }
    }

    /**
     * Holder for the consumption list, the total and OK.
     */
    public class ConsumptionViewHolder{
        @ViewInject(R.id.lv_content)
        private ListView lv_content;
        @ViewInject(R.id.tv_sum_price)
        private TextView tv_sum_price;
        @ViewInject(R.id.tv_ok)
        private TextView tv_ok;
    }


    //版本更新
    public void versionUpdate(BaseAty aty,String titleContent,String forceUpdate){
        // Update notice. forceUpdate must be non-null. A value of "1" makes the dialog
        // non-cancelable and hides the close icon, so only the update button closes it; any other
        // value allows an outside tap and the close icon. The aty parameter shadows the field and
        // is used for the market launch and the show check.
        if(dialog != null && (dialog.dialog.isShowing()) ){
            dialog.dismiss();
        }

        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_version);
        builder.canceledOnTouchOutside(forceUpdate.equals("1") ? false : true);
        builder.cancelable(forceUpdate.equals("1") ? false : true);
        builder.animResId(Dialog.ANIM_ZOOM);
        dialog = builder.build();
        VersionUpdateHolder versionUpdateHolder = new VersionUpdateHolder();
        ViewUtils.inject(versionUpdateHolder, dialog.contentView);
        // An empty titleContent keeps the text the layout already has.
        if (!TextUtils.isEmpty(titleContent)) {
            versionUpdateHolder.tv_content.setText(titleContent);
        }

        versionUpdateHolder.iv_close.setVisibility(forceUpdate.equals("1") ? View.GONE : View.VISIBLE);

        // Update dismisses even when forced, then tries the app market through the passed
        // activity. A result of -1 falls back to opening a web page with ACTION_VIEW.
        versionUpdateHolder.btn_update.setOnClickListener(view -> {
            dialog.dismiss();

            int result = AppMarketUtils.gotoMarket(aty);

            if (result == -1) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=cn.veldelin.home"));
                aty.startActivity(intent);
            }
        });

        versionUpdateHolder.iv_close.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        // Shown only when the passed activity exists and is not finishing; the field binding plays
        // no part here.
        if((aty != null) && !aty.isFinishing()){
            dialog.show();
        }
    }

    /**
     * Holder for the update text, close icon and update button.
     */
    public class VersionUpdateHolder{
        @ViewInject(R.id.tv_content)
        private TextView tv_content;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.btn_update)
        private ShapeButton btn_update;
    }

    /**
     * 申请成功
     *
     * @param title1
     * @param title2
     */
    public void applyForSuc(BaseAty aty,String title1, String title2) {
        // Success notice whose two buttons both finish the passed activity; confirm first opens
        // MineDrawNumNewAty with "position" 1. The context check sits after the builder setup but
        // before build, so a missing context shows nothing.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(400);
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_applyfor_suc);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        if (context == null) return;
        Dialog dialog = builder.build();
        ApplyForSucHolder applyForSucHolder = new ApplyForSucHolder();
        ViewUtils.inject(applyForSucHolder, dialog.contentView);

        applyForSucHolder.bt_confirm.setOnClickListener((v) -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("position",1);
            aty.startActivity(MineDrawNumNewAty.class,bundle);
            aty.finish();
        });
        applyForSucHolder.bt_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
            aty.finish();
        });

        applyForSucHolder.tv_title1.setText(title1);
        applyForSucHolder.tv_title2.setText(title2);
        dialog.show();
    }

    /**
     * Holder for the two titles and the confirm and cancel buttons.
     */
    public class ApplyForSucHolder {
        @ViewInject(R.id.tv_title1)
        private TextView tv_title1;
        @ViewInject(R.id.tv_title2)
        private TextView tv_title2;
        @ViewInject(R.id.bt_confirm)
        private SuperButton bt_confirm;
        @ViewInject(R.id.bt_cancel)
        private SuperButton bt_cancel;

    }

    /**
     * Single-shot confirmation with no data.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * 申请
     *
     * @param title
     */
    public void applyForPay(String title, OnConfirmListener listener) {
        // Confirm-or-cancel dialog showing title. Confirm dismisses and then calls onConfirm;
        // cancel, or a tap outside, dismisses silently.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width((int) (Screen.width() * 0.75f));
        builder.height(400);
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_applyfor);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        ApplyForPayHolder applyForPayHolder = new ApplyForPayHolder();
        ViewUtils.inject(applyForPayHolder, dialog.contentView);

        applyForPayHolder.bt_confirm.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }

        });
        applyForPayHolder.bt_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        applyForPayHolder.tv_title.setText(title);
        dialog.show();
    }

    /**
     * Holder for the title and the confirm and cancel buttons.
     */
    public class ApplyForPayHolder {
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        @ViewInject(R.id.bt_confirm)
        private SuperButton bt_confirm;
        @ViewInject(R.id.bt_cancel)
        private SuperButton bt_cancel;

    }


    /**
     * 申请--无法购买
     */
    public void notOpenedPay() {
        // Notice with a fixed width of 600 px, not scaled to the screen. Confirm or a tap outside
        // closes it.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width(600);
        builder.height(400);
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_notopened);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        NotOpenedHolder notOpenedHolder = new NotOpenedHolder();
        ViewUtils.inject(notOpenedHolder, dialog.contentView);

        notOpenedHolder.bt_confirm.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Holder for the single confirm button.
     */
    public class NotOpenedHolder {
        @ViewInject(R.id.bt_confirm)
        private SuperButton bt_confirm;

    }

    /**
     * 输入账号、密码
     *
     * @param listener
     */
    public void bindAccount(OnDialogBindListener listener) {
        // Account and password dialog with a fixed width of 800 px. Login dismisses, then passes
        // both fields; the SMS button keeps the dialog open and passes only the account text.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width(800);
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_bind);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        BindHolder bindHolder = new BindHolder();
        ViewUtils.inject(bindHolder, dialog.contentView);

        bindHolder.bt_login_login.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDialogBindClick(bindHolder.et_account.getText().toString(),
                        bindHolder.et_password.getText().toString());
            }

        });

        bindHolder.btLoginSms.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onSmsClick(bindHolder.et_account.getText().toString());
            }
        });
        dialog.show();
    }

    public class BindHolder {
        @ViewInject(R.id.et_account)
        private EditText et_account;
        @ViewInject(R.id.bt_login_sms)
        private SuperButton btLoginSms;
        @ViewInject(R.id.bt_login_login)
        private SuperButton bt_login_login;
        @ViewInject(R.id.et_password)
        private EditText et_password;

    }

    /**
     * onDialogBindClick comes after dismiss; onSmsClick may be called any number of times while
     * the dialog stays open.
     */
    public interface OnDialogBindListener {
        void onDialogBindClick(String account, String password);
        void onSmsClick(String account);
    }

    /**
     * 签到成功
     *
     * @param coin
     */
    public void signIn(String coin) {
        // Sign-in notice that writes coin into tv_getcoin. Both dimensions wrap content, and OK or
        // a tap outside closes it.
        Dialog.Builder builder = new Dialog.Builder(context);
        builder.gravity(Gravity.CENTER);
        builder.width(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_signin);
        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        builder.animResId(Dialog.ANIM_ZOOM);
        Dialog dialog = builder.build();
        SignViewHolder signViewHolder = new SignViewHolder();
        ViewUtils.inject(signViewHolder, dialog.contentView);
        signViewHolder.tv_getcoin.setText(coin);
        signViewHolder.bt_ok.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * bt_ok is injected from R.id.bt_login_login; tv_signtitle is injected but never set here.
     */
    public class SignViewHolder {
        @ViewInject(R.id.tv_getcoin)
        private TextView tv_getcoin;
        @ViewInject(R.id.bt_login_login)
        private SuperButton bt_ok;
        @ViewInject(R.id.tv_signtitle)
        private TextView tv_signtitle;
    }


}
