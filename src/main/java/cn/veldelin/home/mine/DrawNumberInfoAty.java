/*
 * Shows four pages of draw-number fragments in a ViewPager under a four-tab menu: pages 0 and 2
 * are DrawNumberDidFgt, and pages 1 and 3 are DrawNumberUndoFgt. menuItemClick is the one place
 * that recolours the tabs and moves the pager. It is called on a tab click, on a page selection
 * and once during setup. Each fragment receives a position and the hkCurrency intent extra through
 * its arguments.
 */
package cn.veldelin.home.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FragmentAdapter;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.BaseFgt;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class DrawNumberInfoAty extends BaseAty implements ViewPager.OnPageChangeListener {
    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;

    @ViewInject(R.id.ll_item_0)
    private LinearLayout ll_item_0;
    @ViewInject(R.id.tv_up_0)
    private TextView tv_up_0;
    @ViewInject(R.id.tv_down_0)
    private TextView tv_down_0;
    @ViewInject(R.id.ll_item_1)
    private LinearLayout ll_item_1;
    @ViewInject(R.id.tv_up_1)
    private TextView tv_up_1;
    @ViewInject(R.id.tv_down_1)
    private TextView tv_down_1;
    @ViewInject(R.id.ll_item_2)
    private LinearLayout ll_item_2;
    @ViewInject(R.id.tv_up_2)
    private TextView tv_up_2;
    @ViewInject(R.id.tv_down_2)
    private TextView tv_down_2;
    @ViewInject(R.id.ll_item_3)
    private LinearLayout ll_item_3;
    @ViewInject(R.id.tv_up_3)
    private TextView tv_up_3;
    @ViewInject(R.id.tv_down_3)
    private TextView tv_down_3;

    private DrawNumberDidFgt normalDidFgt;
    private DrawNumberUndoFgt normalUndoFgt;
    private DrawNumberDidFgt touLvDidFgt;
    private DrawNumberUndoFgt touLvUndoFgt;

    private List<BaseFgt> list;
    private FragmentAdapter adapter;

    private LinearLayout[] items;
    private TextView[] itemUps;
    private TextView[] itemDowns;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_draw_number_info;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("抽号信息");
        // The arrays list the tab views in index order so index i matches page i; they must be
        // filled before menuItemClick runs.
        items = new LinearLayout[]{ll_item_0, ll_item_1, ll_item_2, ll_item_3};
        itemUps = new TextView[]{tv_up_0, tv_up_1, tv_up_2, tv_up_3};
        itemDowns = new TextView[]{tv_down_0, tv_down_1, tv_down_2, tv_down_3};
        // At this point the pager has no adapter yet, so this call mainly sets the initial tab
        // colours.
        menuItemClick(0);

        list = new ArrayList<>();
        normalDidFgt = new DrawNumberDidFgt();
        normalUndoFgt = new DrawNumberUndoFgt();
        touLvDidFgt = new DrawNumberDidFgt();
        touLvUndoFgt = new DrawNumberUndoFgt();
        String hkCurrency=getIntent().getStringExtra("hkCurrency");

        // The same Bundle instance goes to all four fragments, and "position" is overwritten
        // before each setArguments call. Each fragment's setArguments sees the value current at
        // the moment of that call.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putString("hkCurrency",hkCurrency);
        normalDidFgt.setArguments(bundle);
        bundle.putInt("position", 1);
        normalUndoFgt.setArguments(bundle);

        bundle.putInt("position", 2);
        touLvDidFgt.setArguments(bundle);

        bundle.putInt("position", 3);
        touLvUndoFgt.setArguments(bundle);

        list.add(normalDidFgt);
        list.add(normalUndoFgt);
        list.add(touLvDidFgt);
        list.add(touLvUndoFgt);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);
        vp_content.addOnPageChangeListener(this);
    }

    @OnClick({R.id.ll_item_0, R.id.ll_item_1, R.id.ll_item_2, R.id.ll_item_3,})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_item_0:
                menuItemClick(0);
                break;
            case R.id.ll_item_1:
                menuItemClick(1);
                break;
            case R.id.ll_item_2:
                menuItemClick(2);
                break;
            case R.id.ll_item_3:
                menuItemClick(3);
                break;
        }
    }

    private void menuItemClick(int position) {
        // The selected tab gets a blue background with white text, and every other tab gets a
        // white background with dark text.
        for (int i = 0; i < items.length; i++) {
            if (position == i) {
                items[i].setBackgroundColor(Color.parseColor("#5492F5"));
                itemUps[i].setTextColor(Color.parseColor("#FFFFFF"));
                itemDowns[i].setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                items[i].setBackgroundColor(Color.parseColor("#FFFFFF"));
                itemUps[i].setTextColor(Color.parseColor("#222222"));
                itemDowns[i].setTextColor(Color.parseColor("#222222"));
            }
        }
        // When this changes the page, onPageSelected calls back into this method with the same
        // position. The loop stops there because that second call asks for the page already
        // showing.
        vp_content.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the path for user swipes: it keeps the tab highlight in line with the visible
        // page.
        menuItemClick(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
