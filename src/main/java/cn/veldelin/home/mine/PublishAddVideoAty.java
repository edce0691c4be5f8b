/*
 * Collects videos for the put-fish entry named by the "putFishId" extra and submits them. The
 * shared list starts with one "add" item. Each picked or recorded video goes through two chained
 * uploads: first the cover image, then, in the image reply, the video file. videoMedia and
 * videoCoverUri carry state between these callbacks. Once the video upload succeeds, a new item is
 * inserted before the add item. OK sends adapter.putFishAddDtoList() to putFishAdd, and a
 * successful reply closes the screen.
 */
package cn.veldelin.home.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PublishAddVideoAdapter;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PublishAddVideoBody;
import cn.veldelin.home.body.UploadBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.video.VideoMedia;
import com.android.view.MeasureGridView;

import java.io.File;
import java.util.ArrayList;

public class PublishAddVideoAty extends BaseAty {

    @ViewInject(R.id.mgv_video)
    private MeasureGridView mgv_video;

    private UploadApi uploadApi;
    private PublishApi publishApi;
    private VideoMedia videoMedia;
    private ArrayList<PublishAddVideoBody> list;
    private PublishAddVideoAdapter adapter;
    /**
     * putFishId is copied into every new item, and videoCoverUri holds the cover URL from the
     * image upload until the video upload answers.
     */
    private String putFishId, videoCoverUri;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("添加视频");
        list = new ArrayList<>();
        uploadApi = new UploadApi();
        publishApi = new PublishApi();
        putFishId = getIntent().getStringExtra("putFishId");
        adapter = new PublishAddVideoAdapter(this);
        // A single item flagged as add is the only starting entry, so the grid shows just the add
        // cell until a video finishes uploading.
        PublishAddVideoBody body = new PublishAddVideoBody();
        body.setAdd(true);
        list.add(body);
        mgv_video.setAdapter(adapter);
        adapter.setItems(list);
        Log.i("RRL", "onPrepare list zie :" + adapter.getCount());
        String[] strings = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Camera, storage and audio permissions are requested as soon as the screen is prepared,
        // before any video is picked or recorded.
        checkRunTimePermissions(strings);
    }

    @OnClick(R.id.btn_ok)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // videoMedia is set only by onActivityResult, so OK shows a prompt until at least
                // one video has been picked or recorded.
                if (videoMedia == null) {
                    showToast("请选择视频");
                    return;
                }
                showLoadingDialog(LoadingMode.DIALOG);
                publishApi.putFishAdd(adapter.putFishAddDtoList(), this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code SELECT_VIDEO returns a picked video in the "video_media" extra. If it has no
        // thumbnail, one is made from a frame of the file so that a cover image can be uploaded.
        if (requestCode == PublishAddVideoAdapter.SELECT_VIDEO && resultCode == Activity.RESULT_OK) {
            Log.i("RRL", "onActivityResult list zie :" + adapter.getCount());
            videoMedia = (VideoMedia) data.getSerializableExtra("video_media");
            Log.i("RRL", "-->" + JsonParser.parseObject(videoMedia));
            long ramSize = new File(videoMedia.getPath()).length() / 1024 / 1024;
            if (TextUtils.isEmpty(videoMedia.getThumb())) {
                Bitmap b = frameOf(videoMedia.getPath());
                File file = IOUtils.decodeBitmap(b);
                videoMedia.setThumb(file.getAbsolutePath());
            }
            // Only the cover is uploaded here. The video file is uploaded after this upload
            // succeeds, from onHttpSucceed.
            File file = new File(videoMedia.getThumb());
            uploadApi.uploadImage(file, this);
        }
        // Request code RECORD_VIDEO returns a recorded file path. The size is whole megabytes after integer
        // division, so a 5.9 MB file counts as 5 and passes. Only files of 6 MB or more are
        // rejected.
        if (requestCode == PublishAddVideoAdapter.RECORD_VIDEO && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            long ram = new File(path).length() / 1024 / 1024;
            if (ram > 5) {
                showToast("您上传的视频大小超过5M，请重新拍摄上传！");
                return;
            }
            // A new VideoMedia replaces the previous one, so the upload chain below works on this
            // recording.
            videoMedia = new VideoMedia();
            videoMedia.setPath(path);
            Bitmap b = frameOf(path);
            File file = IOUtils.decodeBitmap(b);
            String thumbPath = file.getAbsolutePath();
            // thumbPath is both stored as the thumb and uploaded as the cover, exactly as in the
            // picked-video branch.
            file = new File(thumbPath);
            videoMedia.setThumb(thumbPath);
            uploadApi.uploadImage(file, PublishAddVideoAty.this);
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("uploadImage")) {
                // The cover URL is stored for the item built when the video upload answers. The
                // loading dialog is shown again for the second upload.
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                videoCoverUri = uploadBody.getImgUrl();
                showLoadingDialog(LoadingMode.DIALOG);
                // The video path is read from videoMedia when this reply arrives, so a newer pick
                // or recording made meanwhile would be uploaded instead.
                uploadApi.uploadVideo(new File(videoMedia.getPath()), this);
            }
            if (response.url().contains("uploadVideo")) {
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                PublishAddVideoBody addVideoBody = new PublishAddVideoBody();
                addVideoBody.setAdd(false);
                addVideoBody.setVideoPath(videoMedia.getPath());
                addVideoBody.setThumbPath(videoMedia.getThumb());
                addVideoBody.setPutFishId(putFishId);
                addVideoBody.setVideoCoverUri(videoCoverUri);
                // The video URL comes from the same getImgUrl field that the image upload uses.
                addVideoBody.setVideoUri(uploadBody.getImgUrl());
                int count = adapter.getCount();
                Log.i("RRL", "adapter.getCount() list zie :" + count);
                // Insert before the trailing "add" item
                int index = count - 1;
                // With only the add item, count is 1 and the index is 0, placing the video first.
                // With two videos, count is 3 and the index is 2. A count of 0 would give -1, so
                // it is clamped to 0.
                if (index < 0) index = 0;
                list.add(index, addVideoBody);
                // The same list instance is handed back to the adapter so it redraws with the
                // inserted item.
                adapter.setItems(list);
            }
            if (response.url().contains("putFishAdd")) {
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /** The frame that MediaMetadataRetriever picks from the video at path; the retriever is released. */
    private static Bitmap frameOf(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            return mmr.getFrameAtTime();
        } finally {
            // release errors are swallowed so they cannot replace the returned frame or an
            // exception from setDataSource or getFrameAtTime.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_add_video;
    }
}
