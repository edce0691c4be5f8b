/*
 * Composes a "dynamic" post with a title, text and one attachment. Type "1" is an image post and
 * type "2" a video post. The type comes from the "type" extra, falls back to "1", and can be
 * changed through a dialog unless the screen opened as video. Each attachment starts with
 * uploadImage. For type "2", a successful image (thumbnail) upload triggers uploadVideo of the
 * file held in `file`, so `file` must be set before that reply. imgUri and videoUri collect the
 * returned URLs, and OK sends them with the title, content and type to releaseDynamic.
 */
package cn.veldelin.home.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.UploadBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.image.ImageSelector;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.video.VideoHelper;
import com.android.video.VideoMedia;

import java.io.File;

public class PublishDynamicAty extends BaseAty {

    @ViewInject(R.id.et_title)
    private EditText et_title;
    @ViewInject(R.id.iv_close)
    private ImageView iv_close;
    @ViewInject(R.id.iv_img)
    private ImageView iv_img;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.ll_content)
    private LinearLayout ll_content;
    @ViewInject(R.id.v_content_line)
    private View v_content_line;

    /**
     * type starts as "1", and onPrepare keeps "1" when the extra is missing or empty.
     */
    private String type = "1", dynamicName, imgUri, videoUri;
    private UploadApi uploadApi;
    private PublishApi publishApi;
    /**
     * file is shared between the selection callbacks and the upload replies. For video posts it is
     * the video that gets uploaded after its thumbnail.
     */
    private File file;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("发布动态");
        // The first type label is shown first and replaced below when the screen opens as video.
        tv_type.setText(Constants.DYNAMIC_TYPE[0]);
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) type = "1";
        if (type != null && type.equals("2")) {
            tv_type.setText("视频动态");
            // The type label is disabled and its drawable removed, so a post opened as video
            // cannot switch to image.
            tv_type.setEnabled(false);
            tv_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ll_content.setVisibility(View.GONE);
            v_content_line.setVisibility(View.GONE);
        }
        uploadApi = new UploadApi();
        publishApi = new PublishApi();
    }

    @OnClick({R.id.fl_img, R.id.iv_close, R.id.tv_type, R.id.btn_ok})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_img:
                Log.e("click", "click");
                String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                // What happens next depends on the current type and is decided in
                // onRequestPermissionsSucceed once access is granted.
                checkRunTimePermissions(strings);
                break;
            case R.id.iv_close:
                iv_close.setVisibility(View.GONE);
                iv_img.setImageResource(R.mipmap.ic_img_item_add);
                // Clearing both URLs makes the OK check demand a new attachment.
                imgUri = "";
                videoUri = "";
                break;
            case R.id.tv_type:
                // The dialog preselects the current type. The chosen item's id becomes the new
                // type and its name the label.
                HKDialog.with(this).itemSelect("选择动态类型", Constants.DYNAMIC_TYPE, type, (dialog, items, position) -> {
                    dialog.dismiss();
                    dynamicName = ((ItemSelectBody) items.get(position)).getName();
                    type = ((ItemSelectBody) items.get(position)).getId();
                    // Type "2" hides the content block, which matches the OK check that requires
                    // content only for type "1".
                    if (type.equals("2")) {
                        ll_content.setVisibility(View.GONE);
                        v_content_line.setVisibility(View.GONE);
                    } else {
                        ll_content.setVisibility(View.VISIBLE);
                        v_content_line.setVisibility(View.VISIBLE);
                    }
                    tv_type.setText(dynamicName);
                });
                break;
            case R.id.btn_ok:
                String title = et_title.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入标题");
                    return;
                }
                String content = et_content.getText().toString();
                // Content is required only for type "1". A video post may be sent with empty
                // content.
                if (type.equals("1") && TextUtils.isEmpty(content)) {
                    showToast("请输入内容");
                    return;
                }
                // At least one of imgUri and videoUri must be set, and type "2" needs videoUri.
                // Both are filled only from successful uploads in onHttpSucceed.
                if ((TextUtils.isEmpty(imgUri) && TextUtils.isEmpty(videoUri))
                        || (type.equals("2") && TextUtils.isEmpty(videoUri))) {
                    showToast("请选择附件");
                    return;
                }
                showLoadingDialog(LoadingMode.DIALOG);
                publishApi.releaseDynamic(content, imgUri, title, type, videoUri, this);
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // When this hook runs for a video post, the video at the "path" extra is queried and its
        // thumbnail is uploaded, starting the same chain as a picked video.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            String path = getIntent().getStringExtra("path");
            file = new File(path);
            VideoMedia media = VideoHelper.query(file);
            uploadApi.uploadImage(new File(media.getThumb()), this);
        }
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        // Type "1" opens the uncropped image selector and type "2" opens the video picker. Any
        // other type does nothing after permissions are granted.
        if (type.equals("1")) {
            ImageSelector.Builder builder = new ImageSelector.Builder(this);
            builder.crop(false);
            showImageSelector(builder);
        }
        if (type.equals("2")) {
            // Request code 520 must match the check in onActivityResult.
            startActivityForResult(VideoSelectAty.class, null, 520);
        }
    }

    @Override
    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsFailed(requestCode, permissions, grantResults);
        showToast("权限请求失败");
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        super.onImageSelectSucceed(uri);
        file = IOUtils.decodeUri(this, uri);
        // videoUri is cleared so a video from an earlier pick is not sent along with the new
        // image.
        videoUri = "";
        uploadApi.uploadImage(file, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 520 && resultCode == Activity.RESULT_OK) {
            VideoMedia media = (VideoMedia) data.getSerializableExtra("video_media");
            // The video file is kept in file for uploadVideo, while only its thumbnail is uploaded
            // now.
            file = new File(media.getPath());
            uploadApi.uploadImage(new File(media.getThumb()), PublishDynamicAty.this);
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("uploadImage")) {
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                // For a video post this stores the thumbnail URL, so releaseDynamic receives both
                // the cover and the video URL.
                imgUri = uploadBody.getImgUrl();
                iv_close.setVisibility(View.VISIBLE);
                // Image posts preview the uploaded image with a corner radius of 20. Video posts
                // go on to upload file.
                if (type.equals("1")) ImageLoader.showRadius(this, FileBaseUrl.value() + imgUri, iv_img, 20);
                if (type.equals("2")) uploadApi.uploadVideo(file, this);
            }
            if (response.url().contains("uploadVideo")) {
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                videoUri = uploadBody.getImgUrl();
                iv_close.setVisibility(View.VISIBLE);
                // The preview for a video post is loaded from the uploaded video's URL.
                ImageLoader.showRadius(this, FileBaseUrl.value() + videoUri, iv_img, 20);
            }
            if (response.url().contains("releaseDynamic")) {
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_dynamic;
    }
}
