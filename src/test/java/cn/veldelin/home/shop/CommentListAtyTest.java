/*
 * Checks the goods comment list and the photo pager opened from a comment. The list test loads the
 * first page for goods g7 and triggers the next page through onSwipeLoad. Because the reply stays
 * the same, the count can only grow from 1 to 2 if the new page is appended rather than replacing
 * the first. The pager test builds its image list with Gson and passes it as a Serializable extra.
 */
package cn.veldelin.home.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.body.GoodDetailsBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** All comments of a goods, paged; a comment photo opens the photo pager with the comment's images. */
@RunWith(RobolectricTestRunner.class)
public class CommentListAtyTest {

    private static final String PAGE = "/appApi/order/comment/queryPage";

    @Before
    public void setUp() {
        Backend.start();
        Backend.answer(PAGE, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"nickname\":\"钓友\",\"content\":\"很好用\",\"skuName\":\"2.7米\",\"createTime\":\"2026-05-01\",\"imageList\":[{\"img\":\"/a.png\"},{\"img\":\"/b.png\"}]}]}");
    }

    @Test
    public void pagesAppend() {
        CommentListAty aty = Robolectric.buildActivity(CommentListAty.class, new Intent().putExtra("id", "g7")).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("很好用", ((TextView) ShopTests.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        aty.onSwipeLoad();
        // The page reply never changes, so a second item appears only if page 2 was appended to
        // page 1.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        String sent = Backend.requests(PAGE);
        // The page request must carry the goods id from the intent and the page number as a quoted
        // string.
        assertTrue(sent, sent.contains("g7") && sent.contains("\"page\":\"2\""));
    }

    @Test
    public void photoPagerShowsTheCommentImages() {
        List<GoodDetailsBody.DataBean.CommentBean.ImageListBean> images = new Gson().fromJson("[{\"img\":\"/a.png\"},{\"img\":\"/b.png\"}]",
                new TypeToken<ArrayList<GoodDetailsBody.DataBean.CommentBean.ImageListBean>>() { }.getType());
        // The images go in under the key "url" as a Serializable list, and the pager must read
        // them back as two items.
        PhotoAty aty = Robolectric.buildActivity(PhotoAty.class, new Intent().putExtra("url", (Serializable) images)).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Asks for row 1 so the second image's row is built; nothing about it is asserted.
        ShopTests.row(list, 1);
    }
}
