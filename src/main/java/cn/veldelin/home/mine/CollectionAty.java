/*
 * Hosts two collection pages, goods first and posts second, in a ViewPager under a two-button
 * radio menu, with an underline view that slides beneath the checked button. The TYPE intent extra
 * chooses the starting page. Swipes and radio checks drive each other: a page selection clicks the
 * matching radio button, and a check moves the pager and the underline, so the menu and pages stay
 * in step whichever one the user touches.
 */
package cn.veldelin.home.mine;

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

public class CollectionAty extends BaseAty implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    public static String TYPE = "type";
    public static final int GOOD = 1;
    public static final int POST = 2;

    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;
    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(R.id.rb_good)
    private RadioButton rb_good;
    @ViewInject(R.id.rb_post)
    private RadioButton rb_post;
    @ViewInject(R.id.fl_line)
    private FrameLayout fl_line;

    private CollectionGoodFgt goodFgt;
    private CollectionPostFgt postFgt;

    private List<BaseFgt> list;
    private FragmentAdapter adapter;

    private int type;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_collection;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // A missing extra falls back to GOOD.
        type = getIntent().getIntExtra(TYPE, GOOD);
        setNavigationTitle("收藏");
        goodFgt = new CollectionGoodFgt();
        postFgt = new CollectionPostFgt();
        list = new ArrayList<>();
        list.add(goodFgt);
        list.add(postFgt);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);
        rg_menu.setOnCheckedChangeListener(this);
        vp_content.addOnPageChangeListener(this);
        // GOOD maps to page 0; every other value, POST included, maps to page 1.
        vp_content.setCurrentItem(type == GOOD ? 0 : 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This relies on the radio group's child order matching the page order in list; a child
        // that is not a RadioButton would fail the cast.
        RadioButton rb = (RadioButton) rg_menu.getChildAt(position);
        // The click checks the button, and the check reaches onCheckedChanged, which moves the
        // underline to match the swiped page.
        rb.performClick();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int pos = 0;
        // The underline offset is pos times the goods button width; for example, a width of 360 px
        // with posts checked gives a 360 px shift. This assumes both buttons are equally wide.
        int width = rb_good.getWidth();
        // An id that matches neither case leaves pos at 0.
        switch (checkedId) {
            case R.id.rb_good:
                pos = 0;
                break;
            case R.id.rb_post:
                pos = 1;
                break;
        }
        vp_content.setCurrentItem(pos);
        AnimationUtils.startTranslate(fl_line, width * pos);
    }

}
