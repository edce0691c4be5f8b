/*
 * Fills the data tab with the signature and fishing details (age, frequency, favourite fish,
 * favourite item) from a personalInfoDetail request for the userId in the host activity's intent.
 * When Null.isNull(userId) is false, the arrows on the two item rows are removed and clicks on
 * those rows return early. Otherwise the rows open AboutMineAty, or PersonalSignAty seeded with
 * the current signature. The request is sent from onHttpRequest and again on every onRelive.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;

public class PersonalHomePageDataFgt extends BaseFgt {
    @ViewInject(R.id.tv_year)
    private TextView tv_year;
    @ViewInject(R.id.tv_frequency)
    private TextView tv_frequency;
    @ViewInject(R.id.tv_like_fish)
    private TextView tv_like_fish;
    @ViewInject(R.id.tv_favorite)
    private TextView tv_favorite;
    @ViewInject(R.id.tv_about_us_item)
    private TextView tv_about_us_item;
    @ViewInject(R.id.tv_sign)
    private TextView tv_sign;
    @ViewInject(R.id.tv_sign_item)
    private TextView tv_sign_item;
    private PersonalApi personalApi;
    private String userId;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_personal_home_page_data;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        personalApi=new PersonalApi();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Read from the host activity's intent each time, not from fragment arguments.
        userId=getActivity().getIntent().getStringExtra("userId");
        if (!Null.isNull(userId)){
            // Passing 0 for all four sides removes every compound drawable, so the rows no longer
            // show as tappable.
            tv_sign_item.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            tv_about_us_item.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        // The activity sends its own personalInfoDetail request; this reply comes back to this
        // fragment's callback and fills only the tab's fields.
        personalApi.personalInfoDetail(userId,this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
        onHttpRequest();
    }

    @OnClick({R.id.tv_about_us_item, R.id.tv_sign_item})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us_item:
                userId=getActivity().getIntent().getStringExtra("userId");
                if (!Null.isNull(userId))return;
                startActivity(AboutMineAty.class);
                break;
            case R.id.tv_sign_item:
                userId=getActivity().getIntent().getStringExtra("userId");
                if (!Null.isNull(userId))return;
                Bundle bundle=new Bundle();
                // The displayed signature is passed as the editor's starting text.
                bundle.putString("personalizedSignature",tv_sign.getText().toString());
                startActivity(PersonalSignAty.class,bundle);
                break;
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body==null)return;
        // Skips the update when the injected views are not available, so a late reply does not
        // touch a null TextView.
        if (tv_sign==null)return;
        if (body.getCode().equals("0")) {
            if (response.url().contains("personalInfoDetail")) {
                PersonalBody personalBody = JsonParser.parseJSONObject(PersonalBody.class, body.getData());
                if (personalBody==null)return;
                tv_sign.setText(personalBody.getPersonalizedSignature());
                // The labels wrap raw server values; e.g. a fishing age of 5 shows as "钓龄：5年" and
                // a frequency of 3 as "钓鱼频率：3次/月".
                tv_year.setText("钓龄：" + personalBody.getFishingAge() + "年");
                tv_frequency.setText("钓鱼频率：" + personalBody.getFishingFrequency() + "次/月");
                tv_like_fish.setText("最爱钓：" + personalBody.getFavoriteFish());
                tv_favorite.setText("我的最爱：" + personalBody.getMyFavorite());
            }
        } else {
            showToast(body.getMsg());
        }
    }
}
