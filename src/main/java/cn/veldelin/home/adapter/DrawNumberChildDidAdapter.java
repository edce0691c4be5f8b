/*
 * Binds the participant rows nested under one draw-number group: avatar, nickname, paid amount or
 * join-by-command note, date, area and seat, and back-fish state. The owner must supply the parent
 * group list, this group's index in it and hkCurrency through the setters. The add-consumption
 * button reads the parent's fishing-ground and put-fish ids through them. Other taps open the
 * participant check page or the personal home page, or fetch the consumption record through
 * ReturnFishApi behind a loading dialog.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.ReturnFishApi;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.DrawNumberDidBody;
import cn.veldelin.home.body.DrawNumberDidChildBody;
import cn.veldelin.home.mine.CheckFishFriendInfoAty;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.view.ShapeButton;
import com.android.widget.Adapter;

import java.util.List;

public class DrawNumberChildDidAdapter extends Adapter<DrawNumberDidChildBody, DrawNumberChildDidAdapter.ViewHolder> {

    /**
     * Passed unchanged to the add-consumption dialog and read nowhere else in this adapter.
     */
    private String hkCurrency;
    /**
     * Index into parent of the group these rows belong to; together with parent, it supplies the
     * fishing-ground and put-fish ids for a new consumption.
     */
    private int parentPosition;
    private List<DrawNumberDidBody> parent;

    public void setHkCurrency(String hkCurrency) {
        this.hkCurrency = hkCurrency;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public List<DrawNumberDidBody> getParent() {
        return parent;
    }

    public void setParent(List<DrawNumberDidBody> parent) {
        this.parent = parent;
    }

    public DrawNumberChildDidAdapter(BaseFragment f) {
        super(f);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(position).getHeadPortraitUri(), holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(position).getNickname());
        // Pay status "2" shows the join-by-command text instead of an amount, and any other status
        // shows the fishing amount with 元 appended.
        if (getItem(position).getPayStatus().equals("2")) {
            holder.tv_price.setText("通过口令加入");
        } else {
            holder.tv_price.setText(getItem(position).getFishingAmount() + "元");
        }
        holder.tv_date.setText(getItem(position).getCreateTime());
        // Area and seat combine into one label; for example, district 3 and number 12 give 3区12号.
        holder.tv_area_num.setText(getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");
        // The values Y, N and W map to final, midway and no back fish, and for any other value the
        // state text is not set in this bind.
        if (getItem(position).getFinalBackFish().equals("Y")) {
            holder.tv_state.setText("最终回鱼");
        } else if (getItem(position).getFinalBackFish().equals("N")) {
            holder.tv_state.setText("中途回鱼");
        } else if (getItem(position).getFinalBackFish().equals("W")) {
            holder.tv_state.setText("未回鱼");
        }
        holder.btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The check page receives three ids: the back-fish application, the participant's
                // user id and the sign-up record.
                b.putString("backFishApplyId", getItem(position).getBackFishApplyId());
                b.putString("dyUserId", getItem(position).getDyUserId());
                b.putString("putFishSignUpId", getItem(position).getPutFishSignUpId());
                getFragment().startActivity(CheckFishFriendInfoAty.class, b);
            }
        });
        // When back fish is final (Y), the return and add buttons hide and the back-fish total
        // shows; for N, W or any other value, the reverse holds.
        holder.btn_return.setVisibility(getItem(position).getFinalBackFish().equals("Y") ? View.GONE : View.VISIBLE);
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("userId", getItem(position).getDyUserId());
                b.putString("userNickname", getItem(position).getNickname());
                getFragment().startActivity(PersonalHomePageAty.class, b);
            }
        });
        holder.tv_back_fish.setVisibility(getItem(position).getFinalBackFish().equals("Y") ? View.VISIBLE : View.GONE);
        holder.btn_add.setVisibility(getItem(position).getFinalBackFish().equals("Y") ? View.GONE : View.VISIBLE);
        // The sum is converted with Number.formatDouble, and the consumption line appears only
        // when it is positive, so a sum of 0 hides it and 12.5 shows it.
        holder.tv_consumption.setVisibility(com.android.utils.Number.formatDouble(getItem(position).getSumConsumption()) > 0 ? View.VISIBLE : View.GONE);
        holder.tv_back_fish.setText("本场回鱼：" + getItem(position).getBackFishTotalNum() + "斤");
        holder.tv_consumption.setText("本场共消费：" + getItem(position).getSumConsumption() + "元");
        holder.tv_consumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragment().showLoadingDialog(LoadingMode.DIALOG);
                // A new ReturnFishApi is created on each tap, and the request is keyed by the
                // participant's sign-up id, with the fragment passed along.
                ReturnFishApi r = new ReturnFishApi();
                r.getConsumption(getItem(position).getPutFishSignUpId(), getFragment());
            }
        });
        holder.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tap relies on setParent and setParentPosition having been called; without a
                // parent list, getParent() returns null and the tap throws NullPointerException.
                HKDialog.with(getFragment()).addConsumption(getParent().get(getParentPosition()).getFishingGroundId(),
                        hkCurrency, getParent().get(getParentPosition()).getPutFishId(), getItem(position).getDyUserId());
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_draw_num_did_child, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.btn_return)
        private ShapeButton btn_return;
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_price)
        private TextView tv_price;
        @ViewInject(R.id.tv_date)
        private TextView tv_date;
        @ViewInject(R.id.tv_area_num)
        private TextView tv_area_num;
        @ViewInject(R.id.tv_state)
        private TextView tv_state;
        @ViewInject(R.id.tv_consumption)
        private TextView tv_consumption;
        @ViewInject(R.id.tv_back_fish)
        private TextView tv_back_fish;
        @ViewInject(R.id.btn_add)
        private ShapeButton btn_add;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
