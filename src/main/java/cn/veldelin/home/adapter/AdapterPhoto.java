/*
 * Shows comment images as thumbnails whose URL is FileBaseUrl.value() followed by the image path,
 * loaded with the inherited mContext. Unlike AdapterCommentPhoto, it adds no click handling and
 * takes its base from FileBaseUrl rather than DataStorage.
 */
package cn.veldelin.home.adapter;


import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.GoodDetailsBody;
import cn.veldelin.home.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterPhoto extends BaseQuickAdapter<GoodDetailsBody.DataBean.CommentBean.ImageListBean, BaseViewHolder> {

    public AdapterPhoto() {
        super(R.layout.adapter_photo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBody.DataBean.CommentBean.ImageListBean item) {

        ImageLoader.show(mContext, FileBaseUrl.value() + item.getImg(), helper.getView(R.id.iv_icon));
    }
}
