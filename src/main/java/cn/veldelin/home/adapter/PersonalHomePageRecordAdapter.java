/*
 * Shows fishing records in two levels inside a fragment. Each group row has a name header and a
 * nested MeasureListView. The nested list gets a fresh PersonalHomePageRecordChildAdapter and is
 * filled with the group's child list. The header background is set from the row position and then
 * from the item's own background resource.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PersonalRecordBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;

public class PersonalHomePageRecordAdapter extends Adapter<PersonalRecordBody, PersonalHomePageRecordAdapter.ViewHolder> {
    public PersonalHomePageRecordAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The position-based header style is applied before the text and the item background are
        // set.
        showNameState(holder,position);
        holder.tv_name.setText(getItem(position).getName());
        holder.tv_name.setBackgroundResource(getItem(position).getBackground());
        // A new child adapter is made on every bind and attached before its items are set, so the
        // nested list always shows this group's children and never those of a recycled row.
        PersonalHomePageRecordChildAdapter adapter = new PersonalHomePageRecordChildAdapter(getFragment());
        holder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getChild());
    }

    @Override
    public ViewHolder onCreateHolder(View inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_personal_home_page_record, parent));
    }
    /**
     * Only positions 0, 1 and 2 get a drawable here (purple, cyan and orange top-rounded shapes);
     * any later position is left as it was.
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

    /**
     * Holder for one group: the header label and the nested list, both injected from
     * item_personal_home_page_record.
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
}
