/*
 * Inflates item_return_fish_pay rows for the fish return payment list; onBindView sets no view
 * content, so each row shows its layout as inflated.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ReturnFishPayBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.ShapeButton;
import com.android.widget.RecyclerAdapter;

/**
 * 回鱼缴费
 */
public class ReturnFishPayAdapter extends RecyclerAdapter<ReturnFishPayBody, ReturnFishPayAdapter.ViewHolder> {
    public ReturnFishPayAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {

    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_return_fish_pay,parent));
    }

    /**
     * The count is fixed at ten and does not depend on the item list, so ten rows are created even
     * when no items are set.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder{

        @ViewInject(R.id.tv_no)
        private TextView tv_no;
        @ViewInject(R.id.tv_pay_time)
        private TextView tv_pay_time;
        @ViewInject(R.id.tv_end_time)
        private TextView tv_end_time;
        @ViewInject(R.id.btn_return)
        private ShapeButton btn_return;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
