/*
 * Shows each generated lottery command as one line of text, with one row per CreateTokenBody in a
 * list hosted by a fragment.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.CreateTokenBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class CreateTokenAdapter extends Adapter<CreateTokenBody, CreateTokenAdapter.ViewHolder> {

    public CreateTokenAdapter(BaseFragment f) {
        super(f);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // Only the command string is bound here, and the rows get no click handling.
        holder.tv_token.setText(getItem(position).getLotteryCommand());
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_create_token, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_token)
        private TextView tv_token;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
