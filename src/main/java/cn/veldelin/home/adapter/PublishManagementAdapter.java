/*
 * Renders the user's published fishing activities in a RecyclerView, one PublishManagementBody per
 * row. Binding builds a summary line and labels, hides the video buttons and species line for type
 * "2" rows, hides delete for status "Y", and hides modify depending on the lottery time. Add,
 * manage and row taps open activities keyed by putFishId. Modify and delete first show a
 * confirmation dialog. Delete then goes through PublishApi, and modify routes to one of four edit
 * screens chosen by type and needLottery.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.body.PublishManagementBody;
import cn.veldelin.home.mine.PublishAddVideoAty;
import cn.veldelin.home.mine.PublishManagementDetailAty;
import cn.veldelin.home.mine.PublishManagementVideoAty;
import cn.veldelin.home.mine.PublishPutDrawNumAty;
import cn.veldelin.home.mine.PublishPutOutDrawNumAty;
import cn.veldelin.home.mine.PublishTouLvDrawNumAty;
import cn.veldelin.home.mine.PublishTouLvOutDrawNumAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.DateUtils;
import com.android.utils.Null;
import com.android.view.ShapeButton;
import com.android.widget.RecyclerAdapter;

public class PublishManagementAdapter extends RecyclerAdapter<PublishManagementBody, PublishManagementAdapter.ViewHolder> {

    /**
     * One PublishApi instance reused by every delete confirmation in this adapter.
     */
    private PublishApi api = new PublishApi();

    public PublishManagementAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // Type "1" gets the first label; every other value falls into the else branch and gets the
        // second label.
        String type = "";
        if (getItem(position).getType().equals("1")) type = "放鱼";
        else {//2投旅
            type = "偷驴";
        }

        String putFishTime = getItem(position).getPutFishTime();
        String fishingStartTime = getItem(position).getFishingStartTime();
        String number = getItem(position).getPutFishNumber();
        // When Null.isNull reports no quantity the part is left empty; otherwise the weight unit
        // is appended, so "50" shows as "50斤".
        if (Null.isNull(number)) {
            number = "";
        } else {
            number += "斤";
        }
        // Release time is used when present, with fishing start time as the fallback; the three
        // parts are joined by two spaces each.
        holder.tv_time_other.setText((Null.isNull(putFishTime) ? fishingStartTime : putFishTime) + "  " + type + "  " + number);//time

        holder.tv_place_name.setText("钓场名称：" + getItem(position).getFishingGroundName());
        holder.tv_fish_type.setText("鱼类品种：" + getItem(position).getPutFishSpecies());

        // Delete stays visible for every status except "Y".
        holder.btn_del.setVisibility(getItem(position).getStatus().equals("Y") ? View.GONE : View.VISIBLE);

        holder.btn_add.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("putFishId", getItem(position).getPutFishId());
            getActivity().startActivity(PublishAddVideoAty.class, bundle);
        });

        // Type "2" rows hide the species line and both video buttons; the else branch shows them
        // again because a recycled row may have had them hidden.
        if (getItem(position).getType().equals("2")) {//是2偷驴
            holder.tv_fish_type.setVisibility(View.GONE);
            holder.btn_add.setVisibility(View.GONE);
            holder.btn_manager.setVisibility(View.GONE);
        } else {
            holder.tv_fish_type.setVisibility(View.VISIBLE);
            holder.btn_add.setVisibility(View.VISIBLE);
            holder.btn_manager.setVisibility(View.VISIBLE);
        }

        holder.btn_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", getItem(position).getPutFishId());
                getActivity().startActivity(PublishManagementVideoAty.class, bundle);
            }
        });

        // Runs on every bind so the modify button's visibility is recomputed for the row now
        // shown.
        showModifyButton(position, holder);

        holder.btn_modify.setOnClickListener((view) -> {
            HKDialog.with(getActivity()).message("诚信经营,请勿随意修改放鱼数量垂钓开始时间等重要信息。", "返回", "确定", (dialog, which, bundle) -> {
                dialog.dismiss();
                // Index 0 is the back button; any other index proceeds to pick an edit screen.
                if (which == 0) return;//点击返回
                //设置Bundle点击多传值
                String putFishType = getItem(position).getType();//1放鱼，2投旅
                String needLottery = getItem(position).getNeedLottery();//Y需要，N不需要
                Bundle bundle1 = new Bundle();
                bundle1.putString("putFishId", getItem(position).getPutFishId());
                // Each pair of type ("1" or "2") and needLottery ("Y" or "N") selects one edit
                // screen; any other value in either field opens nothing after the dialog closes.
                if (putFishType.equals("1")) {//放鱼
                    if (needLottery.equals("Y"))
                        getActivity().startActivity(PublishPutDrawNumAty.class, bundle1);
                    if (needLottery.equals("N"))
                        getActivity().startActivity(PublishPutOutDrawNumAty.class, bundle1);
                }

                if (putFishType.equals("2")) {//投旅
                    if (needLottery.equals("Y"))
                        getActivity().startActivity(PublishTouLvDrawNumAty.class, bundle1);
                    if (needLottery.equals("N"))
                        getActivity().startActivity(PublishTouLvOutDrawNumAty.class, bundle1);
                }

            });
        });

        holder.btn_del.setOnClickListener((view) -> {
            HKDialog.with(getActivity()).message("诚信经营,请勿随意删除垂钓活动信息，删除活动尽量已取得报名钓友的同意。若本活动已有人报名，删除信息则自动将报名费退回给钓友。随意删除垂钓将在钓友圈中失去名声，您确定要删除本次活动吗？", "返回", "确定", (dialog, which, bundle) -> {
                dialog.dismiss();
                // Only index 1, the confirm button, sends the delete request; the activity is
                // passed along with the id.
                if (which == 1) {//点击确定
                    String id = getItem(position).getPutFishId();
                    api.deletePutFishNeedLottery(id, getActivity());
                }
            });
        });

        // Tapping anywhere on the row opens the detail screen for this activity.
        holder.ll_item.setOnClickListener(view -> {
            //设置Bundle点击多传值
            Bundle bundle = new Bundle();
            bundle.putString("putFishId", getItem(position).getPutFishId());
            getActivity().startActivity(PublishManagementDetailAty.class, bundle);
        });

    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_publish_management, parent));
    }

    /**
     * 展示修改按钮
     *
     * @param position
     * @param holder
     */
    public void showModifyButton(int position, ViewHolder holder) {
        // Starts visible; only a set lottery time with a strictly positive timeDiff result hides
        // the button, so a difference of exactly 0 still shows it.
        boolean hidden = false;
        if (!Null.isNull(getItem(position).getLotteryTime())) {//抽签时间不为空
            //抽签时间与当前时间之差大于0时不展示
            long diff = DateUtils.timeDiff(getItem(position).getLotteryTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss");
            hidden = diff > 0;
        }
        holder.btn_modify.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder {
        @ViewInject(R.id.tv_time_other)
        private TextView tv_time_other;
        @ViewInject(R.id.tv_place_name)
        private TextView tv_place_name;
        @ViewInject(R.id.tv_fish_type)
        private TextView tv_fish_type;
        @ViewInject(R.id.btn_add)
        private ShapeButton btn_add;
        @ViewInject(R.id.btn_manager)
        private ShapeButton btn_manager;
        @ViewInject(R.id.btn_modify)
        private ShapeButton btn_modify;
        @ViewInject(R.id.btn_del)
        private ShapeButton btn_del;
        @ViewInject(R.id.ll_item)
        private LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
