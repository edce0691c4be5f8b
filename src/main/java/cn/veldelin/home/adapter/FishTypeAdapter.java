/*
 * Shows fish types as toggle chips. Tapping a chip flips its isCheck flag and redraws the list;
 * the checked state picks a blue filled or gray outlined background with white or dark text.
 * checkItems joins the checked names into one display string.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.FishTypeBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class FishTypeAdapter extends Adapter<FishTypeBody,FishTypeAdapter.ViewHolder> {

    public FishTypeAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        holder.tv_name.setBackgroundResource(getItem(position).isCheck()? R.drawable.shape_radius_3_blue :R.drawable.shape_stroke_radius_3_graybe);
        holder.tv_name.setTextColor(Color.parseColor(getItem(position).isCheck()?"#FFFFFF":"#222222"));
        holder.tv_name.setText(getItem(position).getName());
        holder.tv_name.setOnClickListener(view -> {
            // Flips the flag on the stored body, then notifyDataSetChanged makes every chip redraw
            // its colors from the new state.
            getItems().get(position).setCheck(!getItem(position).isCheck());
            notifyDataSetChanged();
        });
    }

    @Override
    public ViewHolder onCreateHolder(View itemView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_fish_type, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder{

        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        public ViewHolder(View itemView) { super(itemView); }
    }

    /**
     * Joins names with "、" and then cuts the separator after the last one. Checked A and C give
     * "A、C、" and then "A、C"; with nothing checked the result is "".
     */
    public String checkItems(){
        StringBuffer sb=new StringBuffer("");
        for (int i = 0; i < getCount(); i++) {
            if(getItem(i).isCheck()){
                sb.append(getItem(i).getName()).append("、");
            }
        }

        if(sb.toString().contains("、")){
            // lastIndexOf finds the trailing separator even if a name itself contains "、", because
            // that separator was appended last.
            sb.deleteCharAt(sb.lastIndexOf("、"));
        }

        return sb.toString();
    }
}
