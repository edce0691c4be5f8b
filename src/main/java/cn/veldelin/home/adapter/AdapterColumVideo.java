/*
 * Binds column videos to a JzvdStd player and a title. A non-empty uploaded URI wins: it is used
 * as is when it starts with "http", and otherwise it is prefixed with the BASE_PIC_URL stored in
 * DataStorage. When the uploaded URI is empty or null, the external video URL is used. The chosen
 * URL feeds both the player and its thumbnail.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ColumVideoBody;
import cn.veldelin.home.utils.ImageLoader;
import cn.jzvd.JzvdStd;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterColumVideo extends BaseQuickAdapter<ColumVideoBody.DataBean, BaseViewHolder> {

    private Context context;

    public AdapterColumVideo(Context context) {
        super(R.layout.adapter_columvideo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumVideoBody.DataBean item) {
        if (!TextUtils.isEmpty(item.getUploadVideoUri())){
            String url="";
            // For example, a stored base B and the uploaded path "v/1.mp4" give B + "v/1.mp4".
            if (item.getUploadVideoUri().startsWith("http")) {
                url=item.getUploadVideoUri();
            } else {
                url= DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getUploadVideoUri();
            }
            ((JzvdStd) helper.getView(R.id.video)).setUp(url, "", 0);
            // The thumbnail image is requested from the same URL the player was set up with.
            ImageLoader.show(context,url,((JzvdStd) helper.getView(R.id.video)).thumbImageView);
        }else{
            ((JzvdStd) helper.getView(R.id.video)).setUp(item.getExternalVideoUrl(), "", 0);
            ImageLoader.show(context,item.getExternalVideoUrl(),((JzvdStd) helper.getView(R.id.video)).thumbImageView);
        }



        // The title is set after the player in both branches.
        helper.setText(R.id.tv_title,item.getVideoTitle());
    }
}
