/*
 * Lists draw results, one row per PutFishDrawBody, showing a draw ordinal that starts at 1 and the
 * drawn number padded to three digits.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PutFishDrawBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.Number;
import com.android.widget.RecyclerAdapter;

import java.text.DecimalFormat;

/**
 * 放鱼抽签
 */
public class PutFishDrawAdapter extends RecyclerAdapter<PutFishDrawBody, PutFishDrawAdapter.ViewHolder> {

    /**
     * Pads to at least three digits: 7 formats as 007 and 42 as 042, while 1234 stays 1234.
     */
    private DecimalFormat format = new DecimalFormat("000");

    public PutFishDrawAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The ordinal comes from the row position, so position 0 reads as the first draw. The
        // number is converted with Number.formatInt before it is padded.
        holder.tv_number.setText("第"+(position+1)+"次");
        holder.tv_number_value.setText(format.format(Number.formatInt(getItem(position).getNumber())));
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_put_fish_draw,parent));
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder{

        @ViewInject(R.id.tv_number)
        private TextView tv_number;
        @ViewInject(R.id.tv_number_value)
        private TextView tv_number_value;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
