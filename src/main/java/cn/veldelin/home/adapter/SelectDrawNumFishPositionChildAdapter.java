/*
 * Shows the numbered seats of one district inside a parent SelectDrawNumPositionAdapter row and
 * lets the user pick a single seat across all districts. The parent adapter passes in its whole
 * district list, this row's index and itself before setting the items. A click changes the check
 * flags in that shared list and then hands the list back to the parent so every district is
 * redrawn. Seats with status Y (when not checked) or C show a text label instead of the check
 * icon.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SelectDrawNumFishPositionBody;
import cn.veldelin.home.body.SelectDrawNumFishPositionChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.ListUtils;
import com.android.widget.Adapter;

import java.util.List;

/**
 * 类名：SelectDrawNumFishPositionChildAdapter
 */
public class SelectDrawNumFishPositionChildAdapter extends Adapter<SelectDrawNumFishPositionChildBody, SelectDrawNumFishPositionChildAdapter.ViewHolder> {
    public SelectDrawNumFishPositionChildAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_select_draw_num_fish_position_child, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_number)
        private TextView tv_number;
        @ViewInject(R.id.iv_check)
        private ImageView iv_check;
        @ViewInject(R.id.tv_check_state)
        private TextView tv_check_state;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        holder.tv_number.setText(getItem(position).getNumber() + "号钓位");
        holder.iv_check.setVisibility(View.VISIBLE);
        holder.tv_check_state.setVisibility(View.GONE);
        // The icon follows the check flag read through the shared parent list at parentPosition,
        // the same list the click handler writes to.
        holder.iv_check.setImageResource(parent.get(parentPosition).getId2Dtos().get(position).isCheck() ? R.drawable.ic_normal_check : R.drawable.ic_normal_uncheck);
        //已使用的钓位不可选择
        if (!getItem(position).isCheck()) {
            // A seat with status Y is drawn only when not checked. Its icon is hidden and replaced
            // by the label 已使用, so it cannot be clicked.
            if (getItem(position).getFishingPositionStatus().equals("Y")) {
                holder.iv_check.setImageResource(R.drawable.ic_normal_check);//选中
                holder.iv_check.setVisibility(View.GONE);//隐藏选中/未选中图标
                holder.tv_check_state.setVisibility(View.VISIBLE);
                holder.tv_check_state.setText("已使用");
            }
        }
        //排除钓位
        if (getItem(position).getFishingPositionStatus().equals("C")) {
            holder.iv_check.setImageResource(R.drawable.ic_normal_uncheck);//未选中
            holder.iv_check.setVisibility(View.GONE);//隐藏选中/未选中图标
            holder.tv_check_state.setVisibility(View.VISIBLE);
            holder.tv_check_state.setText("排除");
        }
        //单选：只保留当前点击的钓位选中状态
        holder.iv_check.setOnClickListener(v -> {
            boolean isCheck = this.parent.get(parentPosition).getId2Dtos().get(position).isCheck();
            for (int i = 0; i < ListUtils.getSize(parent); i++) {
                for (int j = 0; j < ListUtils.getSize(this.parent.get(i).getId2Dtos()); j++)
                    this.parent.get(i).getId2Dtos().get(j).setCheck(parentPosition == i && j == position && !isCheck);
            }
                // Giving the list back to the parent rebinds every district row, and each row then
                // builds a fresh child adapter, so icons in other districts update as well.
                parentAdapter.setItems(parent);

        });
    }

    //父adapter数据
    private List<SelectDrawNumFishPositionBody> parent;
    private int parentPosition;
    private SelectDrawNumPositionAdapter parentAdapter;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public List<SelectDrawNumFishPositionBody> getParent() {
        return parent;
    }

    public void setParent(List<SelectDrawNumFishPositionBody> parent) {
        this.parent = parent;
    }

    public SelectDrawNumPositionAdapter getParentAdapter() {
        return parentAdapter;
    }

    public void setParentAdapter(SelectDrawNumPositionAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }
}
