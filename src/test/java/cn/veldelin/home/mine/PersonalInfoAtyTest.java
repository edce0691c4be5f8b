/*
 * Tests the profile screen opened with a "userId". It loads personalData into rows, uploads a
 * picked avatar file, takes back the about-me result, and validates the fields before sending
 * modifyPersonalData. open registers the personalData answer and builds the activity. It then
 * waits until the request has been sent with "u1" and the sex row has text. The "picker.file"
 * property names the file to pick, and tearDown clears it after each test.
 */
package cn.veldelin.home.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;
import cn.veldelin.home.app.Token;

import com.android.view.TextGroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人资料 as MineFgt opens it: avatar upload, about-me result, checks and save. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoAtyTest {

    private static final String HOME = "/appApi/personalCenterPersonalHomepage/";
    /**
     * Set by open; row and the assertions read views through it.
     */
    private PersonalInfoAty aty;

    @Before
    public void setUp() {
        Backend.start();
        Token.put("t");
    }

    @After
    public void tearDown() {
        System.clearProperty("picker.file");
    }

    private PersonalInfoAty open(String data) {
        Backend.answer(HOME + "personalData", "{\"code\":\"0\",\"data\":" + data + "}");
        aty = Robolectric.buildActivity(PersonalInfoAty.class, new Intent().putExtra("userId", "u1")).setup().get();
        // Waiting for both the request and a filled sex row ensures the answer has been applied,
        // not just requested.
        Backend.await(() -> Backend.requests(HOME + "personalData").contains("u1") && !row(R.id.tgv_sex).getRightText().isEmpty());
        return aty;
    }

    private TextGroupView row(int id) {
        return aty.findViewById(id);
    }

    @Test
    public void uploadsAvatarAndSavesProfile() throws Exception {
        // A real 4x4 PNG is written, so the picked file holds actual image data.
        File photo = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picker.file", photo.getAbsolutePath());
        // Storage and camera permissions are granted before the avatar row is tapped.
        Screens.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Backend.answer("/adminApi/common/uploadImage", "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/h/new.png\"}}");
        Backend.answer(HOME + "modifyPersonalData", "{\"code\":\"0\",\"msg\":\"保存成功\"}");
        open("{\"headPortraitUri\":\"/h/old.png\",\"nickname\":\"老王\",\"sex\":\"W\",\"birthday\":\"1990-01-01\","
                + "\"phone\":\"13800000000\",\"fishingAge\":\"3\"}");
        // Sex "W" is shown as "女".
        assertEquals("女", row(R.id.tgv_sex).getRightText());
        assertEquals("3", row(R.id.tgv_year).getRightText());

        Screens.click(aty, R.id.tgv_like);
        assertEquals(AboutMineAty.class.getName(), shadowOf(aty).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Delivers an about-me result as if that screen had finished with RESULT_OK. Its
        // "myFavorite" value "台钓" lands on tgv_like.
        shadowOf(aty).receiveResult(new Intent(aty, AboutMineAty.class), Activity.RESULT_OK,
                new Intent().putExtra("fishingAge", "5").putExtra("myFavorite", "台钓"));
        assertEquals("台钓", row(R.id.tgv_like).getRightText());

        Screens.click(aty, R.id.tgv_head);
        // The private headPortraitUri changes from "/h/old.png" to the uploaded imgUrl only once
        // the upload answer is handled.
        Backend.await(() -> "/h/new.png".equals(ReflectionHelpers.getField(aty, "headPortraitUri")));
        assertTrue(Backend.requests("/adminApi/common/uploadImage").contains("file="));
        row(R.id.tgv_nickname).setEditText("钓鱼翁");
        Screens.click(aty, R.id.btn_ok);
        Backend.await(aty::isFinishing);
        String sent = Backend.requests(HOME + "modifyPersonalData");
        // The save sends the new avatar, the edited nickname, the sex as its code "W" rather than
        // the shown "女", and the loaded birthday.
        assertTrue(sent, sent.contains("/h/new.png") && sent.contains("钓鱼翁") && sent.contains("\"sex\":\"W\"")
                && sent.contains("1990-01-01"));
    }

    @Test
    public void saveNeedsBirthdayAndFullPhone() {
        // There is no birthday and only a 3-digit phone. The birthday check fires first, and the
        // phone check fires only once a birthday is set.
        open("{\"nickname\":\"老王\",\"sex\":\"M\",\"phone\":\"138\"}");
        Screens.click(aty, R.id.btn_ok);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        row(R.id.tgv_birthday).setRightText("2000-01-01");
        Screens.click(aty, R.id.btn_ok);
        assertEquals("手机号位数不正确", ShadowToast.getTextOfLatestToast());
    }
}
