/*
 * Loads the top-level skill categories through IndexApi.SKILL_LEVEL_ONE and shows one vertical tab
 * and one ViewPager page per category. The first category gets a SkillIntroFgt page and every
 * later one a SkillFgt, each built from the category's id. Two listeners keep the tabs and the
 * pager in step in both directions.
 */
package cn.veldelin.home.index;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.VerticalTabAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SkillLevelOneBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.xuexiang.xui.widget.tabbar.vertical.TabView;

import java.util.ArrayList;
import java.util.List;

public class SkillAty extends BaseAty {


    @BindView(R.id.tab_skill)
    VerticalTabLayout tabSkill;
    @BindView(R.id.vp_skill)
    ViewPager vpSkill;
    /**
     * title and fragmentList are parallel lists: entry i in each belongs to category i, and the
     * tab adapter and the fragment adapter both rely on that.
     */
    private List<String> title;
    private VerticalTabAdapter verticalTabAdapter;
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private IndexApi indexApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_skill;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("黑坑技巧");
        indexApi = new IndexApi();
        title = new ArrayList<>();
        fragmentList = new ArrayList<>();
    }

    @Override
    public void onNavigationImageClick(ImageView navigationImage) {
        super.onNavigationImageClick(navigationImage);
        finish();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.SKILL_LEVEL_ONE(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse myHttpResponse) {
        super.onHttpSucceed(myHttpResponse);
        Gson gs = new Gson();
        // Only a "0" code builds the tabs; any other code leaves the screen without tabs or pages.
        if (JsonParser.parseJSONObject(Body.class, myHttpResponse.body()).getCode().equals("0")) {
            SkillLevelOneBody body = gs.fromJson(myHttpResponse.body(), SkillLevelOneBody.class);
            for (int i = 0; i < body.getData().size(); i++) {
                // Example: categories A, B and C become tabs A, B, C and pages SkillIntroFgt(A's
                // id), SkillFgt(B's id), SkillFgt(C's id).
                if (i == 0) {
                    title.add(body.getData().get(i).getSkillClassificationName());
                    fragmentList.add(SkillIntroFgt.newInstance(body.getData().get(i).getSkillClassificationId()));
                } else {
                    title.add(body.getData().get(i).getSkillClassificationName());
                    fragmentList.add(SkillFgt.newInstance(body.getData().get(i).getSkillClassificationId()));
                }
            }
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            vpSkill.setAdapter(fragmentAdapter);
            verticalTabAdapter = new VerticalTabAdapter(title);
            tabSkill.setTabAdapter(verticalTabAdapter);
            // Tapping a tab moves the pager to the page with the same index, which works because
            // titles and fragments were added in the same order.
            tabSkill.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabView tab, int position) {
                    vpSkill.setCurrentItem(position);
                }

                @Override
                public void onTabReselected(TabView tab, int position) {

                }

                @Override
                public void onTabUnselected(TabView tab, int position) {

                }
            });
            // Swiping the pager selects the matching tab, the reverse of the tab listener above.
            vpSkill.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tabSkill.setTabSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
