/*
 * Hosts the follow and fans lists as two pages of a ViewPager under a two-button RadioGroup,
 * keeping the buttons, the page, the title and a sliding underline in step. A button change moves
 * the pager and the underline. A page swipe clicks the matching button, which routes back through
 * the same handler. The starting tab comes from the TYPE extra.
 */
package cn.veldelin.home.mine;

import android.os.Handler;
import android.os.Message;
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

/**
 * 我的关注、粉丝
 */
public class FocusFansAty extends BaseAty implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Intent extra key and its two values; FOCUS is also the default when the extra is missing.
     */
    public static final String TYPE = "type";
    public static final int FOCUS = 1;
    public static final int FANS = 2;

    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(R.id.rb_focus)
    private RadioButton rb_focus;
    @ViewInject(R.id.rb_fans)
    private RadioButton rb_fans;
    @ViewInject(R.id.fl_line)
    private FrameLayout fl_line;
    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;
    private List<BaseFgt> list;
    private FragmentAdapter adapter;
    private FocusFgt focusFgt;
    private FansFgt fansFgt;
    private int type;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        type = getIntent().getIntExtra(TYPE, FOCUS);
        setNavigationTitle(type == FOCUS ? "关注" : "粉丝");
        focusFgt = new FocusFgt();
        fansFgt = new FansFgt();

        // Page order matters: index 0 is the follow list and index 1 the fans list, matching the
        // button positions used in onPageSelected.
        list = new ArrayList<>();
        list.add(focusFgt);
        list.add(fansFgt);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);

        rg_menu.setOnCheckedChangeListener(this);
        vp_content.addOnPageChangeListener(this);

        if (type == FANS) {
            // Switch to the fans page after a short delay
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    vp_content.setCurrentItem(1);
                }
            }.sendEmptyMessageDelayed(0, 50);
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_focus;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = 0;
        // The underline moves one button width per index: with rb_focus 540 px wide, fans moves it
        // to x = 540 and follow moves it back to 0.
        int currX = rb_focus.getWidth() * index;
        switch (checkedId) {
            case R.id.rb_focus: //关注
                setNavigationTitle("关注");
                index = 0;
                currX = rb_focus.getWidth() * index;
                break;
            case R.id.rb_fans: //粉丝
                setNavigationTitle("粉丝");
                index = 1;
                currX = rb_focus.getWidth() * index;
                break;
        }
        vp_content.setCurrentItem(index);
        AnimationUtils.startTranslate(fl_line, currX);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Takes the RadioGroup's children to be the buttons in page order; the click fires
        // onCheckedChanged, which updates the title and underline.
        RadioButton radioButton = (RadioButton) rg_menu.getChildAt(position);
        radioButton.performClick();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
