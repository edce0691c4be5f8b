/*
 * A fragment that shows a three-column grid of sub-classifications for the main classification id
 * given to newInstance. onPrepare builds the grid and its adapter, onHttpRequest sends the stored
 * id to the level-two endpoint, and onHttpSucceed fills the adapter when the code is "0". Tapping
 * a cell opens SkillListAty with that cell's id and name. onPrepare must run before any response
 * arrives, because onHttpSucceed fills the adapter it creates.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterSkillTwo;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SkillLevelTwoBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

public class SkillFgt extends BaseFgt {
    @BindView(R.id.rv_skill)
    RecyclerView rvSkill;

    private IndexApi indexApi;
    private AdapterSkillTwo adapterSkillTwo;


    /**
     * The id is stored in the fragment arguments under "params", so it is kept when the system
     * recreates the fragment.
     */
    public static SkillFgt newInstance(int params) {
        SkillFgt fragment = new SkillFgt();
        Bundle args = new Bundle();
        args.putInt("params", params);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_skill;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        rvSkill.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapterSkillTwo = new AdapterSkillTwo();
        rvSkill.setAdapter(adapterSkillTwo);
        adapterSkillTwo.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The "" + prefix turns the classification id into a string, because SkillListAty
            // reads both "id" and "title" as string extras.
            bundle.putString("id", "" + adapterSkillTwo.getData().get(position).getSkillClassificationId());
            bundle.putString("title", adapterSkillTwo.getData().get(position).getSkillClassificationName());
            startActivity(SkillListAty.class, bundle);
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // For example, newInstance(7) leads to a request sent with the string "7".
        indexApi.SKILL_LEVEL_TWO("" + getArguments().getInt("params"), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            SkillLevelTwoBody skillLevelTwoBody = gson.fromJson(response.body(), SkillLevelTwoBody.class);
            // setNewData replaces the grid's contents rather than adding to them.
            adapterSkillTwo.setNewData(skillLevelTwoBody.getData());
        }
    }
}
