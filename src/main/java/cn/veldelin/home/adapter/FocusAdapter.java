/*
 * Lists followed users for a fragment; each row shows the avatar, the user name and one line of
 * follow, fan and post counts. Tapping the follow button starts an unfollow request through
 * PersonalApi, with the fragment passed in. Tapping the avatar opens that user's personal home
 * page.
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
import cn.veldelin.home.body.FocusBody;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.utils.Number;
import com.android.widget.Adapter;

public class FocusAdapter extends Adapter<FocusBody,FocusAdapter.ViewHolder> {

    /**
     * Built once in the constructor and shared by every row's unfollow tap.
     */
    private PersonalApi personalApi;

    public FocusAdapter(BaseFragment fragment) {
        super(fragment);
        personalApi = new PersonalApi();
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The avatar URL is the FileBaseUrl prefix plus the stored head path, with ic_head_default
        // given as the fallback image.
        ImageLoader.showCircle(getContext() ,FileBaseUrl.value()+getItem(position).getHeadPortraitUri(), holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(position).getUserName());
        holder.tv_detail.setText("关注:"+ Number.formatIntStr(getItem(position).getFocus())+"     粉丝:"+Number.formatIntStr(getItem(position).getFans())+"     "+"发帖:"+Number.formatIntStr(getItem(position).getPost()) );
        holder.tv_focus.setOnClickListener(view -> {
            // Shows a dialog-style loading indicator first. Nothing in this adapter hides it or
            // removes the row after unFollow, and the request uses followId, not userId.
            getFragment().showLoadingDialog(LoadingMode.DIALOG);
            personalApi.unFollow(getItem(position).getFollowId(), getFragment());
        });

        holder.iv_head.setOnClickListener(view -> {

            Bundle bundle=new Bundle();
            // The target page receives the user's id under the "userId" key.
            bundle.putString("userId",getItem(position).getUserId());

            getFragment().startActivity(PersonalHomePageAty.class,bundle);

        });
    }

    @Override
    public ViewHolder onCreateHolder(View itemView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_focus, parent));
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
