/*
 * Binds fishing-ground search results to the same adapter_hekeng_search layout that
 * HeKengListAdapter uses, filling the image, name, status badge, prices, phone and distance. The
 * VIP badge is hidden on every row.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.body.VeldeLinListBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.android.utils.Number;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class HeKengSearchAdapter extends BaseQuickAdapter<VeldeLinListBody.DataBean, BaseViewHolder> {

    private Context context;

    public HeKengSearchAdapter(Context context) {
        super(R.layout.adapter_hekeng_search);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VeldeLinListBody.DataBean item) {
        // The image prefix is read from the stored BASE_PIC_URL setting on each bind; an unset
        // value leaves only the relative imgUri.
        String url = DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getImgUri();
        ImageLoader.show(context, url, helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getFishingGroundName());
        helper.getView(R.id.iv_isvip).setVisibility(View.GONE);
        // Status "1" makes the badge visible with the open image, as HeKengListAdapter shows it,
        // while "2" and "3" set their images.
        if (item.getFishingGroundDynamic().equals("1")) {
            helper.setImageResource(R.id.iv_opening,R.mipmap.ic_opening);
            helper.getView(R.id.iv_opening).setVisibility(View.VISIBLE);
        } else if (item.getFishingGroundDynamic().equals("2")) {
            helper.setImageResource(R.id.iv_opening,R.mipmap.ic_xiuzhengzhong);
        } else if (item.getFishingGroundDynamic().equals("3")) {
            helper.setImageResource(R.id.iv_opening,R.mipmap.ic_stoping);
        }
        helper.setText(R.id.tv_price, item.getPutFishAmount() + "元/" + item.getPutFishHours() + "小时");
        // Unlike HeKengListAdapter, this shows the no-put-fish amount without Price.format,
        // exactly as the body returns it.
        helper.setText(R.id.tv_tv_price, item.getNoPutFishAmount() + "元/" + item.getNoPutFish() + "小时");
        // When Null.isNull accepts the back-fish amount, the line reads "不回鱼" instead of a price.
        helper.setText(R.id.tv_hy_price, Null.isNull(item.getBackFishAmount()) ? "不回鱼" : item.getBackFishAmount() + "元/斤");
        helper.setText(R.id.tv_phone, "联系电话：" + item.getFishingGroundPhone());
        // The distance is divided by 1000 and formatted with DecimalFormat "0.00": 250 shows as
        // "0.25km" and 12000 as "12.00km".
        double d = Number.formatInt(item.getDistance());
        DecimalFormat df = new DecimalFormat("0.00");
        helper.setText(R.id.tv_address, item.getFishingGroundLocation() +"距您"+ df.format(d/1000)+"km" );
    }

}
