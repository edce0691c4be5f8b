/*
 * Binds theme list items into topic cells, loading the theme image (FileBaseUrl.value() plus the
 * relative URI) into a rounded image view and showing the theme name.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.ThemeListBody;
import cn.veldelin.home.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class TopicAdapter  extends BaseQuickAdapter<ThemeListBody.DataBean, BaseViewHolder>{

    public TopicAdapter() {
        super(R.layout.adapter_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeListBody.DataBean item) {
        RadiusImageView iv = helper.getView(R.id.iv_topic);
        // The prefix comes from FileBaseUrl here, not from the "BASE_PIC_URL" DataStorage key used
        // by some other adapters.
        ImageLoader.show(mContext,FileBaseUrl.value()+item.getThemeImgUri(),iv);
        helper.setText(R.id.tv_topic,item.getThemeName());
    }
}
