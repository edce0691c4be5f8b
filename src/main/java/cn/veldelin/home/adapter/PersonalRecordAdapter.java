/*
 * Activity-hosted form of the grouped fishing-record list. Each group row has a name header and a
 * nested MeasureListView. The nested list is filled by a fresh PersonalRecordChildAdapter built
 * from the same activity. The header background is set first from the row position and then from
 * the item's background resource.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PersonalRecordBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;

public class PersonalRecordAdapter extends Adapter<PersonalRecordBody, PersonalRecordAdapter.ViewHolder> {
    public PersonalRecordAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The position-based header style is applied before the text and the item's own background
        // resource are set.
        showNameState(holder,position);
        holder.tv_name.setText(getItem(position).getName());
        holder.tv_name.setBackgroundResource(getItem(position).getBackground());
        // A new child adapter is made for every bind and attached before setItems, so a recycled
        // row never keeps the previous group's children.
        PersonalRecordChildAdapter adapter = new PersonalRecordChildAdapter(getActivity());
        holder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getChild());
    }

    @Override
    public ViewHolder onCreateHolder(View inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_personal_record, parent));
    }

    /**
     * Holder for one group: the header label and nested list, injected from item_personal_record.
     */
    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.mlv_content)
        private MeasureListView mlv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Maps positions 0, 1 and 2 to purple, cyan and orange top-rounded drawables; higher positions
     * get no change here.
     */
    private void showNameState(ViewHolder holder, int position) {
        if (position == 0) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_radius_top_8_purple);
        }
        if (position == 1) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_radius_top_8_cyan);
        }
        if (position == 2) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_radius_top_8_orange);
        }
    }
}
