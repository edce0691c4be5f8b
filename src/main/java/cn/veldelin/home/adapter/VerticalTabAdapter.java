/*
 * Feeds a vertical tab bar with one text-only tab for each string in the given list. Every tab
 * shares the same selector background, two text colours and no badge or icon.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.tabbar.vertical.ITabView;
import com.xuexiang.xui.widget.tabbar.vertical.TabAdapter;

import java.util.List;

public class VerticalTabAdapter implements TabAdapter {

    /**
     * The tab count and titles are read from this list each time they are asked for.
     */
    private List<String> title;

    public VerticalTabAdapter(List<String> title) {
        this.title = title;
    }

    @Override
    public int getCount() {
        return title.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The position must lie between 0 and getCount() - 1, otherwise List.get throws.
        return new ITabView.TabTitle.Builder()
                .setContent(title.get(position))
                .setTextColor(Color.parseColor("#5492F5"), Color.parseColor("#222222"))
                .build();
    }

    @Override
    public int getBackground(int position) {
        return R.drawable.selector_verticaltab;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        // Returning null from getBadge and getIcon leaves every tab without a badge or icon.
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }
}
