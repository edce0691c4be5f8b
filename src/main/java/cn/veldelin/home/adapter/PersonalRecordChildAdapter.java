/*
 * Binds activity-hosted fishing-record child rows: ground name, seat position, catch total and
 * formatted start date. Tapping the image label opens an HKDialog built from the activity with the
 * record's image path. Unlike the fragment version, the ground name has no click handler.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PersonalRecordChildBody;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.Null;
import com.android.widget.Adapter;

public class PersonalRecordChildAdapter extends Adapter<PersonalRecordChildBody, PersonalRecordChildAdapter.ViewHolder> {
    public PersonalRecordChildAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The name is set only when present. Otherwise the label is cleared.
        if (!Null.isNull(getItem(position).getFishingGroundName()))
            holder.tv_place_name.setText(getItem(position).getFishingGroundName());
        else
            holder.tv_place_name.setText("");
        // District and number fill fixed labels; district "B" and number 3 give "钓位号：B区3号".
        holder.tv_position.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");
        // The weight unit is appended to the total, so 12 gives "12斤".
        holder.tv_total.setText(getItem(position).getBackFishTotalNumSum() + "斤");
        holder.tv_date.setText(DateFormat.formatMonthDayWeek(getItem(position).getFishingStartTime()));
        // The listener reads the image path when tapped, from whatever item is at the bound
        // position then.
        holder.tv_img.setOnClickListener(v -> HKDialog.with(getActivity())
                .personalRecordImage(getItem(position).getImgUri()));
    }

    @Override
    public ViewHolder onCreateHolder(View inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_personal_record_child, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_place_name)
        private TextView tv_place_name;
        @ViewInject(R.id.tv_position)
        private TextView tv_position;
        @ViewInject(R.id.tv_total)
        private TextView tv_total;
        @ViewInject(R.id.tv_date)
        private TextView tv_date;
        @ViewInject(R.id.tv_img)
        private TextView tv_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
