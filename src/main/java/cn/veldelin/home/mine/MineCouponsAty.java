/*
 * Shows three MineCouponsFgt pages in a ViewPager under a radio-group tab bar, and forwards the
 * caller's startType and price to each page. Tabs and pages keep each other in sync: checking a
 * tab selects its page and slides the underline, and selecting a page clicks its tab. The page
 * shown first comes from the "currentPosition" extra.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FragmentAdapter;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.utils.AnimationUtils;

import com.android.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MineCouponsAty extends BaseAty implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(R.id.fl_line)
    private FrameLayout fl_line;
    @ViewInject(R.id.rb_unused)
    private RadioButton rb_unused;
    @ViewInject(R.id.rb_used)
    private RadioButton rb_used;
    @ViewInject(R.id.rb_overdue)
    private RadioButton rb_overdue;

    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;

    private FragmentAdapter adapter;
    private List<BaseFgt> list;
    /**
     * Mode passed on to every page; the pages read it to decide whether a tap returns a coupon or
     * opens the shop.
     */
    private int startType;
    /**
     * Order amount passed on to every page, where it is checked against a coupon's reach value.
     */
    private double price;
    private int getCurrentPosition;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_coupons;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("优惠券");
        startType = getIntent().getIntExtra("startType", 0);
        price = getIntent().getDoubleExtra("price", 0);
        list = new ArrayList<>();
        // Each page gets its index as "position"; the fragment turns index 0, 1, 2 into request
        // types "1", "2", "3".
        for (int i = 0; i < 3; i++) {
            MineCouponsFgt mineCouponsFgt = new MineCouponsFgt();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("startType", startType);
            bundle.putDouble("price", price);
            mineCouponsFgt.setArguments(bundle);
            list.add(mineCouponsFgt);
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);
        rg_menu.setOnCheckedChangeListener(this);
        vp_content.addOnPageChangeListener(this);
        getCurrentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The page-change listener is registered before this call, so a non-zero start page fires
        // onPageSelected and checks the matching tab.
        vp_content.setCurrentItem(getCurrentPosition);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index;
        // The underline offset is the tab index times the width of the middle button, so tabs are
        // taken to be equal width; with 360 px tabs, index 2 moves it 720 px. Before layout, the
        // width is 0.
        int line = rb_used.getWidth();
        switch (checkedId) {
            case R.id.rb_unused:
                index = 0;
                break;
            case R.id.rb_used:
                index = 1;
                break;
            case R.id.rb_overdue:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }
        // This does not loop back here: onPageSelected clicks a button that is already checked,
        // and RadioGroup reports only changes.
        vp_content.setCurrentItem(index);
        AnimationUtils.startTranslate(fl_line, index * line);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The group's child order must match page order and every child must be a RadioButton, or
        // the cast fails.
        RadioButton radioButton = (RadioButton) rg_menu.getChildAt(position);
        radioButton.performClick();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
