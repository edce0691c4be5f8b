/*
 * Shows the themes returned by IndexApi.themeList in a four-column grid and lets the user pick
 * one. The confirm button returns the pick's themeId and themeName with RESULT_OK. The choice is
 * kept as a select flag on the adapter's data items, and the item click handler keeps at most one
 * of them set.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterTheme;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ThemeListBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SelectTopicAty extends BaseAty {


    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.bt_confirm)
    SuperButton btConfirm;
    private AdapterTheme adapterTheme;
    private IndexApi indexApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_selecttopic;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi=new IndexApi();
        getNavigationTitle().setText("请选择匹配主题");
        rvTopic.setLayoutManager(new GridLayoutManager(this, 4));
        rvTopic.addItemDecoration(new SpaceItemDecoration(0, 20));
        rvTopic.addItemDecoration(new SpaceItemDecoration(1, 20));
        adapterTheme = new AdapterTheme();
        rvTopic.setAdapter(adapterTheme);
        // Single-choice rule: the tapped item is set and every other item is cleared.
        adapterTheme.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapterTheme.getData().size(); i++) {
                if (i == position) {
                    adapterTheme.getData().get(i).setSelect(true);
                } else {
                    adapterTheme.getData().get(i).setSelect(false);
                }
            }
            // A full refresh is used because both the new and the previous selection have to be
            // redrawn.
            adapterTheme.notifyDataSetChanged();
        });
    }

    @Override
    public void onNavigationImageClick(ImageView navigationImage) {
        super.onNavigationImageClick(navigationImage);
        finish();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.themeList(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse myHttpResponse) {
        super.onHttpSucceed(myHttpResponse);
        Gson gs = new Gson();
        // The response is parsed twice: first as the generic Body just to read the code, then as
        // ThemeListBody for the data. Any code other than "0" leaves the grid as it is.
        if (JsonParser.parseJSONObject(Body.class, myHttpResponse.body()).getCode().equals("0")) {
            ThemeListBody body = gs.fromJson(myHttpResponse.body(), ThemeListBody.class);
            adapterTheme.setNewData(body.getData());
        }

    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The loop keeps the last selected item it finds; with the single-choice click handler,
        // that is the only one. If nothing is selected, the result is still RESULT_OK but carries
        // no extras.
        for (int i = 0; i < adapterTheme.getData().size(); i++) {
            if (adapterTheme.getData().get(i).isSelect()) {
                intent.putExtra("themeId", adapterTheme.getData().get(i).getThemeId());
                intent.putExtra("themeName",adapterTheme.getData().get(i).getThemeName());
            }
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
