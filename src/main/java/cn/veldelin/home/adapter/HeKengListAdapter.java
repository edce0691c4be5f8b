/*
 * Fills adapter_hekeng_search rows with fishing-ground listings: image, name, status badge, three
 * price lines, phone, and location with distance. The VIP badge is hidden on every row. The status
 * code "1", "2" or "3" picks one of three badge images.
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
import com.android.utils.Price;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class HeKengListAdapter extends BaseQuickAdapter<VeldeLinListBody.DataBean, BaseViewHolder> {

    private Context context;

    public HeKengListAdapter(Context context) {
        super(R.layout.adapter_hekeng_search);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VeldeLinListBody.DataBean item) {
        String url = DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getImgUri();
        ImageLoader.show(context, url, helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getFishingGroundName());
        helper.getView(R.id.iv_isvip).setVisibility(View.GONE);
        // Any other status value sets no image on iv_opening.
        if (item.getFishingGroundDynamic().equals("1")) {
            helper.setImageResource(R.id.iv_opening,R.mipmap.ic_opening);
        } else if (item.getFishingGroundDynamic().equals("2")) {
            helper.setImageResource(R.id.iv_opening,R.mipmap.ic_xiuzhengzhong);
        } else if (item.getFishingGroundDynamic().equals("3")) {
            helper.setImageResource(R.id.iv_opening,R.mipmap.ic_stoping);
        }
        helper.setText(R.id.tv_price, item.getPutFishAmount() + "元/" + item.getPutFishHours() + "小时");
        // Only the no-put-fish amount goes through Price.format; the other amounts are shown as
        // the body returns them.
        helper.setText(R.id.tv_tv_price, Price.format(item.getNoPutFishAmount()) + "元/" + item.getNoPutFish() + "小时");
        // A back-fish amount that Null.isNull rejects shows "不回鱼" instead of a price per jin.
        helper.setText(R.id.tv_hy_price, Null.isNull(item.getBackFishAmount()) ? "不回鱼" : item.getBackFishAmount() + "元/斤");
        helper.setText(R.id.tv_phone, "联系电话：" + item.getFishingGroundPhone());
        // The distance is divided by 1000 and shown with two decimals: 1534 becomes "1.53km" and 0
        // becomes "0.00km".
        double d = Number.formatInt(item.getDistance());
        DecimalFormat df = new DecimalFormat("0.00");
        helper.setText(R.id.tv_address, item.getFishingGroundLocation() +"距您"+ df.format(d/1000)+"km" );
    }

    /**
     * Maps null, empty and the literal text "null" to "0"; any other string comes back unchanged.
     */
    private String intValue(String s) {
        if (s == null || s.length() == 0) {
            return "0";
        } else {
            if (s.equals("null")) {
                return "0";
            } else {
                return s;
            }
        }
    }

}
