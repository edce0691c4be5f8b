/*
 * Binds single fishing-record rows for the nested lists in a fragment-hosted record page. Each row
 * shows the ground name, seat position, total catch and a formatted start date. Tapping the image
 * label opens an HKDialog with the record's image path. Tapping the ground name starts FishPondAty
 * with that ground's ids and name.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PersonalRecordChildBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class PersonalHomePageRecordChildAdapter extends Adapter<PersonalRecordChildBody, PersonalHomePageRecordChildAdapter.ViewHolder> {
    public PersonalHomePageRecordChildAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        holder.tv_place_name.setText(getItem(position).getFishingGroundName());
        // The seat text puts district and number inside fixed labels; district "A" and number 12
        // give "钓位号：A区12号".
        holder.tv_position.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");
        // The total is shown with the weight unit appended, for example 35 gives "35斤".
        holder.tv_total.setText(getItem(position).getBackFishTotalNumSum() + "斤");
        // The start time is turned into month, day and weekday text by
        // DateFormat.formatMonthDayWeek.
        holder.tv_date.setText(DateFormat.formatMonthDayWeek(getItem(position).getFishingStartTime()));
        holder.tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the fragment and given the record's image path as it
                // is.
                HKDialog.with(getFragment())
                        .personalRecordImage(getItem(position).getImgUri());
            }
        });
        holder.tv_place_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FishPondAty receives putFishId and fishingGroundId, and the ground name is sent
                // under "title".
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", getItem(position).getPutFishId());
                bundle.putString("fishingGroundId", getItem(position).getFishingGroundId());
                bundle.putString("title", getItem(position).getFishingGroundName());
                getFragment().startActivity(FishPondAty.class, bundle);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_personal_home_page_record_child, parent));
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
