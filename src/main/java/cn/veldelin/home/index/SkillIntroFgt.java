/*
 * A fragment that shows two grids from one layout: encyclopedia entries grouped under section
 * headers, and the sub-classifications for the main id given to newInstance. onHttpRequest sends
 * both requests at once, so their responses can arrive in either order, and onHttpSucceed tells
 * them apart by URL. Each encyclopedia response builds a new adapter, while a sub-classification
 * response refills the adapter made in onPrepare. Tapping an encyclopedia item opens
 * BaiKeDetailsAty, and tapping a sub-classification opens SkillListAty with its id and title.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterSkillIntro;
import cn.veldelin.home.adapter.AdapterSkillTwo;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SkillIntroBody;
import cn.veldelin.home.body.SkillLevelTwoBody;
import cn.veldelin.home.body.SkillSectionBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SkillIntroFgt extends BaseFgt {
    /**
     * Bound to the same rv_skill id that SkillFgt uses, since both inflate fgt_skill; here it
     * holds the encyclopedia sections.
     */
    @BindView(R.id.rv_skill)
    RecyclerView rvBaike;
    @BindView(R.id.rv_skilllist)
    RecyclerView rvSkilllist;


    private IndexApi indexApi;
    /**
     * Stays null until the first encyclopedia response, because only onHttpSucceed creates it.
     */
    private AdapterSkillIntro adapterSkillIntro;
    private AdapterSkillTwo adapterSkillTwo;

    public static SkillIntroFgt newInstance(int params) {
        SkillIntroFgt fragment = new SkillIntroFgt();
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

        rvSkilllist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapterSkillTwo = new AdapterSkillTwo();
        rvSkilllist.setAdapter(adapterSkillTwo);
        adapterSkillTwo.setOnItemClickListener((adapter, view, position) -> {
            Log.e("asda", "asda");
            Bundle bundle = new Bundle();
            // Uses the same extras as SkillFgt, so SkillListAty reads them the same way from
            // either screen.
            bundle.putString("id", "" + adapterSkillTwo.getData().get(position).getSkillClassificationId());
            bundle.putString("title", adapterSkillTwo.getData().get(position).getSkillClassificationName());
            startActivity(SkillListAty.class, bundle);
        });
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/hkSkill/listEncyclopediaClassificationMainAndSub")) {
                List<SkillSectionBody> datas = new ArrayList<>();
                SkillIntroBody skillIntroBody = gson.fromJson(response.body(), SkillIntroBody.class);
                // Flattens the groups into one list: a header entry (true plus the group name) for
                // each classification, then one entry for each of its items. Two groups with 2 and
                // 1 items give 5 entries: header, item, item, header, item.
                for (int i = 0; i < skillIntroBody.getData().size(); i++) {
                    datas.add(new SkillSectionBody(true,
                            skillIntroBody.getData().get(i).getEncyclopediaClassificationName()));
                    for (int j = 0; j < skillIntroBody.getData().get(i).getCyclopediaList().size(); j++) {
                        datas.add(new SkillSectionBody(skillIntroBody.getData().get(i).getCyclopediaList().get(j)));
                    }
                }
                adapterSkillIntro = new AdapterSkillIntro(datas);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                // rvBaike is null once the bindings are cleared, so a late response still builds
                // the adapter and listener but does not attach them.
                if (rvBaike != null) {
                    rvBaike.setLayoutManager(gridLayoutManager);
                    rvBaike.setAdapter(adapterSkillIntro);
                }
                adapterSkillIntro.expandAll();
                adapterSkillIntro.setOnItemChildClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    // position indexes the flattened list, and t is the encyclopedia item wrapped
                    // by that entry.
                    bundle.putString("id", adapterSkillIntro.getData().get(position).t.getEncyclopediaId());
                    startActivity(BaiKeDetailsAty.class, bundle);
                });
            }
            if (response.url().contains("/appApi/hkSkill/ListSubSkillClassificationByMainId")) {
                SkillLevelTwoBody skillLevelTwoBody = gson.fromJson(response.body(), SkillLevelTwoBody.class);
                adapterSkillTwo.setNewData(skillLevelTwoBody.getData());
            }
        } else {
            // Unlike the other screens here, any code other than "0" shows the server message.
            showToast(body.getMsg());
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The two requests are sent one after another with no wait between them, so neither
        // response depends on the other.
        indexApi.SKILL_BAIKE(this);
        indexApi.SKILL_LEVEL_TWO("" + getArguments().getInt("params"), this);
    }
}
