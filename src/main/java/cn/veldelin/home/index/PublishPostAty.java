/*
 * Builds the post composer screen: the user picks a topic, types a title and body, attaches either
 * up to nine images or one video, and publishes. Each pick is uploaded at once through IndexApi.
 * onHttpSucceed then stores the returned server address, updates the thumbnail grid and, for an
 * image, inserts a row into the content list. The shared field type (1 for image, 2 for video)
 * tells the upload responses apart and decides how a grid delete is handled. Publishing reads the
 * content list and stored location values, and on a success code it broadcasts to the main screen
 * and closes.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ImageSelectGridAdapter;
import cn.veldelin.home.adapter.PublishPostAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PublishAddVideoBody;
import cn.veldelin.home.body.PublishPostBody;
import cn.veldelin.home.body.UploadImgBody;
import cn.veldelin.home.mine.VideoSelectAty;

import com.android.app.dialog.Dialog;
import com.android.image.ImageSelector;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Screen;
import com.android.video.VideoMedia;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：发帖
 */
public class PublishPostAty extends BaseAty implements PublishPostAdapter.OnPublishPostItemClickListener {
    @BindView(R.id.tv_towhere)
    ButtonView tvTowhere;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    private Dialog dialog;
    private SuperTextView tv_galary, tv_video, tv_cancel;
    private ImageSelectGridAdapter imageSelectGridAdapter;
    private IndexApi indexApi;
    /**
     * Server addresses returned by image uploads, in upload order; grid deletions remove from this
     * list by position.
     */
    private List<String> imgUrl;
    /**
     * Local file paths of uploaded images, appended next to imgUrl and handed to the grid for
     * display.
     */
    private List<String> localUrl;
    //正文当前位置
    private int itemPosition = 0;
    private PublishPostAdapter publishPostAdapter;
    /**
     * Set only from the topic picker's result (request code 0); if no topic is chosen it is still
     * null when the publish request sends it.
     */
    private String themeId;
    private String themeName;
    private Uri currentUri;
    /**
     * Video chosen in the picker, kept so the upload response can show its local thumbnail.
     */
    private VideoMedia media;
    /**
     * Server address of the uploaded video; it is sent with the post and emptied when the video is
     * deleted from the grid.
     */
    private String videoUrl;
    /**
     * 0 until the first pick, 1 after an image pick, 2 after a video pick; read by the upload
     * response and by the grid delete listener.
     */
    private int type;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // initDialog must run before the listeners below, because they use dialog, tv_galary and
        // tv_video.
        initDialog();
        indexApi = new IndexApi();

