/*
 * Drives the post-publishing screen under Robolectric against canned server answers. setUp
 * registers the upload and save replies, writes a 321-byte temporary picture, points the
 * "picker.file" system property at it and builds the activity. Tests click through rv_content,
 * whose last row holds the add-picture and add-text buttons, then read the most recent recorded
 * request per path to check what was uploaded and saved. The property has to be set before any
 * picker action, and tearDown clears it so the next test starts without a picked file.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.veldelin.home.Backend;
import cn.veldelin.home.R;
import cn.veldelin.home.mine.VideoSelectAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 发帖 with its topic picker, opened as MainAty's sheet and GuidanceAty open it: no extras. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostAtyTest {

    static final String UPLOAD = "/adminApi/common/uploadImageOrVideo";
    static final String SAVE = "/appApi/releasePlus/postsSave";

    private PublishPostAty aty;
    private RecyclerView rows;

    @Before
    public void setUp() throws IOException {
        Backend.start();
        // The upload reply carries one imgUrl, "up/a.png", and that is the value later expected in
        // the save request's imgList.
        Backend.answer(UPLOAD, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"imgUrl\":\"up/a.png\"}]}");
        Backend.answer(SAVE, "{\"code\":\"0\",\"msg\":\"发布成功\"}");
        File picture = File.createTempFile("pick", ".png");
        // The 321 bytes written here are what the upload request reports as "file=321B".
        Files.write(picture.toPath(), new byte[321]);
        System.setProperty("picker.file", picture.getPath());
        aty = Robolectric.buildActivity(PublishPostAty.class).setup().get();
        rows = aty.findViewById(R.id.rv_content);
    }

    @After
    public void tearDown() {
        System.clearProperty("picker.file");
    }

    /** The last request the stand-in printed for the path. */
    static String last(String path) {
        // Requests for a path are joined by newlines, so the last element is the newest. When
        // nothing was sent, requests gives "", split returns a single empty element, and the
        // method returns "" instead of throwing.
        String[] lines = Backend.requests(path).split("\n");
        return lines[lines.length - 1];
    }

    private View lastRow(int id) {
        // The add buttons always sit in the last adapter position, one below every content row.
        return row(rows.getAdapter().getItemCount() - 1, id);
    }

    private View row(int position, int id) {
        // The notify and the main-looper idle let RecyclerView bind rows that were just added.
        // Without them, findViewHolderForAdapterPosition can return null for those rows.
        rows.getAdapter().notifyDataSetChanged();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void addPicture() {
        lastRow(R.id.tv_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_galary).performClick();
        // The count is taken after the gallery choice, so the wait holds until exactly one new
        // row, the picture, has appeared.
        int before = rows.getAdapter().getItemCount();
        Backend.await(() -> rows.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void picksATopicAndPublishesTitleTextAndPicture() {
        aty.findViewById(R.id.tv_towhere).performClick();
        // The topic picker is started for a result. Feeding back themeId "7" with a themeName is
        // what sets tv_towhere's text.
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(SelectTopicAty.class.getName(), pick.getComponent().getClassName());
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("themeId", "7").putExtra("themeName", "求指导"));
        assertEquals("求指导", ((TextView) aty.findViewById(R.id.tv_towhere)).getText().toString());

        ((EditText) aty.findViewById(R.id.et_title)).setText("大鱼");
        addPicture();
        assertTrue(last(UPLOAD).contains("file=321B"));
        // Add-text puts the new text row just above the add row, so its field is at count minus 2.
        lastRow(R.id.tv_text_add).performClick();
        ((EditText) row(rows.getAdapter().getItemCount() - 2, R.id.et_content)).setText("今天上鱼");
        // The navigation menu text is the publish action, and the activity finishing shows that
        // the save went through.
        aty.getNavigationMenuText().performClick();
        Backend.await(aty::isFinishing);
        String sent = last(SAVE);
        // imgList is a JSON array sent as a string inside the JSON, which is why its quotes are
        // escaped. The picture URL and the typed content also appear percent-encoded, so "/"
        // becomes "%2F".
        assertTrue(sent, sent.contains("\"imgList\":\"[\\\"up/a.png\\\"]\"") && sent.contains("up%2Fa.png")
                && sent.contains("%E4%BB%8A%E5%A4%A9%E4%B8%8A%E9%B1%BC") && sent.contains("\"themeId\":\"7\"") && sent.contains("大鱼"));
        // The first broadcast after publishing must be HK_ACTION_MAIN with position 1.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("HK_ACTION_MAIN", broadcast.getAction());
        assertEquals(1, broadcast.getIntExtra("position", 0));
    }

    @Test
    public void aDeletedPictureIsNotPublished() {
        addPicture();
        RecyclerView grid = aty.findViewById(R.id.rv_pic);
        // Position 0 of rv_pic is the only picture, and its ll_delete removes it.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete).performClick();
        lastRow(R.id.tv_text_add).performClick();
        ((EditText) row(0, R.id.et_content)).setText("x");
        aty.getNavigationMenuText().performClick();
        Backend.await(aty::isFinishing);
        String sent = last(SAVE);
        assertTrue(sent, sent.contains("\"imgList\":\"[]\"") && !sent.contains("up%2Fa.png"));
    }

    @Test
    public void aPickedVideoIsUploadedItself() throws IOException {
        // the video option comes back once the last picture is removed
        addPicture();
        ((RecyclerView) aty.findViewById(R.id.rv_pic)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete).performClick();
        // With no picture left, the media dialog offers tv_video, which starts VideoSelectAty for
        // a result.
        lastRow(R.id.tv_image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        Intent picker = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(VideoSelectAty.class.getName(), picker.getComponent().getClassName());
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[4321]);
        // The property is switched to a 4321-byte clip before the chooser is built, so the chooser
        // returns that file.
        System.setProperty("picker.file", video.getPath());
        VideoSelectAty chooser = Robolectric.buildActivity(VideoSelectAty.class, picker).setup().get();
        // The chooser's own result code and intent are handed back to the post screen, as the
        // system would do.
        shadowOf(aty).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The upload request must report the clip's 4321 bytes, meaning the video file itself was
        // uploaded.
        Backend.await(() -> last(UPLOAD).contains("file=4321B"));
    }
}
