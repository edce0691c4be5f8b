package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SkillLevelTwoBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SkillListAdapter extends BaseQuickAdapter<SkillLevelTwoBody.DataBean, BaseViewHolder> {

    private Context context;

    public SkillListAdapter(Context context) {
        super(R.layout.adapter_skilllist);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SkillLevelTwoBody.DataBean item) {
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "")+item.getSkillCoverUri(),
                helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title,item.getSkillTitle());
        helper.setText(R.id.tv_cate,item.getSkillName());
        // Only the text before the first space is shown, so "A B" becomes "A". A value with no
        // space is shown whole. When Null.isNull reports the value as empty, tv_time is cleared.
        if (!Null.isNull(item.getCreateTime()))
        helper.setText(R.id.tv_time,item.getCreateTime().split(" ")[0]);
        else
        helper.setText(R.id.tv_time,"");
    }
}
