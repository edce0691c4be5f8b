/*
 * Exercises FocusFansAty, CollectionAty and MinePostAty against stubbed personalCenter paths. The
 * tab screens keep one list per fragment. page waits until the fragment at a given index has a
 * list with the expected row count, and tap builds that row afresh from the adapter to press a
 * view inside it. Each test then checks the intent started from a row, or the request body and
 * toast that a button in the row produced.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.shop.GoodsDetailsAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My follows and fans, my favourites (goods and posts) and my posts, as MineFgt opens them. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {

    /**
     * Common prefix of the personalCenter paths; OK serves the calls whose answer message the
     * tests do not check.
     */
    private static final String P = "/appApi/personalCenter/";
    private static final String OK = "{\"code\":\"0\",\"msg\":\"ok\"}";

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    /** The list of a tab page once it holds n rows. */
    private static ListView page(FragmentActivity aty, int index, int n) {
        // A one-slot array lets the lambda hand the found list back out, since a captured local
        // must be effectively final.
        ListView[] lv = new ListView[1];
        Backend.await(() -> {
            // Looked up again on each poll rather than once. The tests rely on follows or goods
            // sitting at index 0 and fans or favourite posts at index 1.
            lv[0] = aty.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.lv_content);
            return lv[0].getAdapter().getCount() == n;
        });
        return lv[0];
    }

    private static void tap(ListView lv, int row, int id) {
        // getView with a null convertView inflates and binds a new row, so the tapped view belongs
        // to that freshly bound row.
        Screens.tap(lv.getAdapter().getView(row, null, lv).findViewById(id));
    }

    @Test
    public void fansFollowBackOrCancelAndFollowsUnfollow() {
        Backend.answer(P + "listMyFan", "{\"code\":\"0\",\"data\":[{\"followUserId\":\"f1\",\"followStatus\":\"1\"},"
                + "{\"followUserId\":\"f2\",\"followStatus\":\"2\"}]}");
        Backend.answer(P + "listIFollow", "{\"code\":\"0\",\"data\":[{\"followId\":\"F7\",\"userId\":\"u7\"}]}");
        Backend.answer(P + "follow", OK);
        Backend.answer(P + "cancelFocus", "{\"code\":\"0\",\"msg\":\"已取消\"}");
        Backend.answer(P + "unFollow", "{\"code\":\"0\",\"msg\":\"已取消关注\"}");
        FocusFansAty aty = Robolectric.buildActivity(FocusFansAty.class, new Intent().putExtra(FocusFansAty.TYPE, FocusFansAty.FANS)).setup().get();
        // Lets main-looper work posted in the first 100 ms run before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("粉丝", aty.getNavigationTitle().getText().toString());
        ListView fans = page(aty, 1, 2);
        // Fan f1 has followStatus 1, and its button sends follow with f1. Fan f2 has status 2, and
        // its button sends cancelFocus instead, which the 已取消 toast confirms.
        tap(fans, 0, R.id.tv_focus);
        Backend.await(() -> Backend.requests(P + "follow").contains("\"followUserId\":\"f1\""));
        tap(fans, 1, R.id.tv_focus);
        Backend.await(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests(P + "cancelFocus").contains("f2"));

        ListView follows = page(aty, 0, 1);
        // The avatar opens the followed user's home page with userId u7, while the follow button
        // on the same row unfollows by followId F7.
        tap(follows, 0, R.id.iv_head);
        Intent profile = shadowOf(aty).getNextStartedActivity();
        assertEquals(PersonalHomePageAty.class.getName(), profile.getComponent().getClassName());
        assertEquals("u7", profile.getStringExtra("userId"));
        tap(follows, 0, R.id.tv_focus);
        Backend.await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests(P + "unFollow").contains("\"followId\":\"F7\""));
    }

    @Test
    public void favouritesListGoodsAndPostsAndCancel() {
        Backend.answer(P + "listFavoriteGoods", "{\"code\":\"0\",\"data\":[{\"goodsFavoriteId\":\"gf1\",\"goodsSkuId\":\"s1\"}]}");
        Backend.answer(P + "listFavoritePosts", "{\"code\":\"0\",\"data\":[{\"postsFavoriteId\":\"pf1\",\"postsId\":\"p1\",\"likeStatus\":\"1\"}]}");
        Backend.answer(P + "cancelFavoriteGoods", OK);
        Backend.answer(P + "postsLike", "{\"code\":\"0\",\"msg\":\"点赞成功\"}");
        CollectionAty aty = Robolectric.buildActivity(CollectionAty.class, new Intent()
                .putExtra(CollectionAty.TYPE, CollectionAty.GOOD).putExtra("userId", "u1")).setup().get();
        // The GOOD type with userId u1 shows goods at index 0. A row click passes goodsSkuId s1 as
        // the detail screen's id extra, and the row's btn_ok cancels by goodsFavoriteId gf1.
        ListView goods = page(aty, 0, 1);
        goods.getAdapter().getView(0, null, goods).performClick();
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertEquals(GoodsDetailsAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("id"));
        tap(goods, 0, R.id.btn_ok);
        Backend.await(() -> Backend.requests(P + "cancelFavoriteGoods").contains("gf1"));

        ListView posts = page(aty, 1, 1);
        // The favourite posts request carries the userId extra that was given to CollectionAty.
        assertTrue(Backend.requests(P + "listFavoritePosts").contains("\"userId\":\"u1\""));
        tap(posts, 0, R.id.tv_like);
        Backend.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.requests(P + "postsLike").contains("p1"));
    }

    @Test
    public void myPostsLikeOpenAndFavourite() {
        Backend.answer(P + "listPostsIRelease", "{\"code\":\"0\",\"data\":[{\"postsId\":\"p5\",\"likeStatus\":\"1\"}]}");
        Backend.answer(P + "postsLike", "{\"code\":\"0\",\"msg\":\"点赞成功\"}");
        Backend.answer("/appApi/communityCircle/postsFavorite", OK);
        MinePostAty aty = Robolectric.buildActivity(MinePostAty.class, new Intent().putExtra("userId", "u1")).setup().get();
        // MinePostAty keeps its single list in its own layout, so page is not used here.
        ListView lv = aty.findViewById(R.id.lv_content);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        assertTrue(Backend.requests(P + "listPostsIRelease").contains("\"userId\":\"u1\""));
        View row = lv.getAdapter().getView(0, null, lv);
        row.performClick();
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertEquals(PostDetailsAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("p5", detail.getStringExtra("postsId"));
        tap(lv, 0, R.id.tv_like);
        Backend.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The forward button opens a dialog whose collect entry posts the favourite for p5.
        tap(lv, 0, R.id.tv_forward);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        Backend.await(() -> Backend.requests("/appApi/communityCircle/postsFavorite").contains("p5"));
    }
}
