/*
 * Shows one comment's photos as thumbnails, each URL formed by prefixing the image path with the
 * BASE_PIC_URL stored in DataStorage. Tapping any thumbnail opens PhotoAty. The adapter's whole
 * photo list is passed under "url", not just the tapped image.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.body.GoodDetailsBody;
import cn.veldelin.home.shop.PhotoAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class AdapterCommentPhoto extends BaseQuickAdapter<GoodDetailsBody.DataBean.CommentBean.ImageListBean, BaseViewHolder> {

    private Context context;

    public AdapterCommentPhoto(List<GoodDetailsBody.DataBean.CommentBean.ImageListBean> data, Context context) {
        super(R.layout.adapter_comment_photo, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBody.DataBean.CommentBean.ImageListBean item) {


        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getImg(), helper.getView(R.id.iv_icon));
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoAty.class);
                // The list from getData is cast to Serializable so putExtra stores it whole. No
                // index of the tapped photo is sent.
                intent.putExtra("url", (Serializable) getData());
                context.startActivity(intent);
            }
        });
    }
}
