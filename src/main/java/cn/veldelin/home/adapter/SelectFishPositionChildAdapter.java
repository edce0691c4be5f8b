/*
 * Shows one district's seats, each with a check icon and a cancel-reason EditText, inside a
 * SelectFishPositionAdapter row. Edits and toggles are written into the shared district list
 * supplied by the parent adapter, indexed by parentPosition and the row position. Each EditText is
 * tagged with a key built from both indices, and each bind swaps in a TextWatcher that writes only
 * when that key still matches its own row. This stops a recycled field from copying one seat's
 * reason into another seat.
 */
package cn.veldelin.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SelectFishPositionBody;
import cn.veldelin.home.body.SelectFishPositionChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

import java.util.List;

/**
 * 类名：SelectFishPositionChildAdapter
 */
public class SelectFishPositionChildAdapter extends Adapter<SelectFishPositionChildBody, SelectFishPositionChildAdapter.ViewHolder> {
    public SelectFishPositionChildAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_select_fish_position_child, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_number)
        private TextView tv_number;
        @ViewInject(R.id.iv_check)
        private ImageView iv_check;
        @ViewInject(R.id.et_reason)
        private EditText et_reason;
        private InputListener inputListener;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        //EditText复用
        holder.et_reason.setTag(parentPosition * 1000 + position);
        holder.tv_number.setText(getItem(position).getNumber() + "号钓位");

        //判断editText(tag==ListView的item position)使每个edit text不相互影响
        if ((int) holder.et_reason.getTag() == parentPosition * 1000 + position) {
            holder.et_reason.setText(getItem(position).getCancelFishingPositionReason());
        }
        // The old watcher is removed before the new one is added, so a recycled EditText never
        // holds two watchers writing to different rows.
        if (holder.inputListener != null) {
            holder.et_reason.removeTextChangedListener(holder.inputListener);
        }
        holder.inputListener = new InputListener(this, holder.et_reason, holder, position);
        holder.et_reason.addTextChangedListener(holder.inputListener);
        holder.iv_check.setImageResource(getItem(position).isCheck() ? R.drawable.ic_normal_check : R.drawable.ic_normal_uncheck);
        // The tap flips the seat's check flag. Unchecking sets the status to W; checking keeps
        // whatever status the seat had, and checkItems later sends it as C. The http flag is
        // cleared, and only this child list is rebound.
        holder.iv_check.setOnClickListener(v -> {
            //prepareValue=点击前的选中状态
           boolean prepareValue= this.parent.get(parentPosition).getChild().get(position).isCheck();
            this.parent.get(parentPosition).getChild().get(position).setCheck(!prepareValue);
            String status = this.parent.get(parentPosition).getChild().get(position).getFishingPositionStatus();
            this.parent.get(parentPosition).getChild().get(position).setFishingPositionStatus(!this.parent.get(parentPosition).getChild().get(position).isCheck() ? "W":status);
            this.parent.get(parentPosition).getChild().get(position).setHttp(false);
            notifyDataSetChanged();
        });
    }

    /**
     * Remembers the holder and row it was created for, so afterTextChanged can compare the
     * EditText's current tag with the key of that row.
     */
    private class InputListener implements TextWatcher {
        private ViewHolder holder;
        private View view;
        private int position;
        private SelectFishPositionChildAdapter adapter;

        public InputListener(SelectFishPositionChildAdapter adapter, View view, ViewHolder holder, int position) {
            this.holder = holder;
            this.view = view;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //根据当前焦点来源的Edit的tag判断是否是当前第几个item的edit发生改变
            int tag = (int) holder.et_reason.getTag();
            //检测是哪个item发生了变化
            if (view.getId() == R.id.et_reason) {
                // The watcher writes the text into the shared list only while the field still
                // carries this row's key. For example, a field rebound from key 2005 to 2007 is
                // ignored by the watcher made for 2005.
                if (tag == parentPosition * 1000 + position) {
                    parent.get(parentPosition).getChild().get(position).setCancelFishingPositionReason(s.toString());
                }
            }
        }
    }

    //父adapter数据
    private List<SelectFishPositionBody> parent;
    private int parentPosition;
    private SelectFishPositionAdapter parentAdapter;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public List<SelectFishPositionBody> getParent() {
        return parent;
    }

    public void setParent(List<SelectFishPositionBody> parent) {
        this.parent = parent;
    }

    public SelectFishPositionAdapter getParentAdapter() {
        return parentAdapter;
    }

    public void setParentAdapter(SelectFishPositionAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }
}
