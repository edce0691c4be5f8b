/*
 * Fills one not-yet-drawn session row with the start time and a type suffix, the ground name, draw
 * time, registered count and a registered/limit figure. It adds a nested
 * DrawNumberChildUndoAdapter for the participants taken from getDtos(). The row's controls
 * generate a join passphrase through DrawNumApi, show a help dialog, or open edit screens with the
 * row's putFishId in a Bundle. The type value chooses both the text suffix and which publish
 * screen the date and way controls open.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.DrawNumApi;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.body.DrawNumberUndoBody;
import cn.veldelin.home.mine.PublishPutDrawNumAty;
import cn.veldelin.home.mine.PublishTouLvDrawNumAty;
import cn.veldelin.home.mine.SelectFishPositionAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.utils.Number;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;

public class DrawNumberUndoAdapter extends Adapter<DrawNumberUndoBody, DrawNumberUndoAdapter.ViewHolder> {
    /**
     * Only 1 and 2 have click behaviour. Any other value shows 偷驴, but the date and way controls
     * then open nothing.
     */
    private int type = 1;
    private String drawNumId = "1";
    /**
     * A single DrawNumApi instance serves every row's passphrase button, and each call passes the
     * row's putFishId together with the hosting fragment.
     */
    private DrawNumApi drawNumApi = new DrawNumApi();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DrawNumberUndoAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, int i) {
        // The start time string is shown exactly as received, and the suffix is joined to it with
        // no space.
        holder.tv_date.setText(getItem(i).getFishingStartTime() + (type == 1 ? "正钓" : "偷驴"));
        holder.tv_place_name.setText(getItem(i).getFishingGroundName());
        holder.tv_draw_date.setText(getItem(i).getLotteryTime());
        holder.tv_join_num.setText(getItem(i).getRegisteredNumber() + "人");
        holder.tv_fish_type.setText("鱼类品种：" + getItem(i).getPutFishSpecies());
        // When 12 people have registered against a limit of 20, this shows "12/20".
        holder.tv_number_sign.setText(getItem(i).getRegisteredNumber() + "/" + getItem(i).getLimitPeopleNum());

        // A new child adapter is built on each bind and then filled with the row's getDtos() list.
        DrawNumberChildUndoAdapter adapter = new DrawNumberChildUndoAdapter(getFragment());
        holder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(i).getDtos());
        holder.tv_extends_all.setText(getItem(i).isExtend() ? "全部收起" : "全部展开");
        holder.mlv_content.setVisibility(getItem(i).isExtend() ? View.VISIBLE : View.GONE);
        // Flipping the item's flag and calling notifyDataSetChanged rebinds the row, which updates
        // both the label and the visibility of the participant list.
        holder.tv_extends_all.setOnClickListener(view -> {
            getItem(i).setExtend(!getItem(i).isExtend());
            notifyDataSetChanged();
        });
        holder.tv_create_token.setOnClickListener(view -> {
            // The loading dialog is shown before the passphrase request is sent for this row's
            // putFishId.
            getFragment().showLoadingDialog(LoadingMode.DIALOG);
            drawNumApi.generateCommand(getItem(i).getPutFishId(), getFragment());
        });
        holder.iv_question.setOnClickListener(view -> {
            HKDialog.with(getFragment()).drawNumberToken();
        });
        holder.tv_modify_date.setOnClickListener(view -> {
            final Bundle bundle = new Bundle();
            bundle.putString("putFishId", getItem(i).getPutFishId());
            // These are two separate ifs rather than an else-if. Because type holds a single
            // value, at most one screen opens.
            if (type == 1) {
                getFragment().startActivity(PublishPutDrawNumAty.class, bundle);
            }
            if (type == 2) {
                getFragment().startActivity(PublishTouLvDrawNumAty.class, bundle);
            }
        });


        holder.tv_modify_fish_position.setOnClickListener(view -> {
            final Bundle bundle = new Bundle();
            bundle.putString("putFishId", getItem(i).getPutFishId());
            // Always passes MOD_FISH_POSITION, whatever this adapter's own type is.
            bundle.putInt("type", SelectFishPositionAty.MOD_FISH_POSITION);
            getFragment().startActivity(SelectFishPositionAty.class, bundle);
        });
        String lotteryWay = getItem(i).getLotteryWay();
        // lotteryWay is a 1-based index into DRAW_NUM_TYPE, so "2" shows DRAW_NUM_TYPE[1]. A value
        // of 0 clears the label. It must not exceed the array length.
        if (Number.formatInt(lotteryWay) != 0) {
            holder.tv_modify_way.setText(Constants.DRAW_NUM_TYPE[Number.formatInt(lotteryWay) - 1]);
        } else {
            holder.tv_modify_way.setText("");
        }
        // This opens the same screen with the same Bundle as the date control above.
        holder.tv_modify_way.setOnClickListener(view -> {
            final Bundle bundle = new Bundle();
            bundle.putString("putFishId", getItem(i).getPutFishId());
            if (type == 1) {
                getFragment().startActivity(PublishPutDrawNumAty.class, bundle);
            }
            if (type == 2) {
                getFragment().startActivity(PublishTouLvDrawNumAty.class, bundle);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_draw_number_undo, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_date)
        private TextView tv_date;
        @ViewInject(R.id.tv_place_name)
        private TextView tv_place_name;
        @ViewInject(R.id.tv_draw_date)
        private TextView tv_draw_date;
        @ViewInject(R.id.tv_join_num)
        private TextView tv_join_num;
        @ViewInject(R.id.tv_fish_type)
        private TextView tv_fish_type;
        @ViewInject(R.id.tv_number_sign)
        private TextView tv_number_sign;
        @ViewInject(R.id.tv_extends_all)
        private TextView tv_extends_all;
        @ViewInject(R.id.mlv_content)
        private MeasureListView mlv_content;
        @ViewInject(R.id.tv_create_token)
        private TextView tv_create_token;
        @ViewInject(R.id.tv_modify_date)
        private TextView tv_modify_date;
        @ViewInject(R.id.tv_modify_fish_position)
        private TextView tv_modify_fish_position;
        @ViewInject(R.id.tv_modify_way)
        private TextView tv_modify_way;
        @ViewInject(R.id.iv_question)
        private ImageView iv_question;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
