/*
 * Drives the skill screens with canned server replies. It covers three screens: a subcategory
 * fragment opened for one main category id, the article list of one subcategory, and the tabbed
 * activity whose first page is the encyclopedia list. Each test registers replies before it opens
 * a screen and waits for the list to fill. It then checks the body that was sent, taps a row or
 * tab, and checks the intent or page that results.
 */
package cn.veldelin.home.index;

import android.content.Intent;

import android.view.ViewGroup;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Skill categories: level-1 tabs, the encyclopedia page, level-2 categories and their articles. */
@RunWith(RobolectricTestRunner.class)
public class SkillTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void categoryPageOpensTheTappedCategory() {
        Backend.answer("/appApi/hkSkill/ListSubSkillClassificationByMainId", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":["
                + "{\"skillClassificationId\":\"51\",\"skillClassificationName\":\"Baits\"},"
                + "{\"skillClassificationId\":\"52\",\"skillClassificationName\":\"Rigs\"}]}");
        // The argument 5 is the main category id, and the request check below expects it in the
        // body as the string "5".
        SkillFgt f = Screens.host(SkillFgt.newInstance(5));
        // The reply arrives after the fragment is hosted, so the test waits instead of asserting
        // at once; two rows match the two entries in the reply.
        Backend.await(() -> f.rvSkill.getAdapter().getItemCount() == 2);
        assertTrue(Backend.requests("/appApi/hkSkill/ListSubSkillClassificationByMainId").contains("{\"skillClassificationId\":\"5\"}"));

        // Row 1 is the second entry, so the next screen must get 52 and Rigs, not the first
        // entry's values.
        Screens.clickRow(f.rvSkill, 1);
        Intent next = Screens.next(f.getActivity());
        assertEquals(SkillListAty.class.getName(), next.getComponent().getClassName());
        assertEquals("52", next.getStringExtra("id"));
        assertEquals("Rigs", next.getStringExtra("title"));
    }

    @Test
    public void categoryListsItsSkillsAndOpensOne() {
        Backend.answer("/appApi/hkSkill/ListSkillBySubSkillClassificationId", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":["
                + "{\"skillId\":\"s1\",\"skillTitle\":\"Corn\",\"skillName\":\"Baits\",\"createTime\":\"2020-08-01 10:00\"},"
                + "{\"skillId\":\"s2\",\"skillTitle\":\"Worms\",\"skillName\":\"Baits\",\"createTime\":\"2020-08-02 10:00\"}]}");
        // The id and title extras match what the category page passes on: the title goes to the
        // navigation bar and the id goes into the request.
        SkillListAty a = Screens.open(SkillListAty.class, "id", "52", "title", "Rigs");
        assertEquals("Rigs", a.getNavigationTitle().getText().toString());
        Backend.await(() -> a.rvList.getAdapter().getItemCount() == 2);
        assertTrue(Backend.requests("/appApi/hkSkill/ListSkillBySubSkillClassificationId").contains("{\"skillClassificationId\":\"52\"}"));

        // Tapping row 1 must pass the second skill's id, s2, to the detail screen.
        Screens.clickRow(a.rvList, 1);
        Intent next = Screens.next(a);
        assertEquals(SkillDetailsdAty.class.getName(), next.getComponent().getClassName());
        assertEquals("s2", next.getStringExtra("id"));
    }

    @Test
    public void tabsOpenTheEncyclopediaPageFirst() {
        // Main categories come back with numeric ids, yet the request check below expects the
        // first one as the string "7".
        Backend.answer("/appApi/hkSkill/listSkillClassificationMainAndSub", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":["
                + "{\"skillClassificationId\":7,\"skillClassificationName\":\"百科\"},{\"skillClassificationId\":8,\"skillClassificationName\":\"Rigs\"}]}");
        Backend.answer("/appApi/hkSkill/listEncyclopediaClassificationMainAndSub", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{"
                + "\"encyclopediaClassificationName\":\"Fish\",\"cyclopediaList\":[{\"encyclopediaId\":\"e1\",\"encyclopediaName\":\"Carp\"},"
                + "{\"encyclopediaId\":\"e2\",\"encyclopediaName\":\"Bream\"}]}]}");
        SkillAty a = Screens.open(SkillAty.class);
        // The pager adapter is null until the reply is handled, so the wait checks for null first;
        // two pages match the two main categories.
        Backend.await(() -> a.vpSkill.getAdapter() != null && a.vpSkill.getAdapter().getCount() == 2);
        SkillIntroFgt intro = (SkillIntroFgt) ((FragmentAdapter) a.vpSkill.getAdapter()).getItem(0);
        // Position 2 holds the second entry, Bream, so the group name takes position 0 and the
        // entries follow it as their own rows.
        Backend.await(() -> intro.rvBaike.getAdapter() != null && intro.rvBaike.findViewHolderForAdapterPosition(2) != null);
        // Loading the first tab also asks for that main category's subcategories.
        Backend.await(() -> Backend.requests("/appApi/hkSkill/ListSubSkillClassificationByMainId").contains("{\"skillClassificationId\":\"7\"}"));
        intro.rvBaike.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_content).performClick();
        Intent next = Screens.next(a);
        assertEquals(BaiKeDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("e2", next.getStringExtra("id"));

        ((ViewGroup) a.tabSkill.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second view in the tab strip must move the pager to page 1.
        assertEquals(1, a.vpSkill.getCurrentItem());
    }
}
