/*
 * Lists anglers on the fish return screen, one row per ReturnFishBody. Each row shows the return
 * status, avatar, nickname, payment time, end time and seat. A button opens CheckFishFriendInfoAty
 * with the return application, user and sign-up IDs, and the button is hidden once the return is
 * final.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.ReturnFishBody;
import cn.veldelin.home.mine.CheckFishFriendInfoAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.ShapeButton;
import com.android.widget.Adapter;

public class ReturnFishAdapter extends Adapter<ReturnFishBody, ReturnFishAdapter.ViewHolder> {
    public ReturnFishAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // Status codes map to labels: Y is a final return, N a midway return and W no return yet.
        // Any other code leaves tv_status with the text it already had.
        String status = getItem(position).getFinalBackFish();
        if (status.equals("Y")) {
            holder.tv_status.setText("已最终回鱼");
        }

        if (status.equals("N")) {
            holder.tv_status.setText("已中途回鱼");
        }
        if (status.equals("W")) {
            holder.tv_status.setText("未回鱼");
        }

        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(position).getHeadPortraitUri(), holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(position).getNickname());
        holder.tv_pay_time.setText("缴费时间: " + getItem(position).getPayTime());
        holder.tv_end_time.setText("垂钓结束时间: " + getItem(position).getFishingEndTime());

        // District 0 together with number 0 means no seat is set. Otherwise the seat reads as
        // district then number, so district 3 with number 12 gives 3区12号.
        if (getItem(position).getDistrict().equals("0") && getItem(position).getNumber().equals("0")) {
            holder.tv_fish_position.setText("钓位号：未设置");
        } else {
            holder.tv_fish_position.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");
        }


        holder.btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //初始化参数
                Bundle bundle = new Bundle();
                // The three IDs come from the item at the position captured in this bind.
                bundle.putString("backFishApplyId", getItem(position).getBackFishApplyId());
                bundle.putString("dyUserId", getItem(position).getUserId());
                bundle.putString("putFishSignUpId", getItem(position).getPutFishSignUpId());
                getActivity().startActivity(CheckFishFriendInfoAty.class, bundle);
            }
        });
        // Set on every bind, so a recycled row shows or hides the button according to its own
        // item.
        holder.btn_return.setVisibility(status.equals("Y") ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_return_fish, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_fish_position)
        private TextView tv_fish_position;
        @ViewInject(R.id.tv_pay_time)
        private TextView tv_pay_time;
        @ViewInject(R.id.tv_end_time)
        private TextView tv_end_time;
        @ViewInject(R.id.btn_return)
        private ShapeButton btn_return;
        @ViewInject(R.id.tv_status)
        private TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
