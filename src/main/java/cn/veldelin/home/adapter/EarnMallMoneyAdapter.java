/*
 * Lists invited users, showing each one as a round avatar, a nickname and a creation time, in a
 * list hosted by an activity. Each item is a MineInviteBody.DataBean. Binding only sets images and
 * text and attaches no click handling.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.MineInviteBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class EarnMallMoneyAdapter extends Adapter<MineInviteBody.DataBean, EarnMallMoneyAdapter.ViewHolder> {
    public EarnMallMoneyAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_earn_mall_money, parent));
    }

    @Override
    public void onBindView(ViewHolder holder, int i) {
        // The avatar address is FileBaseUrl.value() followed by the item's relative path, and
        // ic_head_default is passed along as the default head image.
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(i).getHeadPortraitUri(), holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(i).getNickname());
        // The creation time string is displayed exactly as received, with no formatting.
        holder.tv_time.setText(getItem(i).getCreateTime());
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_level)
        private TextView tv_level;
        @ViewInject(R.id.tv_time)
        private TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
