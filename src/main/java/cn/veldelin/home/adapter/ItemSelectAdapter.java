/*
 * A single-choice list of named options, each with a check or uncheck icon to the left of its
 * name. A tap clears every item's check flag, marks the tapped one and redraws the list. It then
 * reports the tap to the item listener. checkItem returns the current choice.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ItemSelectBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class ItemSelectAdapter extends Adapter<ItemSelectBody, ItemSelectAdapter.ViewHolder> {

    public ItemSelectAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public void onBindView(ItemSelectAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(getItem(position).getName());
        // The left drawable follows the item's check flag; the other three sides get no drawable.
        holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(getItem(position).isCheck() ? R.drawable.ic_rb_check : R.drawable.ic_rb_uncheck, 0, 0, 0);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared first, so at most one item stays checked.
                for (int i = 0; i< getCount(); i++){
                    getItems().get(i).setCheck(false);
                }
                // Every flag was just cleared, so this always checks the tapped item; tapping a
                // checked item leaves it checked.
                getItems().get(position).setCheck(!getItem(position).isCheck());
                notifyDataSetChanged();


                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(v, getItems(), position);
            }
        });


    }

    @Override
    public ItemSelectAdapter.ViewHolder onCreateHolder(View parentView, ViewGroup parent, int viewType) {
        return new ItemSelectAdapter.ViewHolder(createView(R.layout.item_item_select, parent));
    }


    /**
     * Returns the first checked item in list order, or null if none is checked.
     */
    public ItemSelectBody checkItem() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isCheck()){
                return getItem(i);
            }
        }
        return null;
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
