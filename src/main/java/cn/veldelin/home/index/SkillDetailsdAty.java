/*
 * Shows one skill's title, like count and web content, and lets a logged-in user like or unlike
 * it. onHttpRequest asks for the detail of the skill whose id came in the intent extra "id", and
 * onHttpSucceed tells responses apart by their URL. The detail response fills the views and sets
 * likeStatus, which the click handler reads to pick the like or the cancel call. On success,
 * either call flips likeStatus, shows the server message and requests the detail again so the
 * count and icon refresh.
 */
package cn.veldelin.home.index;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SkillDetailsBody;
import cn.veldelin.home.login.LoginAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;
import com.android.utils.WebLoader;
import com.google.gson.Gson;

public class SkillDetailsdAty extends BaseAty {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_likenum)
    TextView tvLikenum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_content)
    WebView tvContent;

    private IndexApi indexApi;
    /**
     * Holds the last parsed detail response and is replaced by each new one.
     */
    private SkillDetailsBody skillDetailsBody;
    //0未赞,1已赞
    private String likeStatus;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_skilldetails;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("详情");
        indexApi = new IndexApi();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // Each response is first read as a generic Body only to check its code: "0" means success,
        // and any other code is ignored here with no message.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/hkSkill/skillDetail")) {
                // The same body is parsed a second time, now into the detail type, to reach its
                // data fields.
                skillDetailsBody = gson.fromJson(response.body(), SkillDetailsBody.class);
                tvTitle.setText(skillDetailsBody.getData().getSkillTitle());
                tvLikenum.setText(skillDetailsBody.getData().getLikeNum());
                likeStatus=Null.value(skillDetailsBody.getData().getLikeStatus());
                // Only "1" gets the liked icon, and "0" or any other value shows the plain one;
                // the drawable sits to the left of the count.
                tvLikenum.setCompoundDrawablesWithIntrinsicBounds(likeStatus.equals("1") ? R.mipmap.ic_beizan_check : R.mipmap.ic_dianzan, 0, 0, 0);
                WebLoader.Builder builder = new WebLoader.Builder(tvContent);
                builder.data(skillDetailsBody.getData().getSkillContent());
                builder.build();
            }
            // The like and cancel branches do the same work. When the reload's detail response
            // comes back, likeStatus is set again from the server value, replacing the flipped
            // one.
            if (response.url().contains("/appApi/hkSkill/skillLike")) {
                if(likeStatus.equals("0"))
                {
                    likeStatus="1";
                }else
                {
                    likeStatus="0";
                }
                showToast(body.getMsg());
                onHttpRequest();
            }

            if(response.url().contains("/appApi/hkSkill/cancelSkillLike"))
            {
                if(likeStatus.equals("0"))
                {
                    likeStatus="1";
                }else
                {
                    likeStatus="0";
                }
                showToast(body.getMsg());
                onHttpRequest();
            }
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The same intent id is used for the like and cancel calls in onViewClicked.
        indexApi.SKILL_DETAILS(getIntent().getStringExtra("id"), this);
    }

    @OnClick(R.id.tv_likenum)
    public void onViewClicked() {
        // Login is checked first, so a logged-out tap only opens LoginAty and sends no request.
        if (!isLogin()) {
            startActivity(LoginAty.class);
            return;
        }
        // likeStatus stays null until the first detail response arrives, so taps before then do
        // nothing.
        if (likeStatus == null) {
            return;
        }
        // "0" sends a like; any other value sends a cancel.
        if(likeStatus.equals("0")) {
            indexApi.SKILL_LIKE(getIntent().getStringExtra("id"), this);
        }else {
            indexApi.SKILL_CANCELLIKE(getIntent().getStringExtra("id"), this);
        }


    }
}
