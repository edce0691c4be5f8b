/*
 * Tests commenting on an order's goods in MineOrderCommentAty. Before each test, a 4×4 PNG is
 * written to a temp file and its path is put in the picker.file system property; tearDown clears
 * the property. The test grants the needed permissions, opens the screen with the order and goods
 * extras, and taps the first image slot. It waits for the uploaded image to add a view, checks
 * that sending without text is refused, and then checks that the sent comment carries the text,
 * the image URL, the goods id and the order id.
 */
package cn.veldelin.home.mine;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.body.GoodBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Commenting an order's goods from MineOrderFgt: a photo is picked and uploaded, then the comments are sent. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentTest {

    private static final String SEND = "/appApi/personalCenterMyOrder/orderCommentList";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        File photo = File.createTempFile("comment", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4×4 ARGB bitmap compressed to PNG gives a valid image file to pick.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picker.file", photo.getAbsolutePath());
    }

    @After
    public void tearDown() {
        // The property is cleared after each test, so no other test sees this photo path.
        System.clearProperty("picker.file");
    }

    @Test
    public void photoUploadThenComment() {
        // The upload reply's imgUrl is the value that must show up in the sent comment.
        Backend.answer("/adminApi/common/uploadImage", "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/img/c1.png\"}}");
        Backend.answer(SEND, "{\"code\":\"0\",\"msg\":\"评价成功\"}");
        // Storage and camera permissions are granted before the image slot is tapped.
        Screens.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GoodBody good = new GoodBody();
        good.setGoodsId("G1");
        good.setSkuName("3.6米");
        good.setGoodsName("鱼竿");
        ArrayList<GoodBody> goods = new ArrayList<>();
        goods.add(good);
        // The activity reads the order id, the goods id, the sku name and the goods list from
        // these extras.
        Intent intent = new Intent().putExtra("orderId", "O7").putExtra("skuName", "3.6米").putExtra("goodId", "G1").putExtra("goodList", goods);
        MineOrderCommentAty aty = Robolectric.buildActivity(MineOrderCommentAty.class, intent).setup().get();
        ViewGroup list = aty.findViewById(R.id.mlv_content);
        // Only the first goods row is used, because the list holds one goods entry.
        LinearLayout images = list.getChildAt(0).findViewById(R.id.ll_images);
        images.getChildAt(0).performClick();
        // A second child in ll_images shows that the picked photo was uploaded and added.
        Backend.await(() -> ((LinearLayout) list.getChildAt(0).findViewById(R.id.ll_images)).getChildCount() == 2);

        // With no text, sending is refused with a toast and the screen stays open.
        aty.findViewById(R.id.btn_ok).performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) list.getChildAt(0).findViewById(R.id.et_content)).setText("很好用");
        aty.findViewById(R.id.btn_ok).performClick();
        // The activity finishes after a successful send, so the SEND body is read only after that.
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(SEND);
        assertTrue(sent, sent.contains("很好用") && sent.contains("/img/c1.png") && sent.contains("G1") && sent.contains("O7"));
    }
}
