/*
 * Binds fee-payment records into a recycler list, one row per payer with avatar, name, fee item,
 * amount, ground name and pay time. Rows of type "7" that have no fishing end time show an editor
 * for end time, area and seat number in place of the fixed end-time label. The confirm button asks
 * first and then sends a refund through the shared PaymentInfoApi. The save button checks the
 * editor and sends an end-time update through the same instance. Both requests show a loading
 * dialog first and pass the hosting activity to the call.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PaymentInfoApi;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.PayFeeInfoBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseActivity;
import com.android.date.DateSelector;
import com.android.utils.DateUtils;
import com.android.utils.Null;
import com.android.view.ShapeButton;
import com.android.widget.RecyclerAdapter;

public class PayFeeInfoAdapter extends RecyclerAdapter<PayFeeInfoBody, PayFeeInfoAdapter.ViewHolder> {
    /**
     * One API object for the whole adapter, used by every row for both refund and end-time
     * requests.
     */
    PaymentInfoApi   paymentInfoApi =new PaymentInfoApi();
    public PayFeeInfoAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The click listeners set here capture the bound position and call getItem(position) only when
     * clicked, so they read whatever item sits at that index at that moment.
     */
    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The item's avatar path is relative and is appended to FileBaseUrl.value() to form the
        // full address; the default head mipmap is passed as the fallback image.
        ImageLoader.showCircle(getContext(),FileBaseUrl.value()+getItem(position).getHeadPortraitUri(),holder.iv_head,R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(position).getRealName());
        holder.tv_project.setText("缴费项目："+getItem(position).getTypeName());
        // The amount is shown as given, followed by the currency unit, for example 30 gives "30元".
        holder.tv_veldelin_coin.setText(getItem(position).getFishingAmount()+"元");
        holder.tv_fish_place.setText("缴费钓场名称："+getItem(position).getFishingGroundName());
        holder.tv_pay_time.setText("缴费时间："+getItem(position).getPayTime());
        // The editor rows appear only when the type is exactly the string "7" and the end time is
        // null or empty; any other type, or a type-7 row whose end time is already set, takes the
        // read-only branch.
        if ("7".equals(getItem(position).getType())&& Null.isNull(getItem(position).getFishingEndTime())){
            holder.tv_fish_end_time.setVisibility(View.GONE);
            holder.ll_select_end_time.setVisibility(View.VISIBLE);
            holder.ll_select_num.setVisibility(View.VISIBLE);
            // Holders are reused across positions, so the picked time and typed area and number
            // are cleared here so that input from another row does not show in this one.
            holder.tv_select_end_time.setText("");
            holder.et_area.setText("");
            holder.et_num.setText("");
        }else{
            // The read-only branch shows the end-time label and hides both editor rows.
            holder.tv_fish_end_time.setVisibility(View.VISIBLE);
            // A null end time shows up here as an empty value after the label.
            holder.tv_fish_end_time.setText("垂钓结束时间："+(Null.isNull(getItem(position).getFishingEndTime())?"":getItem(position).getFishingEndTime()));
            // The hidden selector label still gets the end time, because the save handler reads
            // its value from this view.
            holder.tv_select_end_time.setText(getItem(position).getFishingEndTime());
            holder.ll_select_end_time.setVisibility(View.GONE);
            holder.ll_select_num.setVisibility(View.GONE);
        }
        // A null or empty type always leaves both editor rows hidden, whatever the branch above
        // decided.
        if (Null.isNull(getItem(position).getType())){
            holder.ll_select_end_time.setVisibility(View.GONE);
            holder.ll_select_num.setVisibility(View.GONE);
        }

        // Refund flow: a two-button message dialog is shown, and it is always dismissed before its
        // result is checked.
        holder.btn_ok.setOnClickListener(v -> {
            HKDialog.with(getActivity())
                    .message("您确定将该钓友的钓费退回吗？", "取消", "确定", new HKDialog.OnDialogMessageListener() {
                        @Override
                        public void onDialogMessageClick(Dialog dialog, int which, Bundle bundle) {
                            dialog.dismiss();
                            // 1 is the confirm button
                            if (which==1){
                                // The loading dialog is raised before the refund call; closing it
                                // is left to the code that handles the request result.
                                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                                paymentInfoApi.refund(getItem(position).getPutFishSignUpId(),getActivity());
                            }
                        }
                    });
        });
        // Tapping the selector opens a DateSelector built with yearBefore(0) and type(3), and a
        // listener receives the picked date string.
        holder.tv_select_end_time.setOnClickListener(view -> {
            Log.i("RRL","->tv_fish_end_time position:"+position);
            DateSelector.Builder builder = new DateSelector.Builder(getContext());
            builder.yearBefore(0);
            builder.type(3);
            builder.listener(date -> {
                // DateUtils.timeDiff compares now with the picked date in "yyyy-MM-dd HH:mm:ss"
                // format. A result of zero or less shows an expired-time toast, and neither label
                // is changed.
                if (DateUtils.timeDiff(DateUtils.now(),date, "yyyy-MM-dd HH:mm:ss")<=0){
                    getActivity().showToast("时间已过期");
                    return;
                }
                // Both labels receive the accepted date, so the text on screen and the value that
                // save reads stay the same.
                holder.tv_fish_end_time.setText(date);
                holder.tv_select_end_time.setText(date);
            });
            builder.build();
        });
        holder.btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save checks its inputs in order: end time, then area, then seat number. The
                // first empty one shows its own toast and stops the request.
                String date = holder.tv_select_end_time.getText().toString();
                if (TextUtils.isEmpty(date)){
                    getActivity().showToast("选择垂钓结束时间");
                    return;
                }
                String area = holder.et_area.getText().toString();
                if (TextUtils.isEmpty(area)){
                    getActivity().showToast("选输入钓位区");
                    return;
                }
                String num = holder.et_num.getText().toString();
                if ( TextUtils.isEmpty(num)){
                    getActivity().showToast("选输入钓位号");
                    return;
                }
                // Only after all three inputs are non-empty is the loading dialog shown and
                // modifyFishingEndTime called, with area, date, number, the sign-up id and the
                // activity in that order.
                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                paymentInfoApi.modifyFishingEndTime(area,date,num,getItem(position).getPutFishSignUpId(),getActivity());
            }
        });
    }

    /**
     * Each row inflates item_pay_fee_info; every row shares one layout.
     */
    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_pay_fee_info, parent));
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder {
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_project)
        private TextView tv_project;
        @ViewInject(R.id.tv_veldelin_coin)
        private TextView tv_veldelin_coin;
        @ViewInject(R.id.tv_fish_place)
        private TextView tv_fish_place;
        @ViewInject(R.id.tv_pay_time)
        private TextView tv_pay_time;
        @ViewInject(R.id.tv_fish_end_time)
        private TextView  tv_fish_end_time;
        @ViewInject(R.id.tv_select_end_time)
        private TextView tv_select_end_time;
        @ViewInject(R.id.ll_select_end_time)
        private LinearLayout ll_select_end_time;
        @ViewInject(R.id.btn_ok)
        private ShapeButton btn_ok;
        @ViewInject(R.id.ll_select_num)
        private LinearLayout  ll_select_num;
        @ViewInject(R.id.et_area)
        private EditText et_area;
        @ViewInject(R.id.et_num)
        private EditText et_num;
        @ViewInject(R.id.btn_save)
        private ShapeButton btn_save;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
