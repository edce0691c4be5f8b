/*
 * Fills one participant row under an undrawn session with a round avatar, nickname, payment time
 * and a price line, reading every value from the item at the bound position. DrawNumberUndoAdapter
 * creates one of these adapters for each of its rows and gives it that row's getDtos() list.
 * Tapping the avatar opens PersonalHomePageAty with the participant's userId and nickname in a
 * Bundle.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.DrawNumberUndoChildBody;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class DrawNumberChildUndoAdapter extends Adapter<DrawNumberUndoChildBody, DrawNumberChildUndoAdapter.ViewHolder> {

    public DrawNumberChildUndoAdapter(BaseFragment fragment){
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The avatar address is FileBaseUrl.value() with the item's relative head portrait path
        // appended, and R.mipmap.ic_head_default is passed along as the default head image.
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(position).getHeadPortraitUri(), holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(position).getNickname());
        holder.tv_date.setText("缴费时间：" + getItem(position).getPayTime());
        // A payStatus of "2" replaces the amount with the 通过口令加入 label. getPayStatus() must not be
        // null, because equals is called on it.
        if (getItem(position).getPayStatus().equals("2")) {
            holder.tv_price.setText("通过口令加入");
        } else {
            holder.tv_price.setText("缴费金额：" + getItem(position).getFishingAmount() + "元");
        }

        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The item is read again when the avatar is tapped, so the Bundle carries whatever
                // item sits at this position at that moment.
                bundle.putString("userId",getItem(position).getUserId());
                bundle.putString("userNickname",getItem(position).getNickname());
                getFragment().startActivity(PersonalHomePageAty.class,bundle);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_draw_num_undo_child, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_date)
        private TextView tv_date;
        @ViewInject(R.id.tv_price)
        private TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
