/*
 * Shows each theme name in a ButtonView; selected themes get a blue outline and text, and the
 * others get gray.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ThemeListBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;

public class AdapterTheme extends BaseQuickAdapter<ThemeListBody.DataBean, BaseViewHolder> {

    public AdapterTheme() {
        super(R.layout.adapter_theme);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeListBody.DataBean item) {
        holder.setText(R.id.tv_theme, item.getThemeName());
        // Both arms set the stroke and the text color, so a recycled row never keeps the other
        // state's colors. 2 is the stroke width passed with each color.
        if (item.isSelect()) {
            ((ButtonView)holder.getView(R.id.tv_theme)).setStrokeColorAndWidth(2,Color.parseColor("#5896F4"));
            ((ButtonView)holder.getView(R.id.tv_theme)).setTextColor(Color.parseColor("#5896F4"));
        } else {
            ((ButtonView)holder.getView(R.id.tv_theme)).setStrokeColorAndWidth(2,Color.parseColor("#ECECEC"));
            ((ButtonView)holder.getView(R.id.tv_theme)).setTextColor(Color.parseColor("#666666"));
        }
    }
}
