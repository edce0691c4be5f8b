/*
 * A single-choice list of map addresses. Each row shows the city, area and name from the item's
 * info. The selected row is drawn in blue and the others in black. A tap moves the selection to
 * that row, redraws the list and reports the tap to the item listener.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.MapAddressBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class MapAddressAdapter extends Adapter<MapAddressBody, MapAddressAdapter.ViewHolder> {

    public MapAddressAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateHolder(View parentView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_map_address, parent));
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The three parts are joined with no separator; for example, city "A", area "B" and name
        // "C" show as "ABC".
        String address = getItem(position).getInfo().getCity()+getItem(position).getInfo().getArea()+getItem(position).getInfo().getName();
        holder.tv_name.setText(address);
        // The color depends only on the item's check flag: blue when checked, black otherwise.
        holder.tv_name.setTextColor(Color.parseColor(getItem(position).isCheck()?"#5492F5":"#000000"));

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<getCount();i++){
                    // Sets the tapped item checked and every other item unchecked in one pass.
                    getItem(i).setCheck(i == position);
                }
                notifyDataSetChanged();
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(v, getItems(), position);
            }
        });
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
