/*
 * Lists fishing districts, each with a header and a nested child list of its seats that can be
 * expanded or collapsed. Each bind builds a new SelectDrawNumFishPositionChildAdapter and gives it
 * the shared district list, so seat selections are stored on the body objects. After the user
 * picks seats, checkCount, getCheckItemPutFishFishingPositionId and checkItems read those flags
 * back, all walking the districts and seats in the same order.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SelectDrawNumFishPositionBody;
import cn.veldelin.home.body.SelectDrawNumFishPositionChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;

import org.json.JSONObject;

/**
 * 类名：SelectDrawNumPositionAdapter
 */
public class SelectDrawNumPositionAdapter extends Adapter<SelectDrawNumFishPositionBody, SelectDrawNumPositionAdapter.ViewHolder> {
    public SelectDrawNumPositionAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_select_draw_num_fish_position, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.mlv_content)
        private MeasureListView mlv_content;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        holder.tv_name.setText(getItem(position).getDistrict() + "区，本区共计钓位" + getItem(position).getCount() + "个");
        // A new child adapter is built on every bind and is never reused. Its wiring must happen
        // before setItems, because the rows it binds read the parent list and position.
        SelectDrawNumFishPositionChildAdapter adapter = new SelectDrawNumFishPositionChildAdapter(getActivity());
        adapter.setParent(getItems());
        adapter.setParentPosition(position);
        adapter.setParentAdapter(this);
        holder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getId2Dtos());
        // The nested list is shown only while the district's isExtends flag is true. The flag
        // lives on the body, so it persists across rebinds.
        holder.mlv_content.setVisibility(getItem(position).isExtends()?View.VISIBLE:View.GONE);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header flips the flag, and notifyDataSetChanged rebinds every
                // district. That also rebuilds each child adapter.
                getItem(position).setExtends(!getItem(position).isExtends());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 检测已经选择的item
     */
    public int checkCount() {
        // Counts checked seats over every district. Nothing in this class limits how many seats
        // can be checked.
        int count=0;
        for (int i = 0; i < getCount(); i++) {
            for (int j = 0; j < getItem(i).getId2Dtos().size(); j++) {
                if (getItem(i).getId2Dtos().get(j).isCheck()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取第一个已选择item的放鱼钓位id
     */
    public String getCheckItemPutFishFishingPositionId() {
        // Scans district by district and seat by seat and returns the id of the first checked
        // seat, or an empty string when no seat is checked.
        for (int i = 0; i < getCount(); i++) {
            for (int j = 0; j < getItems().get(i).getId2Dtos().size(); j++) {
                if (getItems().get(i).getId2Dtos().get(j).isCheck()) {
                    return getItems().get(i).getId2Dtos().get(j).getPutFishFishingPositionId();
                }
            }
        }
        return "";
    }

    /**
     * 提交钓位状态更改数据
     */
    public String checkItems() {
        // Builds a JSON array by hand with one object per seat of every district. Only the cancel
        // reason is escaped through JSONObject.quote; status and id are wrapped in plain quotes.
        StringBuffer buffer=new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < getCount(); i++) {
            for (int j = 0; j < getItems().get(i).getId2Dtos().size(); j++) {
                //{"cancelFishingPositionReason":"","fishingPositionStatus":"C","putFishFishingPositionId":"-1"}
                boolean check = getItems().get(i).getId2Dtos().get(j).isCheck();
                String C="C";//选中的钓位提交为C
                buffer.append("{");
                buffer.append("\"cancelFishingPositionReason\":");
                buffer.append(JSONObject.quote(getItems().get(i).getId2Dtos().get(j).getCancelFishingPositionReason()));
                buffer.append(",");
                buffer.append("\"fishingPositionStatus\":");
                // A checked seat is submitted with status C, and an unchecked seat keeps its
                // current status.
                buffer.append("\""+ (check ? C : getItems().get(i).getId2Dtos().get(j).getFishingPositionStatus())+"\"");
                buffer.append(",");
                buffer.append("\"putFishFishingPositionId\":");
                buffer.append("\""+ getItems().get(i).getId2Dtos().get(j).getPutFishFishingPositionId()+"\"");
                buffer.append("}");
                buffer.append(",");
            }
        }
        buffer.append("]");
        StringBuffer buffer1=null;
        // Every object is followed by a comma, so two seats build [{..},{..},]. Deleting the
        // character at length minus 2 removes that last comma. With no seats the text is [], which
        // does not end with ,] and is returned unchanged.
        if(buffer.toString().endsWith(",]")){
            buffer1 = new StringBuffer(buffer).deleteCharAt(buffer.length() - 2);
        }
        return buffer1==null?buffer.toString():buffer1.toString();
    }
}
