/*
 * Lists fishing districts, each with a header and an expandable nested list of its seats shown by
 * SelectFishPositionChildAdapter. Each bind gives the child adapter the shared district list and
 * its index, so the check flags and cancel reasons typed in the child rows are stored on the body
 * objects. Afterwards checkCount and checkItems walk every district's children to count the
 * selections and build the submission JSON.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SelectFishPositionBody;
import cn.veldelin.home.body.SelectFishPositionChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;

import org.json.JSONObject;

/**
 * 类名：SelectFishPositionAdapter
 */
public class SelectFishPositionAdapter extends Adapter<SelectFishPositionBody, SelectFishPositionAdapter.ViewHolder> {
    public SelectFishPositionAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_select_fish_position, parent));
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
        // A new child adapter is built on each bind. The parent list, position and adapter must be
        // set before setItems, because its binding and listeners index into them.
        SelectFishPositionChildAdapter adapter = new SelectFishPositionChildAdapter(getActivity());
        adapter.setParent(getItems());
        adapter.setParentPosition(position);
        adapter.setParentAdapter(this);
        holder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getChild());
        // Expansion state is kept on the body's isExtends flag, so it survives the full rebind
        // that notifyDataSetChanged triggers.
        holder.mlv_content.setVisibility(getItem(position).isExtends()?View.VISIBLE:View.GONE);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips only this district's flag. Every row is then rebound, and each
                // nested child adapter is rebuilt.
                getItem(position).setExtends(!getItem(position).isExtends());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 检测已经选择的item
     */
    public int checkCount() {
        // Counts checked children across all districts. The child rows toggle independently, so
        // the total can be anything from zero up to the number of seats.
        int count=0;
        for (int i = 0; i < getCount(); i++) {
            for (int j = 0; j < getItem(i).getChild().size(); j++) {
                if (getItem(i).getChild().get(j).isCheck()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 提交钓位状态更改数据
     */
    public String checkItems() {
        // Writes one object per child of every district. The typed cancel reason goes through
        // JSONObject.quote so that quotes or line breaks in user text stay valid JSON; status and
        // id are wrapped in quotes without escaping.
        StringBuffer buffer=new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < getCount(); i++) {
            for (int j = 0; j < getItems().get(i).getChild().size(); j++) {
                //{"cancelFishingPositionReason":"","fishingPositionStatus":"C","putFishFishingPositionId":"-1"}
                boolean check = getItems().get(i).getChild().get(j).isCheck();
                String C="C";//选中的钓位提交为C
                buffer.append("{");
                buffer.append("\"cancelFishingPositionReason\":");
                buffer.append(JSONObject.quote(getItems().get(i).getChild().get(j).getCancelFishingPositionReason()));
                buffer.append(",");
                buffer.append("\"fishingPositionStatus\":");
                // Checked children are sent with status C. Unchecked ones send their stored
                // status, which the child adapter sets to W when a seat is unchecked.
                buffer.append("\""+ (check ? C : getItems().get(i).getChild().get(j).getFishingPositionStatus())+"\"");
                buffer.append(",");
                buffer.append("\"putFishFishingPositionId\":");
                buffer.append("\""+ getItems().get(i).getChild().get(j).getPutFishFishingPositionId()+"\"");
                buffer.append("}");
                buffer.append(",");
            }
        }
        buffer.append("]");
        StringBuffer buffer1=null;
        // Each object is followed by a comma, so the text ends in ,] whenever at least one child
        // exists. Deleting the character at length minus 2 removes that comma, and an empty walk
        // returns [] unchanged.
        if(buffer.toString().endsWith(",]")){
            buffer1 = new StringBuffer(buffer).deleteCharAt(buffer.length() - 2);
        }
        return buffer1==null?buffer.toString():buffer1.toString();
    }
}
