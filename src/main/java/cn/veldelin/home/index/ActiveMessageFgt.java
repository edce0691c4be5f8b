/*
 * Shows the likeNum, forwardNum and reportNum counts as the right-hand text of three rows, and
 * opens the replies or comments screen when those rows are tapped. onHttpRequest and
 * pull-to-refresh both call indexApi.activeMessage with this fragment as the callback.
 * onHttpSucceed fills the rows or toasts the server message, and both success and failure stop the
 * refresh spinner.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.mine.MinePostCommentAty;
import cn.veldelin.home.mine.MinePostReplyAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.Map;

public class ActiveMessageFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.srl)
    SwipeRequestLayout srl;
    @BindView(R.id.tv_beizan)
    SuperTextView tvBeizan;
    @BindView(R.id.tv_beifenxiang)
    SuperTextView tvBeifenxiang;
    @BindView(R.id.tv_beijubao)
    SuperTextView tvBeijubao;
    private IndexApi indexApi;


    public static ActiveMessageFgt newInstance(int params) {
        ActiveMessageFgt fgt = new ActiveMessageFgt();
        Bundle args = new Bundle();
        args.putInt("params", params);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_activemessage;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        // indexApi is created just above, so onPrepare must run before any swipe can trigger
        // onSwipeRefresh.
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.activeMessage(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            Map<String, String> map = JsonParser.parseJSONObject(body.getData());
            // A count of "12" shows as "12  >". A missing key shows as "null  >", because string
            // concatenation turns null into "null".
            tvBeizan.setRightString(map.get("likeNum") + "  >");
            tvBeifenxiang.setRightString(map.get("forwardNum") + "  >");
            tvBeijubao.setRightString(map.get("reportNum") + "  >");
        } else {
            showToast(body.getMsg());
        }
        // The spinner is stopped whether or not code was "0", so a server error does not leave it
        // running.
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        srl.setRefreshing(false);
    }

    /**
     * Five ids are bound, but only tv_mine_reply and tv_comment open screens; taps on the three
     * count rows match no case.
     */
    @OnClick({R.id.tv_beijubao, R.id.tv_beizan, R.id.tv_beifenxiang, R.id.tv_mine_reply,R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_reply:
                startActivity(MinePostReplyAty.class);
                break;
            case R.id.tv_comment:
                startActivity(MinePostCommentAty.class);
                break;
        }
    }

    @Override
    public void onSwipeRefresh() {
        indexApi.activeMessage(this);
    }
}
