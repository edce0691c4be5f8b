/*
 * Lets the user add a new delivery address or edit an existing one, chosen by the "type" intent
 * extra. For type "1", onPrepare fills the form and the province/city/district fields from extras.
 * Tapping the city row opens an address selector that overwrites those three fields. Tapping save
 * checks the form and sends an add or modify request through ShopApi, with this activity as the
 * callback. onHttpSucceed shows the server message and closes the screen when the returned code is
 * "0".
 */
package cn.veldelin.home.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.address.AddressSelector;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

public class AddressDetailsAty extends BaseAty {

  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.et_address)
  EditText etAddress;
  @BindView(R.id.cb_default)
  CheckBox cbDefault;
  @BindView(R.id.tv_save)
  TextView tvSave;

  /**
   * Read once in onPrepare and checked again on save to pick add or modify.
   */
  private String type;

  @Override
  public void onNavigationImageClick(ImageView imageView) {
    super.onNavigationImageClick(imageView);
    finish();
  }

  @Override
  protected int setContentLayoutById() {
    return R.layout.aty_address_details;
  }

  private ShopApi shopApi;
  /**
   * Set from extras when editing or from the selector, and never read back from tvCity, so that
   * label is for display only.
   */
  private String province, city, district;

  @Override
  protected void onPrepare() {
    super.onPrepare();

    type = getIntent().getStringExtra("type");

    shopApi = new ShopApi();
    getNavigationTitle().setText("收货地址");
    // For type "1", every form field is filled from the intent, and the checkbox is checked when
    // isDefault equals "Y".
    if (type.equals("1")) {
      etName.setText(getIntent().getStringExtra("consigneeName"));
      etPhone.setText(getIntent().getStringExtra("phone"));
      province = getIntent().getStringExtra("province");
      city = getIntent().getStringExtra("city");
      district = getIntent().getStringExtra("district");

      etAddress.setText(getIntent().getStringExtra("detailAddr"));
      cbDefault.setChecked(getIntent().getStringExtra("isDefault").equals("Y"));
      // For example, province "A", city "B" and district "C" display as "A-B-C".
      tvCity.setText(province + "-" + city + "-" + district);
    }
  }

  @Override
  public void onHttpSucceed(HttpResponse httpResponse) {
    super.onHttpSucceed(httpResponse);
    Body body = JsonParser.parseJSONObject(Body.class, httpResponse.body());
    showToast(body.getMsg());
    // Only code "0" closes the screen; any other code leaves the form open after the message is
    // shown.
    if (body.getCode().equals("0")) {
      finish();
    }
  }

  @OnClick({R.id.tv_city, R.id.tv_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_city:
        new AddressSelector.Builder(this)
            .listener((province, city, district, street, code, extra) -> {
              this.province = province;
              this.city = city;
              this.district = district;
              tvCity.setText(this.province + "-" + this.city + "-" + this.district);
            })
            .build();
        break;
      case R.id.tv_save:
        // Checks run in on-screen order and stop at the first empty value, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(etName.getText().toString())) {
          showToast("请输入收货人");
          return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
          showToast("请输入手机号");
          return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils
            .isEmpty(district)) {
          showToast("请选择省市区");
          return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
          showToast("请填写详细地址");
          return;
        }
        // Any type other than "0" is sent as a modify. Both calls send the default flag as "Y" or
        // "N" with the same arguments in the same order, and modify adds the record id from the
        // addrManagementId extra.
        if (type.equals("0")) {//添加收货地址
          shopApi.addAddress(city, etName.getText().toString(), etAddress.getText().toString(),
              district, cbDefault.isChecked() ? "Y" : "N", etPhone.getText().toString(), province,
              this);
        } else { //修改
          shopApi.modifyAddress(city, etName.getText().toString(), etAddress.getText().toString(),
              district, cbDefault.isChecked() ? "Y" : "N", etPhone.getText().toString(), province,
              getIntent().getStringExtra("addrManagementId"), this);
        }
        break;
    }
  }
}
