/*
 * Form screen that submits a new fishing spot with a name, address, phone, stored coordinates and
 * a category picked from a dialog, and shows server-supplied content in a WebView. onHttpRequest
 * fetches that content through indexApi.advantage. The navigation menu button checks the three
 * text fields and calls addPond. onHttpSucceed tells the two replies apart by URL, loading the
 * content into tvHaochu or closing the screen once the submission succeeds.
 */
package cn.veldelin.home.index;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.WebLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class AddPondAty extends BaseAty {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    private IndexApi indexApi;
    @BindView(R.id.tv_haochu)
    WebView tvHaochu;
    /**
     * Holds the position picked in the sortcate dialog. It stays 0 if the dialog is never used,
     * and it is sent as a string with the submission.
     */
    private int type;
    private String role;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_addpond;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        getNavigationTitle().setText("加钓场");
        getNavigationMenuText().setText("提交");
        getNavigationMenuText().setBackgroundResource(R.drawable.shape_guidance_publish);
        getNavigationMenuText().setTextColor(Color.parseColor("#FFC435"));
        getNavigationMenuText().setVisibility(View.VISIBLE);
        getNavigationMenuText().setGravity(Gravity.CENTER);
        // The checks run in the order name, address, phone and stop at the first empty field, so
        // only one toast shows. Text made only of spaces passes, because TextUtils.isEmpty tests
        // only for zero length.
        getNavigationMenuText().setOnClickListener(v -> {
            if(TextUtils.isEmpty(etName.getText().toString())){
                showToast("请输入名称");
                return;
            }
            if(TextUtils.isEmpty(etAddress.getText().toString())){
                showToast("请输入详细地址");
                return;
            }
            if(TextUtils.isEmpty(etPhone.getText().toString())){
                showToast("请输入电话");
                return;
            }
            // Coordinates come from DataStorage under "lat" and "lng"; if none were saved, the
            // string "0.0" is sent for each.
            String lat = DataStorage.with(this).getString("lat", "0.0");
            String lng = DataStorage.with(this).getString("lng", "0.0");
            // Arguments follow addPond's order: lat, address, lng, name, phone, then type as text,
            // for example "2" when the third sortcate item was picked.
            indexApi.addPond(lat, etAddress.getText().toString(), lng, etName.getText().toString(), etPhone.getText().toString(), type+"", this);
        });
        // tvLocate shows the address stored under "address", or is empty if none is stored. It is
        // display only, since the submission sends the etAddress text.
        tvLocate.setText(DataStorage.with(HKApplication.app).getString("address", ""));
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.advantage(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // A successful submission toasts the server message and closes the screen. A non-zero
            // code on either request only toasts the message and keeps the form open.
            if (response.url().contains("/appApi/releasePlus/plusFishingGround")) {
                showToast(body.getMsg());
                finish();
            }
            if (response.url().contains("/appApi/releasePlus/advantage")) {
                JsonParser.parseJSONObject(body.getData());
                // Only the "content" value of the reply's data map is handed to WebLoader for
                // tvHaochu.
                WebLoader.Builder builder = new WebLoader.Builder(tvHaochu);
                builder.data(body.dataMap().get("content"));
                builder.build();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }

    @OnClick({R.id.tv_cate, R.id.tv_identity, R.id.tv_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cate:
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.sortcate))
                        .itemsCallback(((dialog, itemView, position, sequence) -> {
                            // sortcate starts with 全部 (0), so the position is the 1-based type
                            // id (黑坑 1); 0 means nothing has been picked.
                            type = position;
                            tvCate.setText(sequence);
                        }))
                        .show();
                break;
            case R.id.tv_identity:
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.role))
                        .itemsCallback(((dialog, itemView, position, sequence) -> {
                            tvIdentity.setText(sequence);
                            // Position 0 of the role array maps to "N", and every other position
                            // maps to "Y".
                            if (position == 0) {
                                role = "N";
                            } else {
                                role = "Y";
                            }
                        }))
                        .show();
                break;
            default:
                break;
        }
    }
}
