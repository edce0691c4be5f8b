/*
 * Binds saved shipping addresses: consignee, phone and detail address, plus a default marker shown
 * only when isDefault is "Y". Taps on modify and delete go to the adapter's child-click listener.
 */
package cn.veldelin.home.adapter;

import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.body.AddressListBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterMineAddress extends BaseQuickAdapter<AddressListBody.DataBean, BaseViewHolder> {

    public AdapterMineAddress() {
        super(R.layout.adapter_mineaddress);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBody.DataBean item) {
        helper.setText(R.id.tv_name,item.getConsigneeName());
        helper.setText(R.id.tv_phone,item.getPhone());

        // The else branch hides the marker again on recycled rows.
        if (item.getIsDefault().equals("Y")){
            helper.getView(R.id.iv_isdefault).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_isdefault).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_address,item.getDetailAddr());


        // Both ids are registered, so the listener must tell them apart by view id.
        helper.addOnClickListener(R.id.tv_modify).addOnClickListener(R.id.tv_delete);



    }


}
