/*
 * A screen listing the skills in one sub-classification, opened by SkillFgt or SkillIntroFgt with
 * the string extras "id" and "title". onPrepare sets the title and a vertical list, onHttpRequest
 * asks the level-two list endpoint for that id, and onHttpSucceed replaces the list contents when
 * the code is "0". Tapping a row opens SkillDetailsdAty with the row's skill id under "id", the
 * extra that screen uses for its detail and like requests.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.SkillListAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SkillLevelTwoBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

public class SkillListAty extends BaseAty {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private IndexApi indexApi;
    private SkillListAdapter skillListAdapter;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_skilllist;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        getNavigationTitle().setText(getIntent().getStringExtra("title"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        skillListAdapter = new SkillListAdapter(this);
        rvList.setAdapter(skillListAdapter);
        skillListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The skill id is passed on as a string, which is how SkillDetailsdAty reads it back.
            bundle.putString("id", skillListAdapter.getData().get(position).getSkillId());
            startActivity(SkillDetailsdAty.class, bundle);
        });

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Sends the classification id received from the grid screens, not a skill id.
        indexApi.SKILL_LEVELTWOLIST(getIntent().getStringExtra("id"), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Parsed into the same SkillLevelTwoBody type the grids use; the rows here read
            // getSkillId from its items.
            SkillLevelTwoBody skillLevelTwoBody = gson.fromJson(response.body(), SkillLevelTwoBody.class);
            skillListAdapter.setNewData(skillLevelTwoBody.getData());
        }
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        // The navigation image closes this screen and returns to the grid that opened it.
        finish();
    }
}
