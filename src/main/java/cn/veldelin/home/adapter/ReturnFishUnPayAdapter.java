/*
 * Backs a RecyclerView list in which each row is inflated from item_return_fish_unpay and exposes
 * a state label and a return button through annotation-injected views. The holder only looks up
 * the two views, and onBindView writes nothing into them. The row count is fixed rather than taken
 * from the items.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ReturnFishUnPayBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.ShapeButton;
import com.android.widget.RecyclerAdapter;

public class ReturnFishUnPayAdapter extends RecyclerAdapter<ReturnFishUnPayBody, ReturnFishUnPayAdapter.ViewHolder> {

    public ReturnFishUnPayAdapter(BaseActivity activity) {
        super(activity);
    }


    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int i) {
        return new ViewHolder(createView(R.layout.item_return_fish_unpay,parent));
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder{

        @ViewInject(R.id.tv_state)
        private TextView tv_state;
        @ViewInject(R.id.btn_return)
        private ShapeButton btn_return;

        public ViewHolder(View view) {
            super(view);
        }

    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever items have been set, so ten copies of the layout are shown.
        return 10;
    }
}
