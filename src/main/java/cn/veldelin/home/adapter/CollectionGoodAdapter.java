/*
 * Binds a list of favorited goods, each row showing a rounded cover, the name, sale and original
 * prices, and monthly sales. The row's cancel button shows a loading dialog and asks PersonalApi
 * to remove that favorite, passing the host fragment along. A tap anywhere else on the row opens
 * the goods detail page for that row's SKU.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.CollectionGoodBody;
import cn.veldelin.home.shop.GoodsDetailsAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.view.ShapeButton;
import com.android.widget.Adapter;

public class CollectionGoodAdapter extends Adapter<CollectionGoodBody, CollectionGoodAdapter.ViewHolder> {

    /**
     * One PersonalApi instance serves the cancel buttons of every row in this adapter.
     */
    private PersonalApi personalApi = new PersonalApi();
    public CollectionGoodAdapter(BaseFragment f) {
        super(f);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The cover path gets the file base URL prefixed, 20 is the corner radius, and the square
        // mipmap is passed as the default image.
        ImageLoader.showRadius(getContext(), FileBaseUrl.value() + getItem(position).getGoodsCoverUri(), holder.iv_img, 20, R.mipmap.ic_square_img_default);
        holder.tv_name.setText(getItem(position).getGoodsName());
        // Both prices go through Number.formatDoubleStr before the ￥ sign is prepended, while
        // sales volume uses formatIntStr and is wrapped as 月售：N件.
        holder.tv_new_price.setText("￥" + com.android.utils.Number.formatDoubleStr(getItem(position).getGoodsSalesPrice()));
        holder.tv_old_price.setText("￥" + com.android.utils.Number.formatDoubleStr(getItem(position).getGoodsOriginalPrice()));
        holder.tv_sale_num.setText("月售：" + com.android.utils.Number.formatIntStr(getItem(position).getGoodsActualSalesVolume()) + "件");
        holder.btn_ok.setOnClickListener(v -> {
            // The dialog opens before the request is sent, and the call takes the favorite
            // record's id, whereas the detail page below is keyed by the SKU id.
            getFragment().showLoadingDialog(LoadingMode.DIALOG);
            personalApi.cancelFavoriteGoods(getItem(position).getGoodsFavoriteId(), getFragment());
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The SKU id travels to the detail activity in the bundle under the key "id".
                b.putString("id", getItem(position).getGoodsSkuId());
                getFragment().startActivity(GoodsDetailsAty.class, b);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_collection_good, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_img)
        private ImageView iv_img;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_new_price)
        private TextView tv_new_price;
        @ViewInject(R.id.tv_old_price)
        private TextView tv_old_price;
        @ViewInject(R.id.tv_sale_num)
        private TextView tv_sale_num;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
