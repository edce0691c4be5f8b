/*
 * Fills one follower row with a round avatar, the user name and follow, fan and post counts. The
 * focus button's label and its action both depend on whether followStatus is "2". In that case the
 * button reads 相互关注, and a tap calls PersonalApi.cancelFocus. Otherwise it reads 关注, and a tap
 * shows a loading dialog and then calls follow. Tapping the avatar opens PersonalHomePageAty for
 * the followUserId.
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
import cn.veldelin.home.body.FansBody;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.utils.Number;
import com.android.widget.Adapter;

public class FansAdapter extends Adapter<FansBody, FansAdapter.ViewHolder> {
    private PersonalApi personalApi = new PersonalApi();

    public FansAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, int i) {
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(i).getHeadPortraitUri(), holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(i).getUserName());
        // Each count goes through Number.formatIntStr before display, and the three labels are
        // separated by five spaces.
        holder.tv_detail.setText("关注:" + Number.formatIntStr(getItem(i).getFocus()) + "     粉丝:" + Number.formatIntStr(getItem(i).getFans()) + "     发帖:" + Number.formatIntStr(getItem(i).getPost()));

        // followStatus must not be null, because equals is called on it both here and in the click
        // handler.
        holder.tv_focus.setText(getItem(i).getFollowStatus().equals("2") ? "相互关注" : "关注");

        holder.tv_focus.setOnClickListener(view -> {
            // The status is checked again at tap time against the item at this position, not
            // against the label shown at bind time.
            if (getItem(i).getFollowStatus().equals("2")) {
                // Cancelling shows no loading dialog, whereas following shows one before the
                // request.
                personalApi.cancelFocus(getItem(i).getFollowUserId(), getFragment());
            } else {
                getFragment().showLoadingDialog(LoadingMode.DIALOG);
                personalApi.follow(getItem(i).getFollowUserId(), getFragment());
            }
        });

        holder.iv_head.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", getItem(i).getFollowUserId());
            getFragment().startActivity(PersonalHomePageAty.class, bundle);
        });
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_fans, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_detail)
        private TextView tv_detail;
        @ViewInject(R.id.tv_focus)
        private TextView tv_focus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
