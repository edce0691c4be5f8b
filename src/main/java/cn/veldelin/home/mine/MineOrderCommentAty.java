/*
 * Builds one comment form for each good of an order passed in the intent, uploads chosen photos,
 * and submits every comment in one request. Each good starts with a single image entry flagged as
 * the "add" button. When the adapter reports an image click, the item index is recorded. Once
 * permission is granted the image selector opens, and the chosen image is decoded to a file and
 * uploaded. The upload response inserts the new image before the add entry of the recorded item. A
 * successful submit shows the server message and closes the screen.
 */
package cn.veldelin.home.mine;

import android.net.Uri;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MineOrderCommentAdapter;
import cn.veldelin.home.api.MineOrderApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.GoodBody;
import cn.veldelin.home.body.GoodCommentBody;
import cn.veldelin.home.body.MineOrderCommentImageBody;
import cn.veldelin.home.body.UploadBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.image.ImageSelector;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.view.MeasureListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class MineOrderCommentAty extends BaseAty implements MineOrderCommentAdapter.OnOrderCommentImageClickListener {

    @ViewInject(value = R.id.mlv_content)
    private MeasureListView mlv_content;

    private MineOrderCommentAdapter adapter;

    private String skuName;

    private String goodId;

    /**
     * Copied onto every GoodCommentBody built in onPrepare.
     */
    private String orderId;

    /**
     * Built in onPrepare, then replaced with the adapter's list on each image click, so upload
     * results are written into the list the adapter reported.
     */
    private List<GoodCommentBody> goodList;

    /**
     * Index of the good whose image slot was tapped last; the upload response adds the image to
     * this item.
     */
    private int itemPosition;

    private int imagePosition;

    private UploadApi uploadApi;

    /**
     * Last decoded image; its local path is stored on the new image entry when the upload response
     * arrives, so only the most recent selection is attached.
     */
    private File file;

    private MineOrderApi orderApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // 评价
        setNavigationTitle("评价");

        uploadApi = new UploadApi();
        orderApi = new MineOrderApi();

        skuName = getIntent().getStringExtra("skuName");

        goodId = getIntent().getStringExtra("goodId");

        orderId = getIntent().getStringExtra("orderId");

        goodList = new ArrayList<>();

        List<GoodBody> goodBodies = (List<GoodBody>) getIntent().getSerializableExtra("goodList");
        // Copies the display fields of each incoming GoodBody into a new GoodCommentBody tied to
        // this order.
        for (int i = 0; i < ListUtils.getSize(goodBodies); i++) {
            GoodBody good = goodBodies.get(i);
            GoodCommentBody goodComment = new GoodCommentBody();
            goodComment.setOrderId(orderId);
            goodComment.setSkuName(good.getSkuName());
            goodComment.setGoodsName(good.getGoodsName());
            goodComment.setGoodsId(good.getGoodsId());
            goodComment.setGoodsCoverUri(good.getGoodsCoverUri());
            goodComment.setEvaluationState(good.getEvaluationState());
            goodComment.setAmount(good.getAmount());
            goodComment.setNumber(good.getNumber());
            // Every good begins with exactly one image entry, the add placeholder, which is kept
            // last when images are inserted.
            List<MineOrderCommentImageBody> imageBodies = new ArrayList<>();
            MineOrderCommentImageBody imageBody = new MineOrderCommentImageBody();
            imageBody.setAdd(true);
            imageBodies.add(imageBody);
            goodComment.setImageBodies(imageBodies);
            goodList.add(goodComment);
        }

        adapter = new MineOrderCommentAdapter(this);
        mlv_content.setAdapter(adapter);
        adapter.setOnOrderCommentImageClickListener(this);
        adapter.setItems(goodList);
    }

    @OnClick(value = {
            R.id.btn_ok
    })
    private void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {

            int check = adapter.checkSubmit();
            // Submission goes ahead only when checkSubmit returns -1; any other value returns here
            // without sending.
            if (check != -1) {
                return;
            }

            orderApi.orderCommentList(adapter.appOrderCommentList(), this);
        }
    }

    @Override
    public void onOrderCommentImageClick(List<GoodCommentBody> goodList, int position, int index) {
        this.goodList = goodList;
        itemPosition = position;
        imagePosition = index;
    }

    @Override
    public void onRequestPermissionsSucceed(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(code, permissions, grantResults);

        // Opens the image selector whenever a permission request succeeds, whatever the request
        // code.
        showImageSelector(new ImageSelector.Builder(this));
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        super.onImageSelectSucceed(uri);
        showLoadingDialog(LoadingMode.DIALOG);
        // Kept in a field because onHttpSucceed needs the file's path once the upload finishes.
        file = IOUtils.decodeUri(this, uri);
        uploadApi.uploadImage(file, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Code "0" marks success; any other code shows the server message and changes nothing.
        if (body.getCode().equals("0")) {

            // 评价图片上传，插入到添加按钮之前
            if (response.url().contains("uploadImage")) {
                UploadBody upload = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                MineOrderCommentImageBody imageBody = new MineOrderCommentImageBody();
                imageBody.setAdd(false);
                imageBody.setPath(file.getAbsolutePath());
                imageBody.setImageUri(upload.getImgUrl());
                List<MineOrderCommentImageBody> imageBodies = goodList.get(itemPosition).getImageBodies();
                // Inserting at size minus one keeps the add placeholder last. With [A, add], size
                // 2 gives index 1, so the list becomes [A, B, add].
                imageBodies.add(ListUtils.getSize(imageBodies) - 1, imageBody);
                goodList.get(itemPosition).setImageBodies(imageBodies);

                // Resetting the items makes the list redraw with the new image.
                adapter.setItems(goodList);
            }

            // 提交评论
            if (response.url().contains("orderCommentList")) {
                showToast(body.getMsg());
                finish();
            }

        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_order_comment;
    }

}
