/*
 * Lists fish-return records, each showing the fishing ground name, seat number, return type,
 * weight, total amount, time, and the consumption for that session. Tapping the detail label opens
 * FishPondAty with the record's fishingGroundId. Tapping the consumption label opens an HKDialog
 * breakdown when sub-entries exist, and shows a toast otherwise. Row views come from the
 * ViewInject fields of the inner ViewHolder.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.TodoReturnFishBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.ListUtils;
import com.android.utils.Price;
import com.android.widget.Adapter;

public class TodoReturnFishAdapter extends Adapter<TodoReturnFishBody, TodoReturnFishAdapter.ViewHolder> {

    public TodoReturnFishAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        holder.tv_name.setText(getItem(position).getFishingGroundName());
        // A district and number both equal to "0" mean no seat is set. Otherwise, district "3"
        // with number "12" renders as "钓位号：3区12".
        if(getItem(position).getDistrict().equals("0") &&
                getItem(position).getNumber().equals("0")){
            holder.tv_position.setText("钓位号：未设置");
        }else{
            holder.tv_position.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber());
        }
        String backFishType = getItem(position).getBackFishType();
        // A backFishType of "Y" shows the final-return label in blue. Any other value shows the
        // midway label in orange.
        holder.tv_return_status.setText(backFishType.equals("Y") ? "最终回鱼" : "中途回鱼");
        holder.tv_return_status.setTextColor(Color.parseColor(backFishType.equals("Y") ? "#34A3F5" : "#FDBE59"));
        holder.tv_return_weight.setText("回鱼重量：" + getItem(position).getBackFishNum() + "斤");
        holder.tv_return_total.setText("回鱼总额：" + getItem(position).getBackFishTotalAmount() + "元");
        holder.tv_return_date.setText("回鱼时间：" + getItem(position).getBackFishTime());

        holder.tv_detail.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("fishingGroundId", getItem(position).getFishingGroundId());
            getActivity().startActivity(FishPondAty.class, bundle);
        });
        // The row is visible only when formatDouble gives a value above 0, so a zero or negative
        // total hides it. The text is set either way.
        holder.tv_price.setVisibility(com.android.utils.Number.formatDouble(getItem(position).getSumConsumption()) > 0 ? View.VISIBLE : View.GONE);
        holder.tv_price.setText("本场消费：" + Price.format(getItem(position).getSumConsumption())+"元");
        holder.tv_price.setOnClickListener(view -> {
            // A null consumptions object and an empty sub list give the same toast. Only a
            // non-empty list reaches the dialog, together with its sum.
            if (getItem(position).getConsumptions() == null) {
                getActivity().showToast("未获取到消费明细");
                return;
            }
            if (ListUtils.getSize(getItem(position).getConsumptions().getSubs()) == 0) {
                getActivity().showToast("未获取到消费明细");
                return;
            }
            HKDialog.with(getActivity()).showConsumption(getItem(position).getConsumptions().getSubs(),getItem(position).getConsumptions().getSumMoney());
        });
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup viewGroup, int i) {
        // Each holder inflates item_to_do_return_fish into the parent ViewGroup.
        return new ViewHolder(createView(R.layout.item_to_do_return_fish, viewGroup));
    }

    /**
     * The fields are filled through ViewInject from the matching layout ids, and onBindView reads
     * them directly.
     */
    public class ViewHolder extends Adapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_position)
        private TextView tv_position;
        @ViewInject(R.id.tv_return_status)
        private TextView tv_return_status;
        @ViewInject(R.id.tv_return_weight)
        private TextView tv_return_weight;
        @ViewInject(R.id.tv_return_total)
        private TextView tv_return_total;
        @ViewInject(R.id.tv_return_date)
        private TextView tv_return_date;
        @ViewInject(R.id.tv_detail)
        private TextView tv_detail;
        @ViewInject(R.id.tv_price)
        private TextView tv_price;
    }
}
