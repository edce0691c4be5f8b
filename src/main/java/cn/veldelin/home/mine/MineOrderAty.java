/*
 * Shows the user's orders in five tabs, one MineOrderFgt per tab inside a ViewPager, and keeps a
 * radio-button tab bar and a sliding indicator line in step with the pager. Checking a tab moves
 * the pager. Selecting a page checks the matching radio button and slides the indicator by button
 * width times index. The first page comes from the intent extra "position", defaulting to 0. The
 * navigation menu text opens the refund and comment instructions page.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FragmentAdapter;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.utils.AnimationUtils;

import com.android.annotation.ViewInject;
import com.android.utils.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MineOrderAty extends BaseAty implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @ViewInject(value = R.id.rb_all)
    private RadioButton rb_all;
    @ViewInject(value = R.id.rb_wait)
    private RadioButton rb_wait;
    @ViewInject(value = R.id.rb_send)
    private RadioButton rb_send;
    @ViewInject(value = R.id.rb_receiver)
    private RadioButton rb_receiver;
    @ViewInject(value = R.id.rb_comment)
    private RadioButton rb_comment;
    @ViewInject(value = R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(value = R.id.fl_line)
    private FrameLayout fl_line;
    @ViewInject(value = R.id.vp_content)
    private ViewPager vp_content;

    private FragmentAdapter adapter;
    private List<BaseFgt> list;
    /**
     * Starting tab index read from the intent; the delayed handler in onPrepare reads it to place
     * the indicator line. onPageSelected's parameter of the same name shadows it and does not
     * update it.
     */
    private int position;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // 我的订单
        setNavigationTitle("我的订单");

        // 退货／评价说明
        getNavigationMenuText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        getNavigationMenuText().setText("退货／评价说明");
        getNavigationMenuText().setCompoundDrawablePadding((int) Screen.dpToPx(4f));
        getNavigationMenuText().setTextColor(getResources().getColor(R.color.color_white));

        list = new ArrayList<>();
        // One fragment per tab, in the same order as the radio buttons. Index i is passed as
        // "position", which MineOrderFgt turns into its order-type filter ("" for 0, otherwise the
        // index as text).
        for (int i = 0; i < 5; i++) {
            MineOrderFgt fgt = new MineOrderFgt();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fgt.setArguments(bundle);
            list.add(fgt);
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);

        rg_menu.setOnCheckedChangeListener(this);
        vp_content.addOnPageChangeListener(this);

        // 初始选项
        position = getIntent().getIntExtra("position", 0);
        vp_content.setCurrentItem(position);

        // 延迟到布局完成后再移动指示线
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int width = rb_all.getWidth();
                AnimationUtils.startTranslate(fl_line, width * position);
            }
        }.sendEmptyMessageDelayed(0, 200);
    }

    @Override
    public void onNavigationMenuTextClick(TextView textView) {
        super.onNavigationMenuTextClick(textView);
        // 退货评价说明页面
        startActivity(RefundCommentInstructionsAty.class);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Starts at 0, so rb_all and any id not listed below select the first page.
        int position = 0;
        switch (checkedId) {
            case R.id.rb_wait:
                position = 1;
                break;
            case R.id.rb_send:
                position = 2;
                break;
            case R.id.rb_receiver:
                position = 3;
                break;
            case R.id.rb_comment:
                position = 4;
                break;
        }
        vp_content.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton)rg_menu.getChildAt(position)).performClick();
        int width = rb_all.getWidth();
        // The offset uses rb_all's width for every tab, so the tabs must have equal widths for the
        // line to land under the right one.
        AnimationUtils.startTranslate(fl_line, width * position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_order;
    }

}
