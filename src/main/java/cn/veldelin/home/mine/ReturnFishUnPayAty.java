/*
 * Sets up a screen whose RecyclerView is laid out by a LinearLayoutManager and uses a
 * ReturnFishUnPayAdapter. It has no request or swipe handling of its own and only wires the
 * adapter and layout manager.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ReturnFishUnPayAdapter;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.ReturnFishUnPayBody;

import com.android.annotation.ViewInject;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class ReturnFishUnPayAty extends BaseAty {

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;

    private ReturnFishUnPayAdapter adapter;
    private List<ReturnFishUnPayBody> list;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        list = new ArrayList<>();
        adapter = new ReturnFishUnPayAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
    }

    @Override
    protected int setContentLayoutById() {
        // Reuses the aty_return_fish_pay layout, so this screen looks up the same view ids, srl,
        // rv_content, ll_empty and tv_empty_hint.
        return R.layout.aty_return_fish_pay;
    }
}
