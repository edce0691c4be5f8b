/*
 * Robolectric tests for posting a dynamic, first with an image and then with a video. setUp starts
 * Backend, grants the storage, camera and audio permissions, and answers the image upload, video
 * upload and release endpoints, so each test only drives the screen. The image test points the
 * picker.file system property at a temp file, and tearDown clears it so that it cannot reach the
 * next test. The video test checks that after VideoSelectAty returns, exactly one video upload is
 * made before the release request carries type 2 and the video path.
 */
package cn.veldelin.home.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.video.VideoMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting a dynamic: an image one, and a video picked through VideoSelectAty (cover, then the video, once). */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    private static final String IMG = "/adminApi/common/uploadImage";
    private static final String VIDEO = "/adminApi/common/uploadVideo";
    private static final String RELEASE = "/appApi/kzCenterReleaseDynamic/releaseDynamic";

    @Before
    public void setUp() {
        Backend.start();
        Screens.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Backend.answer(IMG, "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/up/cover.png\"}}");
        Backend.answer(VIDEO, "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/up/v.mp4\"}}");
        Backend.answer(RELEASE, "{\"code\":\"0\",\"msg\":\"发布成功\"}");
    }

    @After
    public void tearDown() {
        // The property is set by imageDynamic only; clearing it after every test keeps later tests
        // from seeing a stale pick.
        System.clearProperty("picker.file");
    }

    /**
     * Writes three bytes so that the temp file is not empty, and returns its absolute path for use
     * as a picked file.
     */
    private static String temp(String suffix) throws Exception {
        File f = File.createTempFile("pick", suffix);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getAbsolutePath();
    }

    @Test
    public void imageDynamic() throws Exception {
        System.setProperty("picker.file", temp(".png"));
        Activity aty = Robolectric.buildActivity(PublishDynamicAty.class).setup().get();
        Screens.type(aty, R.id.et_title, "标题");
        Screens.type(aty, R.id.et_content, "内容");
        // With title and content filled but no attachment, submit stops at the toast asking for an
        // attachment.
        Screens.click(aty, R.id.btn_ok);
        assertEquals("请选择附件", ShadowToast.getTextOfLatestToast());
        // The length of the upload log is recorded first, so that the wait below reacts only to an
        // upload made by this click.
        int mark = Backend.requests(IMG).length();
        Screens.click(aty, R.id.fl_img);
        Backend.await(() -> Backend.requests(IMG).length() > mark);
        Screens.settle();
        Screens.click(aty, R.id.btn_ok);
        Backend.await(aty::isFinishing);
        // Type "1" marks an image dynamic, and imgUri is the path that the image upload returned.
        assertTrue(Backend.requests(RELEASE).contains("\"content\":\"内容\",\"imgUri\":\"/up/cover.png\",\"title\":\"标题\",\"type\":\"1\""));
    }

    @Test
    public void pickedVideoUploadsOnce() throws Exception {
        Activity aty = Robolectric.buildActivity(PublishDynamicAty.class).setup().get();
        Screens.click(aty, R.id.tv_type);
        // Choosing entry 1 in the type picker switches the form to video, so the attachment frame
        // opens VideoSelectAty.
        Ui.pick(1);
        Screens.click(aty, R.id.fl_img);
        Intent started = shadowOf(aty).getNextStartedActivity();
        assertEquals(VideoSelectAty.class.getName(), started.getComponent().getClassName());
        VideoMedia media = new VideoMedia();
        media.setPath(temp(".mp4"));
        media.setThumb(temp(".png"));
        int before = Backend.requests(VIDEO).length();
        shadowOf(aty).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("video_media", media));
        Backend.await(() -> Backend.requests(VIDEO).length() > before);
        Screens.settle();
        // The log is split on newlines after the mark, and exactly one new line proves the video
        // was uploaded once and not again for the cover or on settle.
        assertEquals(1, Backend.requests(VIDEO).substring(before).split("\n").length);
        Screens.type(aty, R.id.et_title, "视频");
        Screens.click(aty, R.id.btn_ok);
        Backend.await(aty::isFinishing);
        assertTrue(Backend.requests(RELEASE).contains("\"type\":\"2\",\"videoUri\":\"/up/v.mp4\""));
    }
}
