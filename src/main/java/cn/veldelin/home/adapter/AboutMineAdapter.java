/*
 * Lists AboutMineBody items as toggleable tags. A checked item gets white text on a blue shape,
 * and an unchecked one gets dark text in an outlined shape. Tapping a tag flips its check flag and
 * redraws the whole list. checkCount and checkItems read the same flags back, as the number of
 * checked items and as their names joined by commas.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.AboutMineBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class AboutMineAdapter extends Adapter<AboutMineBody, AboutMineAdapter.ViewHolder> {

    public AboutMineAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        holder.tv_name.setText(getItem(position).getName());
        // Both branches set color and background, so a recycled row never keeps the previous
        // item's look.
        if (getItem(position).isCheck()){
            holder.tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_name.setBackgroundResource(R.drawable.shape_radius_3_blue);
        }else {
            holder.tv_name.setTextColor(Color.parseColor("#222222"));
            holder.tv_name.setBackgroundResource(R.drawable.shape_stroke_radius_3_graybe);
        }
        // The listener uses the position from this bind. notifyDataSetChanged rebinds every row so
        // the new colors show.
        holder.tv_name.setOnClickListener(v -> {
            getItem(position).setCheck(!getItem(position).isCheck());
            notifyDataSetChanged();
        });
    }

    @Override
    public ViewHolder onCreateHolder(View itemView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_about_mine, parent));
    }


    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Counts the items whose check flag is set. The result is 0 when the list is empty.
     */
    public int checkCount(){
        int num=0;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isCheck()){
                num++;
            }
        }

        return num;
    }



    /**
     * Each checked name is appended with a trailing comma, and the last comma is then removed. For
     * example, checked A and B give "A,B," and then "A,B".
     */
    public String checkItems(){
        StringBuffer buffer=new StringBuffer();
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isCheck()){
                buffer.append(getItem(i).getName());
                buffer.append(",");
            }
        }
        // With nothing checked the buffer holds no comma, so no deletion is attempted.
        if (buffer.toString().contains(",")){
            buffer.deleteCharAt(buffer.lastIndexOf( ","));
        }

        return buffer.toString();
    }

}
