/*
 * Shows editable fishing-position rows, each with a district and a fishing count, plus one row
 * flagged isAdd whose icon inserts new rows; the icons on the other rows delete their row.
 * onBindView fills both EditTexts from the row's body and attaches fresh InputListener watchers.
 * These watchers copy typed text back into that body, so the adapter's items hold the latest
 * input. Before each insert, positionCount is checked against the cap, and distributionList later
 * turns the filled rows into JSON. Inserts go to getCount() - 1, so the add row is expected to
 * stay last.
 */
package cn.veldelin.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.veldelin.home.R;
import cn.veldelin.home.body.FishPlacePositionBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.json.JsonParser;
import com.android.widget.Adapter;

public class FishPlacePositionAdapter extends Adapter<FishPlacePositionBody,FishPlacePositionAdapter.ViewHolder> {
    /**
     * Cap that positionCount is compared with before a new row is inserted.
     */
    private int POSITION_MAX_NUM=50;
    public FishPlacePositionAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {

        // Tags record which row the holder now shows, for example 1007 and 2007 for row 7.
        // InputListener writes only while the tag still equals its own position plus the same
        // offset.
        holder.et_area.setTag(position+1000);
        holder.et_number.setTag(position+2000);


        /**
         * 加载默认值数据
         */
        holder.et_area.setText(getItem(position).getDistrict());
        holder.et_number.setText(getItem(position).getTotalNumberOfFishing());
        /**
         * 新增
         */
        holder.iv_add.setImageResource(getItem(position).isAdd() ? R.mipmap.ic_item_add : R.mipmap.ic_red_close);
        // The lambda captures this bind's position. After an insert, notifyDataSetChanged rebinds
        // every row, which refreshes the captured positions.
        holder.iv_add.setOnClickListener(view -> {
            if (getItem(position).isAdd()) {

                // Counts only inserted rows (isAdd false) with both fields filled. The test is strictly
                // greater, so adding still works at exactly 50.
                if(positionCount()>POSITION_MAX_NUM){
                    getActivity().showToast("已达上限");
                    return;
                }

                FishPlacePositionBody body = new FishPlacePositionBody();
                body.setAdd(false);
                // The new body goes just before the last item, the add row. For example, with 3
                // items it lands at index 2.
                getItems().add(getCount() - 1, body);
                notifyDataSetChanged();
            } else {
                removeItem(position);
            }
        });


        // Drops the watchers from the previous bind; without this, each rebind would stack another
        // watcher on the same EditText.
        if (holder.areaListener != null) {
            holder.et_area.removeTextChangedListener(holder.areaListener);
            holder.et_number.removeTextChangedListener(holder.numberListener);
        }
        holder.areaListener = new InputListener(this,holder.et_area,holder,position);
        holder.numberListener = new InputListener(this,holder.et_number,holder,position);
        holder.et_area.addTextChangedListener(holder.areaListener);
        holder.et_number.addTextChangedListener(holder.numberListener);

    }

    @Override
    public ViewHolder onCreateHolder(View itemView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_fish_position, parent));
    }


    /**
     * Half-filled rows add nothing to the count: a row with a district but an empty count is
     * skipped.
     */
    private int positionCount(){
        int i=0;
        for (int j = 0; j < getCount(); j++) {
            if(!getItem(j).isAdd() &&
                    !TextUtils.isEmpty(getItem(j).getDistrict())&&!TextUtils.isEmpty(getItem(j).getTotalNumberOfFishing())){
                i++;
            }
        }
        return i;
    }

    /**
     * 清楚不完整的数据
     * @return
     */
    public String distributionList(){
        // Leaves out rows missing a district or a count, and serializes the complete rows to JSON.
        // The adapter's own list is not changed.
        List<FishPlacePositionBody> complete = new ArrayList<>();
        // The filter does not check isAdd, so the add row is serialized too if both its fields
        // hold text. Example: rows ("A","3"), ("B","") and an empty add row give a list with only
        // the first row.
        for (int j = 0; j < getCount(); j++) {
            if(!(TextUtils.isEmpty(getItem(j).getDistrict())
                    ||TextUtils.isEmpty(getItem(j).getTotalNumberOfFishing()))
                    ){
                complete.add(getItem(j));
            }

        }
        return JsonParser.parseObject(complete);
    }

    /**
     * Each instance is tied to one row and one EditText. The view's id picks which body field
     * afterTextChanged updates, and the holder's current tags decide whether the write still
     * belongs to this row.
     */
    private class InputListener implements TextWatcher {

        private ViewHolder holder;
        private View view;
        private FishPlacePositionAdapter adapter;
        private int position;

        public InputListener(FishPlacePositionAdapter adapter,View view, ViewHolder holder,int position) {
            this.holder = holder;
            this.view = view;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The tags are read at change time rather than stored at construction, so they reflect
            // the holder's latest bind.
            int area = (int) holder.et_area.getTag();
            int number = (int) holder.et_number.getTag();

            if (view.getId() == R.id.et_area) {
                if(area==position+1000){
                    adapter.getItem(position).setDistrict(s.toString());
                }
            }

            if (view.getId() == R.id.et_number) {
                if(number==position+2000){
                    adapter.getItem(position).setTotalNumberOfFishing(s.toString());
                }

            }
        }
    }

    public class ViewHolder extends Adapter.ViewHolder{

        @ViewInject(R.id.et_area)
        private EditText et_area;
        @ViewInject(R.id.et_number)
        private EditText et_number;
        @ViewInject(R.id.iv_add)
        private ImageView iv_add;
        /**
         * Watchers attached at the last bind, kept so the next bind can remove them.
         */
        private InputListener areaListener;
        private InputListener numberListener;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
