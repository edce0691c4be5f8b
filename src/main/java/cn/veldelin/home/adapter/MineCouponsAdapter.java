/*
 * Shows a list of coupons. Each row shows the discount amount, the spending threshold and the
 * validity period. One type string set on the adapter styles every row alike. Before each row's
 * text is filled, showState picks the text colors, the tag background and the card background from
 * that type. A tap passes the row view, the item list and the position to the item listener.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.MineCouponsBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.RecyclerAdapter;

public class MineCouponsAdapter extends RecyclerAdapter<MineCouponsBody, MineCouponsAdapter.ViewHolder> {

    /**
     * One of "1", "2" or "3", shared by all rows. It must be set before rows bind, because
     * showState calls equals on it.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MineCouponsAdapter(BaseFragment context) {
        super(context);
    }


    @Override
    public void onBindView(ViewHolder holder, int position) {
        // Style is applied before the text; it depends only on the adapter's type, not on the
        // item.
        showState(holder,type);

        holder.tv_price.setText(getItem(position).getMinus());
        // Example: a reach of 100 gives "满100元使用".
        holder.tv_condition.setText("满" + getItem(position).getReach() + "元使用");
        // Removes the midnight time from both ends of the period. A midnight timestamp keeps its
        // date part and the space that came before the time.
        holder.tv_date.setText("有效期：" + getItem(position).getUseStartTime().replace("00:00:00","") + " - " + getItem(position).getUseEndTime().replace("00:00:00",""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(holder.itemView, getItems(), position);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_coupons, parent));
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder {

        @ViewInject(R.id.ll_price)
        private LinearLayout ll_price;

        @ViewInject(R.id.rl_item)
        private RelativeLayout rl_item;

        @ViewInject(R.id.tv_price_tag)
        private TextView tv_price_tag;

        @ViewInject(R.id.tv_price)
        private TextView tv_price;

        @ViewInject(R.id.tv_condition)
        private TextView tv_condition;

        @ViewInject(R.id.tv_date)
        private TextView tv_date;

        @ViewInject(R.id.tv_type)
        private TextView tv_type;

        public ViewHolder(View view) {
            super(view);
        }
    }



    /**
     * Three separate checks: "1" is the blue style, while "2" and "3" both use gray text and
     * differ only in the card background. Any other value changes nothing, so a recycled holder
     * keeps the style it had before.
     */
    public void showState(ViewHolder holder,String type){
        if(type.equals("1")){
            holder.tv_price_tag.setTextColor(Color.parseColor("#67A4F2"));
            holder.tv_price.setTextColor(Color.parseColor("#67A4F2"));
            holder.tv_type.setBackgroundResource(R.drawable.shape_radius_90_bluef4);
            holder.rl_item.setBackgroundResource(R.mipmap.ic_coupons_normal);

        }

        if(type.equals("2")){
            holder.tv_price_tag.setTextColor(Color.parseColor("#999999"));
            holder.tv_price.setTextColor(Color.parseColor("#999999"));
            holder.tv_type.setBackgroundResource(R.drawable.shape_radius_90_gray99);
            holder.rl_item.setBackgroundResource(R.mipmap.ic_coupons_used);

        }

        if(type.equals("3")){
            holder.tv_price_tag.setTextColor(Color.parseColor("#999999"));
            holder.tv_price.setTextColor(Color.parseColor("#999999"));
            holder.tv_type.setBackgroundResource(R.drawable.shape_radius_90_gray99);
            holder.rl_item.setBackgroundResource(R.mipmap.ic_conpous_oveduce);

        }

    }
}
