/*
 * Confirms a return-fish record for one angler and saves it. onHttpRequest reads three ids from
 * the intent and asks for the session's consumption and the mid-way return data; onHttpSucceed
 * fills the header, unit price and totals from those replies. Two text watchers, one on weight and
 * one on unit price, call calculatePrice on every change, and it rewrites the labels from the
 * mid-way figures plus the current entry. Photos go through a permission check, the image selector
 * and an upload, and each uploaded image is inserted before the add tile. On confirm, type "Y"
 * first shows what is payable after consumption is subtracted, while type "N" saves directly.
 */
package cn.veldelin.home.mine;

import android.Manifest.permission;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ImageAddAdapter;
import cn.veldelin.home.api.ReturnFishApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CheckFishFriendInfoBody;
import cn.veldelin.home.body.ConsumptionsBody;
import cn.veldelin.home.body.ImageAddBody;
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.UploadBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.image.ImageSelector;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;
import com.android.utils.Number;
import com.android.utils.Price;
import com.android.view.MeasureGridView;
import com.android.widget.Adapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 核实钓友信息
 */

public class CheckFishFriendInfoAty extends BaseAty implements Adapter.OnItemClickListener<ImageAddBody>, TextWatcher {

    @ViewInject(R.id.iv_head)
    private ImageView iv_head;
    @ViewInject(R.id.tv_nickname)
    private TextView tv_nickname;
    @ViewInject(R.id.tv_detail)
    private TextView tv_detail;
    @ViewInject(R.id.et_return_weight)
    private EditText et_return_weight;
    @ViewInject(R.id.et_return_price)
    private EditText et_return_price;
    @ViewInject(R.id.mgv_img)
    private MeasureGridView mgv_img;
    @ViewInject(R.id.tv_state)
    private TextView tv_state;
    @ViewInject(R.id.tv_return_total_coin)
    private TextView tv_return_total_coin;
    @ViewInject(R.id.tv_current_consumption)
    private TextView tv_current_consumption;
    @ViewInject(R.id.tv_middle_return_fish)
    private TextView tv_middle_return_fish;
    @ViewInject(R.id.tv_current_return_fish)
    private TextView tv_current_return_fish;
    @ViewInject(R.id.tv_total_fish)
    private TextView tv_total_fish;
    @ViewInject(R.id.tv_return_type)
    private TextView tv_return_type;
    /**
     * The file from the most recent pick; it is read again when that upload's reply arrives, to
     * store the local path.
     */
    private File file;