        imgUrl = new ArrayList<>();
        localUrl = new ArrayList<>();
        getNavigationTitle().setText("发帖");
        getNavigationMenuText().setText("发布");
        getNavigationMenuText().setGravity(Gravity.CENTER);
        getNavigationMenuText().setBackgroundResource(R.drawable.shape_guidance_publish);
        getNavigationMenuText().setTextColor(Color.parseColor("#FFC435"));
        getNavigationMenuText().setVisibility(View.VISIBLE);
        getNavigationMenuText().setOnClickListener(v -> {
            if (publishPostAdapter.isEmptyContent()) {
                showToast("请输入内容");
            } else {
                // Sends city, the adapter's image list, lat, address, lng, the URL-encoded body
                // text, the title, the video address, address a second time and themeId; the
                // stored values default to empty strings. The postsSave branch of onHttpSucceed
                // handles the reply.
                indexApi.publishPost(DataStorage.with(PublishPostAty.this).getString("city", ""),
                        publishPostAdapter.getImgList(), DataStorage.with(PublishPostAty.this).getString("lat", ""),
                        DataStorage.with(PublishPostAty.this).getString("address", ""), DataStorage.with(PublishPostAty.this).getString("lng", ""),
                        URLEncoder.encode(publishPostAdapter.getPostsContent()), etTitle.getText().toString(),videoUrl, DataStorage.with(PublishPostAty.this).getString("address", ""),
                        themeId, this);
            }

        });
        // Three-column thumbnail grid for the attachments.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        imageSelectGridAdapter = new ImageSelectGridAdapter(this, new ImageSelectGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The add tile opens the same bottom sheet that the content rows use.
                dialog.show();
            }
        });
        imageSelectGridAdapter.setOnItemChileClickListener((position, view) -> {
            // In video mode a delete empties videoUrl, shows the gallery option again and restores
            // the nine-image limit.
            if(type==2){
                videoUrl="";
                tv_galary.setVisibility(View.VISIBLE);
                imageSelectGridAdapter.setSelectMax(9);
            }else {
                // Removes by grid position, and the matching row that builds what is published.
                // When the last image is gone the video option returns, because images and a
                // video are not mixed in one post.
                String removed = imgUrl.remove(position);
                // Content rows store the uploaded image's server address as imageUri, so the match
                // is made on that address and only the first matching row is removed.
                for (int i = 0; i < publishPostAdapter.getItemCount(); i++) {
                    if (removed.equals(publishPostAdapter.getItem(i).getImageUri())) {
                        publishPostAdapter.getItems().remove(i);
                        publishPostAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (imgUrl.size() == 0) {
                    tv_video.setVisibility(View.VISIBLE);
                }
            }
        });
        tvTowhere.setOnClickListener(v -> {
            // Request code 0 is matched in onActivityResult to read themeId and themeName.
            startActivityForResult(SelectTopicAty.class, null, 0);
        });
        rvPic.setAdapter(imageSelectGridAdapter);

        publishPostAdapter = new PublishPostAdapter(this);
        rv_content.setLayoutManager(new LinearLayoutManager(PublishPostAty.this, LinearLayoutManager.VERTICAL, false));
        // The content list starts with a single type-2 row. Image rows are inserted before the
        // last row, so this row stays at the end.
        List<PublishPostBody> bodyList = new ArrayList<>();
        PublishPostBody body = new PublishPostBody();
        body.setType(2);
        bodyList.add(body);
        publishPostAdapter.setOnPublishPostItemClickListener(this);
        publishPostAdapter.setItems(bodyList);
        rv_content.setAdapter(publishPostAdapter);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publishpost;
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        finish();
    }

    /**
     * Both the publish reply and the upload replies arrive here. The generic Body is parsed first
     * to check the code, and the URL then picks the branch.
     */
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Only code "0" counts as success; any other code just shows the server's message.
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/releasePlus/postsSave")) {
                showToast(body.getMsg());
                // Tells the main screen through a broadcast with type 0 and position 1 that a post
                // was published, then closes this screen.
                Intent intent = new Intent("HK_ACTION_MAIN");
                intent.putExtra("type", 0);
                intent.putExtra("position", 1);
                sendBroadcast(intent);
                finish();
            }
            // Images and the video go through the same upload endpoint; type tells the two
            // responses apart.
            if (response.url().contains("/adminApi/common/uploadImageOrVideo")) {
                UploadImgBody uploadImgBody = gson.fromJson(response.body(), UploadImgBody.class);

                if(type==2){
                    // Only the first entry of data is read. The grid is then given a one-item list
                    // that holds the local thumbnail path of the chosen video.
                    videoUrl = uploadImgBody.getData().get(0).getImgUrl();
                    List<String> strings =new ArrayList<>();
                    PublishAddVideoBody videoBody =new PublishAddVideoBody();
                    videoBody.setAdd(false);
                    videoBody.setVideoPath(media.getPath());
                    videoBody.setThumbPath(media.getThumb());
                    strings.add(videoBody.getThumbPath());
                    imageSelectGridAdapter.update(strings);


                }else {
                    // The server address goes to imgUrl and to the publish row, while the local
                    // path from currentUri goes to localUrl and the grid, so the grid shows the
                    // file on the device.
                    imgUrl.add(uploadImgBody.getData().get(0).getImgUrl());
                    localUrl.add(currentUri.getPath());
                    imageSelectGridAdapter.update(localUrl);
                    PublishPostBody body1 = new PublishPostBody();
                    body1.setType(1);
                    body1.setImageUri(uploadImgBody.getData().get(0).getImgUrl());
                    body1.setImagePath(currentUri.getPath());
                    // Inserting at itemCount - 1 keeps the trailing type-2 row last: [T2] becomes
                    // [img, T2], and then [img, img, T2].
                    publishPostAdapter.getItems().add(publishPostAdapter.getItemCount() - 1, body1);
                    publishPostAdapter.notifyDataSetChanged();
                }
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * Builds a full-width bottom sheet that neither an outside tap nor the back key can close, so
     * it closes only through its cancel, gallery or video option.
     */
    private void initDialog() {
        //底部弹出框
        Dialog.Builder builder = new Dialog.Builder(PublishPostAty.this);
        builder.gravity(Gravity.BOTTOM);
        builder.width(Screen.width());
        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.themeResId(Dialog.THEME_TRANSLUCENT);
        builder.layoutResId(R.layout.dialog_selectphoto);
        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        builder.animResId(Dialog.ANIM_BOTTOM);
        dialog = builder.build();
        tv_galary = dialog.contentView.findViewById(R.id.tv_galary);
        tv_video=dialog.contentView.findViewById(R.id.tv_video);
        tv_cancel = dialog.contentView.findViewById(R.id.tv_cancel);
        // The video option starts hidden. In this class only the grid delete listener shows it
        // again, once the last uploaded image is removed.
        tv_video.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_galary.setOnClickListener(v -> {
            ImageSelector.Builder builder1 = new ImageSelector.Builder(PublishPostAty.this);
            builder1.crop(false);
            startGalleryActivity(builder1);
            dialog.dismiss();
        });
        tv_video.setOnClickListener(v ->{
            // Request code 520 is matched in onActivityResult, which reads the serialized
            // VideoMedia extra.
            startActivityForResult(VideoSelectAty.class,null,520);
            dialog.dismiss();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
            // The theme id set here is the one the publish request sends.
            themeId = data.getStringExtra("themeId");
            themeName = data.getStringExtra("themeName");
            tvTowhere.setText(themeName);
        }
        // Picking a video hides the gallery option and uploads the video file itself.
        if(requestCode==520&&resultCode==RESULT_OK){
            tv_galary.setVisibility(View.GONE);
            // type must be 2 before the upload is sent, because onHttpSucceed reads it to treat
            // the reply as a video.
            type=2;
            media = (VideoMedia) data.getSerializableExtra("video_media");
            indexApi.uploadVideo(new File(media.getPath()),this);
        }
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        super.onImageSelectSucceed(uri);
        type = 1;
        currentUri =uri;
        tv_video.setVisibility(View.GONE);
        indexApi.uploadVideo(new File(uri.getPath()),this);
    }

    @Override
    public void onPublishPostImageClick(PublishPostAdapter adapter, int position) {
        // Each content-row callback records the tapped row in itemPosition; the two image
        // callbacks also open the bottom sheet.
        itemPosition = position;
        dialog.show();
    }

    @Override
    public void onPublishPostTextButtonClick(PublishPostAdapter adapter, int position) {
        itemPosition = position;
    }

    @Override
    public void onPublishPostImageButtonClick(PublishPostAdapter adapter, int position) {
        itemPosition = position;
        dialog.show();
    }
}
