/*
 * Lists video groups, one per PublishMrgVideoBody, each row showing a date header above a
 * MeasureGridView of that group's videos. Each bind builds a fresh
 * PublishManagementVideoChildAdapter and gives it the whole group list and this row's index. The
 * child adapter is attached to the grid and then filled with the group's subList.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.body.PublishMrgVideoBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.MeasureGridView;
import com.android.widget.Adapter;

public class PublishManagementVideoAdapter extends Adapter<PublishMrgVideoBody, PublishManagementVideoAdapter.ViewHolder> {

    private PublishApi api = new PublishApi();

    public PublishManagementVideoAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View contentView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_publish_mrg_video, parent));
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        holder.tv_date.setText(getItem(position).getDateTime());

        // A new child adapter on every bind, so no state carries over from a reused row.
        PublishManagementVideoChildAdapter adapter = new PublishManagementVideoChildAdapter(getActivity());
        // The full list and the index let the child adapter refer back to the group it shows.
        adapter.setParent(getItems());
        adapter.setParentPosition(position);
        holder.mgv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getSubList());
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_date)
        private TextView tv_date;
        @ViewInject(R.id.mgv_content)
        private MeasureGridView mgv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
