/*
 * Lists a user's posts, each row showing the post title and its creation time. Tapping a row
 * passes that post's postsId in a Bundle and starts PostDetailsAty through the hosting fragment.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PersonalHomePagePostBody;
import cn.veldelin.home.index.PostDetailsAty;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class PersonalHomePagePostAdapter extends Adapter<PersonalHomePagePostBody, PersonalHomePagePostAdapter.ViewHolder> {
    public PersonalHomePagePostAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        holder.tv_name.setText(getItem(position).getPostsTitle());
        holder.tv_time.setText(getItem(position).getCreateTime());
        // The whole row is the click target; the listener reads the item when tapped and sends its
        // id under the key "postsId".
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("postsId",getItem(position).getPostsId());
            getFragment().startActivity(PostDetailsAty.class,bundle);
        });
    }

    /**
     * Inflates item_personal_home_page_post through createView and wraps it in a holder whose
     * fields are injected by id.
     */
    @Override
    public ViewHolder onCreateHolder(View inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_personal_home_page_post, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_time)
        private TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
