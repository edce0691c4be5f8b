/*
 * Lists fishing grounds near the user, one row per ReturnFishSearchBody, with the ground's name
 * and its distance in metres. Tapping a row's button shows a loading dialog and asks ReturnFishApi
 * to start a fish return for that ground, passing the activity along. Tapping elsewhere on the row
 * returns the ground's ID and name to the caller as a RESULT_OK result and closes the activity.
 */
package cn.veldelin.home.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.ReturnFishApi;
import cn.veldelin.home.body.ReturnFishSearchBody;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseActivity;
import com.android.view.ShapeButton;
import com.android.widget.Adapter;

public class ReturnFishSearchAdapter extends Adapter<ReturnFishSearchBody, ReturnFishSearchAdapter.ViewHolder> {

    /**
     * A single API object is shared by the button handlers of every row.
     */
    private ReturnFishApi returnFishApi = new ReturnFishApi();

    public ReturnFishSearchAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {

        holder.tv_name.setText(getItem(position).getFishingGroundName());
        // The distance value is shown as it is stored, with an m suffix: a distance of 350 reads
        // as 距您350m.
        holder.tv_position.setText("距您" + getItem(position).getDistance() + "m");

        //点击回鱼
        holder.btn_return.setOnClickListener(view -> {
            getActivity().showLoadingDialog(LoadingMode.DIALOG);
            returnFishApi.backFish(getItem(position).getFishingGroundId(), getActivity());
        });

        //点击选中渔场并返回结果
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The ground's ID goes under the key fishingGroupId, not fishingGroundId.
                intent.putExtra("fishingGroupId", getItem(position).getFishingGroundId());
                intent.putExtra("fishingGroundName", getItem(position).getFishingGroundName());
                // setResult is called before finish, so the result is set when the activity
                // closes.
                getActivity().setResult(getActivity().RESULT_OK, intent);
                getActivity().finish();
            }
        });

    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_return_fish_search, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_position)
        private TextView tv_position;
        @ViewInject(R.id.btn_return)
        private ShapeButton btn_return;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
