/*
 * Fills one drawn session row with the formatted start time plus a type suffix, the ground name,
 * draw time, participant count and fish species. It also builds a nested DrawNumberChildDidAdapter
 * that shows the session's participants. On every bind that child adapter gets the shared
 * hkCurrency, the whole parent list and this row's position, and it is placed in mlv_content. The
 * expand link flips the item's extend flag and refreshes the whole list. The two sort icons
 * reorder the session's participant list in place by numeric number and push it back into that
 * row's child adapter.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.DrawNumberDidBody;
import cn.veldelin.home.body.DrawNumberDidChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.utils.DateUtils;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.android.utils.Number;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 已抽号
 */
public class DrawNumberDidAdapter extends Adapter<DrawNumberDidBody, DrawNumberDidAdapter.ViewHolder> {
    /**
     * A type of 1 appends " 正钓" to the start time, and any other value appends " 偷驴". It defaults
     * to 1.
     */
    private int type = 1;
    /**
     * The value is copied into a new child adapter on each bind, so a later change appears only
     * after rows are bound again.
     */
    private String hkCurrency;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DrawNumberDidAdapter(BaseFragment fragment) {
        super(fragment);
    }

    public void setHkCurrency(String hkCurrency) {
        this.hkCurrency = hkCurrency;
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        String fishingStartTime = getItem(position).getFishingStartTime();
        // Rows with no start time, or with the "不抽号" marker instead of a time, never reach
        // DateUtils.parse, and tv_date is cleared for them.
        if (!Null.isNull(fishingStartTime) && !fishingStartTime.equals("不抽号")) {
            // The fields below are read from a Calendar in the device's default time zone and
            // locale, not from the raw string.
            Date date = DateUtils.parse(fishingStartTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String weekDay[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            // Calendar.MONTH is zero-based, hence +1. DAY_OF_WEEK runs 1 (Sunday) to 7, hence -1
            // to index weekDay. Minutes are zero-padded, so 9:05 shows as "9:05".
            String time = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + weekDay[calendar.get(Calendar.DAY_OF_WEEK) - 1] + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE);
            holder.tv_date.setText(time + (type == 1 ? " 正钓" : " 偷驴"));
        } else {
            holder.tv_date.setText("");
        }
        holder.tv_place_name.setText(getItem(position).getFishingGroundName());
        holder.tv_draw_date.setText(getItem(position).getLotteryTime());
        holder.tv_join_num.setText(getItem(position).getCount() + "人");
        holder.tv_fish_type.setText("鱼类品种：" + getItem(position).getPutFishSpecies());
        // A new child adapter is created on every bind, and the two sort listeners below hold a
        // reference to this bind's instance.
        final DrawNumberChildDidAdapter adapter = new DrawNumberChildDidAdapter(getFragment());
        adapter.setHkCurrency(hkCurrency);
        adapter.setParent(getItems());
        adapter.setParentPosition(position);
        holder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getList());
        holder.tv_extends_all.setText(getItem(position).isExtend() ? "全部收起" : "全部展开");
        holder.mlv_content.setVisibility(getItem(position).isExtend() ? View.VISIBLE : View.GONE);
        // Only the model flag is changed here. notifyDataSetChanged then rebinds the rows, so the
        // label text and the visibility of mlv_content above pick up the new state.
        holder.tv_extends_all.setOnClickListener(view -> {
            getItem(position).setExtend(!getItem(position).isExtend());
            notifyDataSetChanged();
        });

        holder.iv_sort_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are swapped before the empty check, so they change even when there is
                // nothing to sort.
                holder.iv_sort_up.setImageResource(R.mipmap.ic_daoxu);
                holder.iv_sort_down.setImageResource(R.mipmap.ic_zhengxu);
                // The row's list is fetched again when the icon is tapped. Collections.sort
                // reorders that list object in place, so the model itself holds the new order
                // afterwards.
                List<DrawNumberDidChildBody> items = getItems().get(position).getList();
                if (ListUtils.getSize(items) == 0) {
                    return;
                }
                //按数字编号升序排列
                Collections.sort(items, new Comparator<DrawNumberDidChildBody>() {
                    @Override
                    public int compare(DrawNumberDidChildBody o1, DrawNumberDidChildBody o2) {
                        // Numbers are compared as ints through Number.formatInt rather than as
                        // strings. For example, 9 sorts before 10, whereas string order would put
                        // "10" first.
                        if (Number.formatInt(o1.getNumber()) > Number.formatInt(o2.getNumber())) {
                            return 1;
                        }
                        if (Number.formatInt(o1.getNumber()) < Number.formatInt(o2.getNumber())) {
                            return -1;
                        }
                        // Collections.sort is stable, so participants with equal numbers keep
                        // their current relative order.
                        return 0;
                    }
                });

                // The sorted list is passed back to the child adapter that was created on the same
                // bind.
                adapter.setItems(items);
            }
        });

        holder.iv_sort_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.iv_sort_up.setImageResource(R.mipmap.ic_daoxu_u);
                holder.iv_sort_down.setImageResource(R.mipmap.ic_zhengxu_s);
                List<DrawNumberDidChildBody> items = getItems().get(position).getList();
                if (ListUtils.getSize(items) == 0) {
                    return;
                }
                //按数字编号降序排列
                Collections.sort(items, new Comparator<DrawNumberDidChildBody>() {
                    @Override
                    public int compare(DrawNumberDidChildBody o1, DrawNumberDidChildBody o2) {
                        // This is the ascending comparison with its signs reversed, so numbers 2,
                        // 10 and 9 come out as 10, 9, 2.
                        if (Number.formatInt(o1.getNumber()) > Number.formatInt(o2.getNumber())) {
                            return -1;
                        }
                        if (Number.formatInt(o1.getNumber()) < Number.formatInt(o2.getNumber())) {
                            return 1;
                        }
                        return 0;
                    }
                });

                adapter.setItems(items);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_draw_number_did, parent));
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
        @ViewInject(R.id.tv_extends_all)
        private TextView tv_extends_all;
        @ViewInject(R.id.mlv_content)
        private MeasureListView mlv_content;
        @ViewInject(R.id.iv_sort_up)
        private ImageView iv_sort_up;
        @ViewInject(R.id.iv_sort_down)
        private ImageView iv_sort_down;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