    private UploadApi uploadApi;
    private ImageAddAdapter imageAddAdapter;
    private List<ImageAddBody> imageList;
    private CheckFishFriendInfoBody infoBody;
    private String backFishApplyId;
    private String dyUserId;
    private String putFishSignUpId;
    /**
     * Unit price as text. It is set from the server reply and from the price field, with empty
     * input stored as "0", and it is what backFishSave sends.
     */
    private String backFishAmount;
    /**
     * Stays "Y" until a type is chosen; the picker maps id "1" to "Y" and any other id to "N".
     */
    private String backFishType = "Y";
    private ReturnFishApi returnFishApi;
    /**
     * Id of the selected return type, passed to the picker to mark the current choice; it starts
     * as "0".
     */
    private String checkId = "0";
    private ConsumptionsBody consumptionsBody;
    /**
     * Mid-way weight and amount from the getMidWayBackFishCount reply, which calculatePrice uses
     * as the base of the totals.
     */
    private String midWayBackFishCount;
    private String midWayBackFishAmount;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("核实钓友信息");
        imageList = new ArrayList<>();
        uploadApi = new UploadApi();
        returnFishApi = new ReturnFishApi();
        imageAddAdapter = new ImageAddAdapter(this);
        imageAddAdapter.setType(ImageAddAdapter.CAMERA);
        // The list starts with a single add tile; uploaded images are later inserted ahead of it.
        ImageAddBody imageAddBody = new ImageAddBody();
        imageAddBody.setAdd(true);
        imageList.add(imageAddBody);
        mgv_img.setAdapter(imageAddAdapter);
        imageAddAdapter.setItems(imageList);
        imageAddAdapter.setOnItemClickListener(this);
        et_return_weight.addTextChangedListener(this);
        et_return_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                backFishAmount = charSequence.toString();
                // Empty input counts as "0" so calculatePrice gets a number, and the weight field
                // is read here so both values are current.
                backFishAmount = TextUtils.isEmpty(backFishAmount) ? "0" : backFishAmount;
                String weight = et_return_weight.getText().toString();
                weight = TextUtils.isEmpty(weight) ? "0" : weight;
                calculatePrice(weight, backFishAmount);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_detail, R.id.btn_ok, R.id.tv_return_type})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // Until the consumption reply arrives there is nothing to show, so the tap does
                // nothing.
                if (consumptionsBody == null) {
                    return;
                }
                HKDialog.with(this).showConsumption(consumptionsBody.getSubs(), consumptionsBody.getSumMoney());
                break;
            case R.id.btn_ok:
                String backFishMax = et_return_weight.getText().toString();
                if (TextUtils.isEmpty(backFishMax)) {
                    showToast("请输入斤数");
                    return;
                }
                if (backFishType.equals("Y")) {
                    // The total is read back from its label by stripping the prefix and the unit,
                    // so this text must match what calculatePrice and onHttpSucceed write.
                    double coin = Number.formatDouble(tv_return_total_coin.getText().toString().replace("回鱼总额：", "").replace("元", ""));
                    double consuming = Number.formatDouble(consumptionsBody == null ? "0.00" : consumptionsBody.getSumMoney());
                    // For example, a total of 150 against consumption of 80 leaves 70 to pay; a
                    // total of 50 against 80 gives -30, so the angler is paid 0 and asked to
                    // settle 30 offline.
                    double remind = coin - consuming;
                    StringBuilder message = new StringBuilder();
                    if (remind >= 0) {
                        message.append("你将支付" + Price.format(remind + "") + "元给该钓友回鱼");
                    } else {
                        message.append("<br>你将支付0元给该钓友回鱼<br/><font color = '#FFC230'>回鱼金额不足以抵扣消费金额，请找" + (infoBody == null ? "" : infoBody.getRealName()) + "钓友线下支付不足部分，共" + Math.abs(remind) + "元</font>");
                    }
                    HKDialog.with(this).message(message.toString(), "取消", "确定", new HKDialog.OnDialogMessageListener() {
                        @Override
                        public void onDialogMessageClick(Dialog dialog, int which, Bundle extras) {
                            dialog.dismiss();
                            // Only which == 1 sends the save; any other button just closes the
                            // dialog.
                            if (which == 1) {
                                showLoadingDialog(LoadingMode.DIALOG);
                                // The image path list is taken from the adapter at the moment the
                                // save is sent.
                                String imagePath = imageAddAdapter.imgListWhitOut();
                                returnFishApi.backFishSave(backFishAmount, backFishApplyId, backFishMax, backFishType, dyUserId, imagePath, putFishSignUpId, CheckFishFriendInfoAty.this);
                            }
                        }
                    });
                } else {
                    // Type "N" skips the payment dialog and saves at once.
                    showLoadingDialog(LoadingMode.DIALOG);
                    String imagePath = imageAddAdapter.imgListWhitOut();
                    returnFishApi.backFishSave(backFishAmount, backFishApplyId, backFishMax, backFishType, dyUserId, imagePath, putFishSignUpId, CheckFishFriendInfoAty.this);
                }
                break;
            case R.id.tv_return_type:
                HKDialog.with(this).itemSelect("选择回鱼", Constants.RETURN_FISH_TYPE, checkId, new HKDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(Dialog dialog, List<ItemSelectBody> list, int position) {
                        dialog.dismiss();
                        checkId = list.get(position).getId();
                        backFishType = checkId.equals("1") ? "Y" : "N";
                        tv_return_type.setText(list.get(position).getName());
                    }
                });
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The ids are read from the intent here, and both requests below send putFishSignUpId;
        // returnFishApi must already exist from onPrepare.
        backFishApplyId = getIntent().getStringExtra("backFishApplyId");
        dyUserId = getIntent().getStringExtra("dyUserId");
        putFishSignUpId = getIntent().getStringExtra("putFishSignUpId");
        returnFishApi.getConsumption(putFishSignUpId, this);
        returnFishApi.getMidWayBackFishCount(backFishApplyId, dyUserId, putFishSignUpId, this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_check_fish_friend_info;
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("getMidWayBackFishCount")) {
                infoBody = JsonParser.parseJSONObject(CheckFishFriendInfoBody.class, body.getData());
                ImageLoader.showCircle(this, FileBaseUrl.value() + infoBody.getHeadPortraitUri(), iv_head, R.mipmap.ic_head_default);
                tv_nickname.setText(infoBody.getRealName());
                // Setting the price text fires the price watcher, which runs calculatePrice before
                // the mid-way fields below are assigned; the labels written after that stay until
                // the next edit.
                backFishAmount = infoBody.getBackFishAmount();
                et_return_price.setText(backFishAmount);
                midWayBackFishCount = infoBody.getMidWayBackFishCount();
                midWayBackFishAmount = infoBody.getMidWayBackFishAmount();
                tv_middle_return_fish.setText("中途回鱼：" + midWayBackFishCount + "斤");
                tv_total_fish.setText("总鱼获：" + midWayBackFishCount + "斤");
                // This total is mid-way weight times unit price, e.g. 10 jin at 12 gives 120,
                // whereas calculatePrice adds the mid-way amount instead.
                double coin = Number.formatDouble(midWayBackFishCount) * Number.formatDouble(backFishAmount);
                tv_return_total_coin.setText("回鱼总额：" + Price.format(coin + "") + "元");
            }
            if (response.url().contains("uploadImage")) {
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                ImageAddBody imageAddBody = new ImageAddBody();
                imageAddBody.setAdd(false);
                // The path comes from the file field, so it belongs to the latest pick.
                imageAddBody.setPath(file.getAbsolutePath());
                imageAddBody.setUri(uploadBody.getImgUrl());
                // Inserting at the last position keeps the add tile at the end, e.g. [add] becomes
                // [image, add].
                imageList.add(imageAddAdapter.getCount() - 1, imageAddBody);
                imageAddAdapter.setItems(imageList);
            }
            if (response.url().contains("backFishSave")) {
                showToast(body.getMsg());
                finish();
            }
            if (response.url().contains("getConsumption")) {
                consumptionsBody = JsonParser.parseJSONObject(ConsumptionsBody.class, body.getData());
                tv_current_consumption.setText("本场消费：" + consumptionsBody.getSumMoney() + "元");
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void onItemClick(View view, List<ImageAddBody> list, int position) {
        // Once three images are counted, any tile tap only shows the limit toast; below that,
        // every tap, whatever its position, starts the photo flow.
        if (imageAddAdapter.imageCount() >= 3) {
            showToast("最多上传三张图片");
            return;
        }
        // On success, onRequestPermissionsSucceed opens the selector without cropping; on failure
        // only a toast is shown.
        checkRunTimePermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE, permission.CAMERA});
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        ImageSelector.Builder builder = new ImageSelector.Builder(this);
        builder.crop(false);
        showImageSelector(builder);
    }

    @Override
    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsFailed(requestCode, permissions, grantResults);
        showToast("权限请求失败");
    }

    @Override
    public void onImageSelectSucceed(Uri path) {
        super.onImageSelectSucceed(path);
        // The file is kept in a field because the upload reply needs its path.
        file = IOUtils.decodeUri(CheckFishFriendInfoAty.this, path);
        uploadApi.uploadImage(file, this);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String weight = charSequence.toString();
        weight = TextUtils.isEmpty(weight) ? "0" : weight;
        // Uses the stored unit price, so editing the weight alone recomputes with the last known
        // price.
        calculatePrice(weight, backFishAmount);
    }

    /**
     * 总鱼获 = 中途回鱼 + 本次回鱼；回鱼总额 = 中途回鱼金额 + 本次斤数 * 单价
     */
    private void calculatePrice(String weight, String price) {
        tv_current_return_fish.setText("本次回鱼：" + weight + "斤");
        // A value that Null.isNull flags is replaced with "0" and stored back in the field, so
        // later calls see "0".
        midWayBackFishCount=Null.isNull(midWayBackFishCount)?"0":midWayBackFishCount;
        weight=Null.isNull(weight)?"0":weight;
        double totalWeight = Number.formatDouble(midWayBackFishCount) +Number.formatDouble(weight);
        tv_total_fish.setText("总鱼获：" + Price.format(totalWeight + "") + "斤");
        // E.g. a mid-way return of 10 jin worth 100, plus 5 jin at 12, gives a total of 15 jin and
        // 100 + 60 = 160.
        double trade = Number.formatDouble(midWayBackFishAmount) + Number.formatDouble(weight) * Number.formatDouble(price);
        tv_return_total_coin.setText("回鱼总额：" + Price.format(trade + "") + "元");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
