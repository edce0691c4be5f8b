/*
 * Robolectric tests for adding videos to an existing post, which is identified by the putFishId
 * extra. In the first test a video is picked through VideoSelectAty and the post is submitted. The
 * cover is uploaded to the image endpoint and the video to the video endpoint, and their returned
 * paths are then sent to the add endpoint as a one-element list. The second test records a file
 * that is too large: it is rejected with a toast and nothing is added, so the submit check still
 * fails. Each test starts Backend and answers its endpoints before building the activity, so that
 * its first requests find replies.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.Screens;

import com.android.video.VideoMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding videos to a post (putFishId from publish management): pick, upload cover then video, submit the list. */
@RunWith(RobolectricTestRunner.class)
public class PublishAddVideoTest {

    private static final String ADD = "/appApi/kzCenterReleasePutFish/putFishAdd";

    @Test
    public void pickUploadAndSubmit() throws Exception {
        Backend.start();
        Backend.answer("/adminApi/common/uploadImage", "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/up/c.png\"}}");
        Backend.answer("/adminApi/common/uploadVideo", "{\"code\":\"0\",\"data\":{\"imgUrl\":\"/up/v.mp4\"}}");
        Backend.answer(ADD, "{\"code\":\"0\",\"msg\":\"添加成功\"}");
        Activity aty = Robolectric.buildActivity(PublishAddVideoAty.class, new Intent().putExtra("putFishId", "P1")).setup().get();
        // Submitting with no video picked must stop at the toast asking for a video, before any
        // request.
        Screens.click(aty, R.id.btn_ok);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        GridView grid = aty.findViewById(R.id.mgv_video);
        // Cell 0 of the grid is the add button; pressing it opens a dialog offering a picked or a
        // recorded video.
        Ui.row(grid, 0).findViewById(R.id.iv_add).performClick();
        Ui.dialogClick(R.id.tv_video);
        Intent started = shadowOf(aty).getNextStartedActivity();
        assertEquals(VideoSelectAty.class.getName(), started.getComponent().getClassName());
        VideoMedia media = new VideoMedia();
        // The path and thumbnail only need to be real files, so empty temp files are enough here.
        media.setPath(File.createTempFile("video", ".mp4").getAbsolutePath());
        media.setThumb(File.createTempFile("cover", ".png").getAbsolutePath());
        shadowOf(aty).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("video_media", media));
        // The grid grows from one cell to two once both uploads have come back and the picked
        // video is listed.
        Backend.await(() -> grid.getAdapter().getCount() == 2);
        Screens.click(aty, R.id.btn_ok);
        Backend.await(aty::isFinishing);
        // The list is sent as a string inside the JSON body, so its quotes arrive escaped; they
        // are unescaped so that the expected array can be matched literally.
        String sent = Backend.requests(ADD).replace("\\\"", "\"");
        assertTrue(sent, sent.contains("[{\"putFishId\":\"P1\",\"videoCoverUri\":\"/up/c.png\",\"videoUri\":\"/up/v.mp4\"}]"));
    }

    @Test
    public void aRejectedRecordingLeavesNothingToSubmit() throws Exception {
        Backend.start();
        Activity aty = Robolectric.buildActivity(PublishAddVideoAty.class, new Intent().putExtra("putFishId", "P1")).setup().get();
        GridView grid = aty.findViewById(R.id.mgv_video);
        Ui.row(grid, 0).findViewById(R.id.iv_add).performClick();
        // This takes the record branch, whose result carries a plain "path" extra instead of a
        // VideoMedia.
        Ui.dialogClick(R.id.tv_record);
        Intent started = shadowOf(aty).getNextStartedActivity();
        File video = File.createTempFile("video", ".mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            // The file is sized to 6 × 1024 × 1024 = 6,291,456 bytes, which is above the 5 MB
            // limit named in the expected toast.
            f.setLength(6 * 1024 * 1024);
        }
        shadowOf(aty).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("path", video.getAbsolutePath()));
        assertEquals("您上传的视频大小超过5M，请重新拍摄上传！", ShadowToast.getTextOfLatestToast());
        // After the rejection the list holds no video, so submit gives the same empty-selection
        // toast as before.
        Screens.click(aty, R.id.btn_ok);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
    }
}
