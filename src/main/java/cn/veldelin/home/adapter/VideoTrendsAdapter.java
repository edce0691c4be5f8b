/*
 * Binds trend records into rows, showing an image built from FileBaseUrl.value() plus the item's
 * image URI, the fishing ground name and the creation time.
 */
package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoTrendsAdapter extends BaseQuickAdapter<TrendsInfoBody.DataBean, BaseViewHolder> {
    private Context context;
    public VideoTrendsAdapter(Context context) {
        super(R.layout.adapter_videotrneds);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendsInfoBody.DataBean item) {
        // No placeholder resource is passed here, unlike the video adapters.
        ImageLoader.show(context, FileBaseUrl.value() +item.getImgUri(),helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getFishingGroundName());
        helper.setText(R.id.tv_time,item.getCreateTime());
    }
}
