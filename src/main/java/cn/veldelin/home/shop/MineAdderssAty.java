/*
 * Shows the user's shipping addresses in a list and lets them add, edit or delete one, or, when
 * opened with type "3", pick one to return to the caller. onPrepare wires the adapter's item and
 * child-click listeners. onHttpRequest and onRelive each request the list through shopApi with
 * this activity as callback, and onHttpSucceed tells the replies apart by a substring of the URL.
 * A successful delete reply starts a fresh list request, so the list reloads after each delete.
 */
package cn.veldelin.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterMineAddress;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.AddressListBody;
import cn.veldelin.home.body.Body;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

/**
 * 我的收货地址
 */
public class MineAdderssAty extends BaseAty {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Null until onPrepare creates it, so every request below depends on onPrepare having run
     * first.
     */
    private ShopApi shopApi;
    private AdapterMineAddress adapterMineAddress;
    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mineaddress;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        shopApi = new ShopApi();
        getNavigationTitle().setText("收货地址");
        adapterMineAddress = new AdapterMineAddress();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapterMineAddress);
        // In any mode other than type "3" an item tap does nothing; only the child buttons act.
        adapterMineAddress.setOnItemClickListener((adapter, view, position) -> {
            // type "3": address picking mode, hand the chosen address back to the caller
            if(getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("3")){
                Intent intent = new Intent();
                intent.putExtra("province",adapterMineAddress.getData().get(position).getProvince());
                intent.putExtra("city",adapterMineAddress.getData().get(position).getCity());
                intent.putExtra("district",adapterMineAddress.getData().get(position).getDistrict());
                intent.putExtra("phone",adapterMineAddress.getData().get(position).getPhone());
                intent.putExtra("consigneeName",adapterMineAddress.getData().get(position).getConsigneeName());
                intent.putExtra("isDefault",adapterMineAddress.getData().get(position).getIsDefault());
                intent.putExtra("detailAddr",adapterMineAddress.getData().get(position).getDetailAddr());
                intent.putExtra("addrManagementId",adapterMineAddress.getData().get(position).getAddrManagementId());
                // The caller has to read the same extra keys that are
                // set above.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Child clicks are told apart by view id, and any other child id is ignored.
        adapterMineAddress.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_delete:
                    // Deletes by addrManagementId. The adapter is not changed here; the list is
                    // requested again once the delete reply reaches onHttpSucceed.
                    shopApi.deleteAddress(adapterMineAddress.getData().get(position).getAddrManagementId(),this);
                    break;
                case R.id.tv_modify:
                    // Edits open AddressDetailsAty with type "1" and every field of the tapped
                    // address, while tv_add below opens it with type "0" and no address. isDefault
                    // travels as a String here, just as in the pick result.
                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    bundle.putString("province",adapterMineAddress.getData().get(position).getProvince());
                    bundle.putString("city",adapterMineAddress.getData().get(position).getCity());
                    bundle.putString("district",adapterMineAddress.getData().get(position).getDistrict());
                    bundle.putString("phone",adapterMineAddress.getData().get(position).getPhone());
                    bundle.putString("consigneeName",adapterMineAddress.getData().get(position).getConsigneeName());
                    bundle.putString("isDefault",adapterMineAddress.getData().get(position).getIsDefault());
                    bundle.putString("detailAddr",adapterMineAddress.getData().get(position).getDetailAddr());
                    bundle.putString("addrManagementId",adapterMineAddress.getData().get(position).getAddrManagementId());
                    startActivity(AddressDetailsAty.class,bundle);
                    break;
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        shopApi.addressList(this);
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        shopApi.addressList(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // The reply is read twice: first into Body for its code and msg, then, for the list URL,
        // into AddressListBody with Gson. Replies whose code is not "0" are ignored, and the user
        // gets no feedback.
        Body body = JsonParser.parseJSONObject(Body.class,response.body());
        if(body.getCode().equals("0")){
            if(response.url().contains("/appApi/personalCenterSetup/listAddrMgt")){
                AddressListBody addressListBody = gson.fromJson(response.body(),AddressListBody.class);
                // setNewData replaces the adapter's whole data set, so a reload after a delete no
                // longer shows the removed entry.
                adapterMineAddress.setNewData(addressListBody.getData());
            }
            // Example: tapping delete sends addrMgtDeleteOne; a reply with code "0" shows its msg
            // and requests listAddrMgt, and that reply then lands in the branch above.
            if(response.url().contains("/appApi/personalCenterSetup/addrMgtDeleteOne")){
                showToast(body.getMsg());
                shopApi.addressList(this);
            }
        }
    }

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("type","0");
        startActivity(AddressDetailsAty.class,bundle);
    }
}
