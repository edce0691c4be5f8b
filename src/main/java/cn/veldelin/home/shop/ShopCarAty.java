/*
 * Shows the shopping cart as a list whose rows each carry a selected flag and a quantity, and
 * keeps the total of the selected rows in the bottom bar. The adapter's data list is the shared
 * state: the select-all box and the row check, plus, minus, quantity dialog and delete handlers
 * all change it in place, then each one recomputes the total from scratch over the whole list.
 * Quantity changes and deletions are sent to the server through ShopApi and applied to the local
 * rows right away, without waiting for the reply. onHttpSucceed loads the list and handles the
 * empty-cart reply, and the confirm button hands the selected rows to ConfirmOrderAty.
 */
package cn.veldelin.home.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterShopCar;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.body.ShopCarListBody;
import cn.veldelin.home.utils.BigDecimalUtils;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCarAty extends BaseAty {

    @BindView(R.id.cb_checkall)
    CheckBox cbCheckall;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ShopApi shopApi;
    /**
     * Holds the cart rows; its getData() list is read and changed in place by every handler below,
     * and all of its rows are replaced when the cart list reply arrives.
     */
    private AdapterShopCar adapterShopCar;
    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_shopcar;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Created before any listener is attached, because the clear-cart menu and the row
        // handlers below all send their requests through it.
        shopApi = new ShopApi();
        setStatusBarColor(R.color.color_white);
        getNavigationTitle().setText("购物车");
        getNavigationTitle().setTextColor(Color.parseColor("#222222"));
        getNavigationBar().setBackgroundResource(R.color.color_white);
        getNavigationImage().setImageResource(R.mipmap.ic_back_gray);
        getNavigationMenuText().setText("清空购物车");
        getNavigationMenuText().setTextColor(Color.parseColor("#3393FF"));
        // The click only sends the request. The shown code resets the total and reloads the list
        // only in onHttpSucceed, on a code "0" reply from the emptyShoppingCar URL.
        getNavigationMenuText().setOnClickListener(v->{
            shopApi.clearAddress(this);

        });
        rvList.setLayoutManager(new LinearLayoutManager(ShopCarAty.this));
        adapterShopCar = new AdapterShopCar(this);
        // Shown by the adapter in place of rows when its data is empty, for example after the last
        // row is deleted.
        adapterShopCar.setEmptyView(emptyView());
        rvList.setAdapter(adapterShopCar);

        // Applies the box's new checked state to every row, then rebuilds the total. With an empty
        // list the loops do nothing and the label reads ￥0.0.
        cbCheckall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbCheckall.isChecked()){
                    for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                        adapterShopCar.getData().get(i).setSelect(true);
                    }
                }else {
                    for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                        adapterShopCar.getData().get(i).setSelect(false);
                    }
                }
                // The total is rebuilt over all rows rather than adjusted, so it stays correct
                // whatever changed. For example, two selected rows priced 12.5 x 2 and 3 x 1 give
                // 25 + 3 = 28, and the label reads ￥28.0 because a double is printed.
                double money=0.00;
                adapterShopCar.notifyDataSetChanged();
                for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                    if (adapterShopCar.getData().get(i).isSelect()){
                        money= BigDecimalUtils.add(money,BigDecimalUtils.mul(adapterShopCar.getData().get(i).getSkuSalesPrice(),adapterShopCar.getData().get(i).getGoodsSkuNum(),2),2);
                    }
                }
                tvMoney.setText("￥"+money);

            }
        });

        // Handles clicks on child views inside a row. Position indexes the adapter's data list, so
        // each case reads that row before changing anything.
        adapterShopCar.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                // Toggles one row, recomputes the total, and re-syncs the select-all box, so the
                // box unchecks as soon as any row is cleared.
                case R.id.iv_check:
                    adapterShopCar.getData().get(position).setSelect(!adapterShopCar.getData().get(position).isSelect());
                    adapterShopCar.notifyDataSetChanged();
                    double money=0.00;
                    for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                        if (adapterShopCar.getData().get(i).isSelect()){
                            money= BigDecimalUtils.add(money,BigDecimalUtils.mul(adapterShopCar.getData().get(i).getSkuSalesPrice(),adapterShopCar.getData().get(i).getGoodsSkuNum(),2),2);
                        }
                    }
                    tvMoney.setText("￥"+money);
                    cbCheckall.setChecked(adapterShopCar.isCheckAll());
                    break;
                case R.id.bt_add:
                    // Raises the quantity only while it is below the row's inventory. At quantity
                    // 5 with inventory 5, the toast shows and nothing is sent.
                    if (adapterShopCar.getData().get(position).getGoodsSkuNum()<adapterShopCar.getData().get(position).getSkuInventory()){
                        // Sends the new absolute quantity (current + 1) as a string, then bumps
                        // the local row without waiting for the reply. The addInfo success branch
                        // in onHttpSucceed does nothing further.
                        shopApi.addShopCar("N",adapterShopCar.getData().get(position).getGoodsId(),adapterShopCar.getData().get(position).getGoodsSkuId(),adapterShopCar.getData().get(position).getGoodsSkuNum()+1+"",this);

                        adapterShopCar.getData().get(position).setGoodsSkuNum(adapterShopCar.getData().get(position).getGoodsSkuNum()+1);
                        adapterShopCar.notifyDataSetChanged();
                        double money1=0.00;
                        for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                            if (adapterShopCar.getData().get(i).isSelect()){
                                money1= BigDecimalUtils.add(money1,BigDecimalUtils.mul(adapterShopCar.getData().get(i).getSkuSalesPrice(),adapterShopCar.getData().get(i).getGoodsSkuNum(),2),2);
                            }
                        }
                        tvMoney.setText("￥"+money1);
                    }else {
                        showToast("库存不足");
                    }
                    break;
                case R.id.bt_reduce:
                    // The quantity never drops below 1 here: at 1 the click does nothing. A row
                    // already above its inventory gets a toast instead of being lowered.
                    if (adapterShopCar.getData().get(position).getGoodsSkuNum()>1){
                        if (adapterShopCar.getData().get(position).getGoodsSkuNum()>adapterShopCar.getData().get(position).getSkuInventory()){
                            showToast("库存不足");
                            return;
                        }
                        shopApi.addShopCar("N",adapterShopCar.getData().get(position).getGoodsId(),adapterShopCar.getData().get(position).getGoodsSkuId(),adapterShopCar.getData().get(position).getGoodsSkuNum()-1+"",this);
                        adapterShopCar.getData().get(position).setGoodsSkuNum(adapterShopCar.getData().get(position).getGoodsSkuNum()-1);
                        adapterShopCar.notifyDataSetChanged();
                        double money2=0.00;
                        for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                            if (adapterShopCar.getData().get(i).isSelect()){
                                money2= BigDecimalUtils.add(money2,BigDecimalUtils.mul(adapterShopCar.getData().get(i).getSkuSalesPrice(),adapterShopCar.getData().get(i).getGoodsSkuNum(),2),2);
                            }
                        }
                        tvMoney.setText("￥"+money2);
                    }
                    break;
                case R.id.tv_delete:
                    // The row is read before remove(position), because after the removal that
                    // position points at the next row. The row is removed locally at once, without
                    // waiting for the delete reply.
                    shopApi.deleteShopCar(adapterShopCar.getData().get(position).getShoppingCartSubId(),this);

                    adapterShopCar.remove(position);
                    double money4=0.00;
                    for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                        if (adapterShopCar.getData().get(i).isSelect()){
                            money4= BigDecimalUtils.add(money4,BigDecimalUtils.mul(adapterShopCar.getData().get(i).getSkuSalesPrice(),adapterShopCar.getData().get(i).getGoodsSkuNum(),2),2);
                        }
                    }
                    tvMoney.setText("￥"+money4);
                    cbCheckall.setChecked(adapterShopCar.isCheckAll());
                    break;
                // Opens a numeric input prefilled with the current quantity. The input callback is
                // empty; all the work happens when the positive button is pressed.
                case R.id.tv_num:
                    new MaterialDialog.Builder(this).
                            title("输入商品数量")
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .input("", adapterShopCar.getData().get(position).getGoodsSkuNum()+"", false, (dialog, input) -> {
                            })
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                int i;
                                try {
                                    i = Integer.parseInt(dialog.getInputEditText().getText().toString());
                                } catch (NumberFormatException e) {
                                    showToast("库存不足");
                                    return;
                                }
                                // Zero or a negative value is ignored with no message, and a value
                                // above the inventory shows the toast. With inventory 10, input 12
                                // is rejected and input 7 passes.
                                if (i<=0){
                                    return;
                                }else {
                                    if (i>adapterShopCar.getData().get(position).getSkuInventory()){
                                        showToast("库存不足");
                                        return;
                                    }
                                }
                                // Sends the typed value as the new quantity, then stores it on the
                                // row and recomputes the total in the same way as the other
                                // handlers.
                                shopApi.addShopCar("N",adapterShopCar.getData().get(position).getGoodsId(),adapterShopCar.getData().get(position).getGoodsSkuId(),i+"",this);
                                adapterShopCar.getData().get(position).setGoodsSkuNum(Integer.parseInt(dialog.getInputEditText().getText().toString()));
                                adapterShopCar.notifyDataSetChanged();
                                double money3=0.00;
                                for (int a = 0; a < adapterShopCar.getData().size(); a++) {
                                    if (adapterShopCar.getData().get(a).isSelect()){
                                        money3= BigDecimalUtils.add(money3,BigDecimalUtils.mul(adapterShopCar.getData().get(a).getSkuSalesPrice(),adapterShopCar.getData().get(a).getGoodsSkuNum(),2),2);
                                    }
                                }
                                tvMoney.setText("￥"+money3);
                            })
                            .cancelable(true)
                            .show();
                    break;
                // Tapping the image opens the product page, keyed by the row's SKU id under "id",
                // the same key ShopCateFgt uses.
                case R.id.iv_icon:
                    Bundle bundle=new Bundle();
                    bundle.putString("id",adapterShopCar.getData().get(position).getGoodsSkuId());
                    startActivity(GoodsDetailsAty.class,bundle);
                    break;
            }
        });
    }





    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Loads the cart list; the shoppingCarList branch of onHttpSucceed handles the reply.
        shopApi.shopCar(this);
    }

    /**
     * Replies are told apart by a substring of their URL. Each branch runs only when the generic
     * Body parse reports code "0"; other codes are dropped here with no message.
     */
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/shopping/cart/shoppingCarList")){
                // Parsed a second time, with Gson, into the list type; setNewData replaces all
                // current rows.
                ShopCarListBody body1 = gson.fromJson(response.body(), ShopCarListBody.class);
                adapterShopCar.setNewData(body1.getData());
            }
            if (response.url().contains("/appApi/shopping/cart/addInfo")){
                ;
            }

            // After the cart is emptied, the total label is reset directly and the list is fetched
            // again, so the rows shown match the server.
            if (response.url().contains("/appApi/shopping/cart/emptyShoppingCar")){
                tvMoney.setText("￥0.0");
                showToast(body.getMsg());
                shopApi.shopCar(this);
            }

        }
    }

    /**
     * Collects the selected rows in list order and passes them to ConfirmOrderAty. The
     * isExistCheck guard shows a toast when nothing is selected.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!adapterShopCar.isExistCheck()){
                    showToast("请选择商品");
                    return;
                }
                List<ConfirmOrderBody> dataBeans=new ArrayList<>();
                for (int i = 0; i < adapterShopCar.getData().size(); i++) {
                    if (adapterShopCar.getData().get(i).isSelect()){
                        dataBeans.add(adapterShopCar.getData().get(i));
                    }
                }
                if (dataBeans.size()>0){
                    Bundle bundle=new Bundle();
                    // The flag comes from the adapter's own check over its rows. The ArrayList of
                    // selected rows is passed through the Serializable cast.
                    bundle.putBoolean("isReturnMallCoinGood",adapterShopCar.isExitReturnMallCurrencyImmediately());
                    bundle.putSerializable("data", (Serializable) dataBeans);
                    startActivity(ConfirmOrderAty.class,bundle);
                }
                break;
        }
    }
    /**
     * Builds the empty-cart view. Its button opens ShopAty and finishes this screen, so the empty
     * cart is closed rather than kept underneath.
     */
    private View emptyView(){
        View view1= LayoutInflater.from(this).inflate(R.layout.empty_shopcar,null);
        SuperButton superButton=view1.findViewById(R.id.bt_goaround);
        superButton.setOnClickListener(v->{
            startActivity(ShopAty.class);
            finish();
        });
        return view1;
    }


}
