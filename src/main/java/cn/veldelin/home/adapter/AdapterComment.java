/*
 * Binds a product comment: nickname, time with SKU name, text, a nine-grid of attached photos and
 * the author's avatar. Each bind gives the nested RecyclerView a fresh NineGridLayoutManager and
 * AdapterCommentPhoto built from this comment's image list. Avatar taps go to the adapter's
 * child-click listener.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.GoodDetailsBody;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.NineGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterComment extends BaseQuickAdapter<GoodDetailsBody.DataBean.CommentBean, BaseViewHolder> {

    private Context context;

    public AdapterComment(Context context) {
        super(R.layout.adapter_comment);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBody.DataBean.CommentBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        // Time and model share one view as the create time, then " 型号：", then the SKU name.
        helper.setText(R.id.tv_time_model,item.getCreateTime()+" 型号："+item.getSkuName());
        helper.setText(R.id.tv_content,item.getContent());

        ((RecyclerView) helper.getView(R.id.rv_photo)).setLayoutManager(new NineGridLayoutManager(context));
        ((RecyclerView) helper.getView(R.id.rv_photo)).setAdapter(new AdapterCommentPhoto(item.getImageList(), context));

        // Logs, under the tag "RRL", the avatar URL that FileBaseUrl.joint builds from the stored
        // path.
        Log.i("RRL","->"+ FileBaseUrl.joint(item.getHeadPortraitUri()));
        // The same joined URL is loaded into iv_header, with R.mipmap.ic_header as the extra
        // resource argument.
        ImageLoader.show(context,FileBaseUrl.joint(item.getHeadPortraitUri()),helper.getView(R.id.iv_header),R.mipmap.ic_header);

        // Only the avatar is registered as a child click target.
        helper.addOnClickListener(R.id.iv_header);

    }
}
