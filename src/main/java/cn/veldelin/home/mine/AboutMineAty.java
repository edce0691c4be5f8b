/*
 * onPrepare fills both chip grids, all unchecked, from the Constants lists, and onHttpRequest
 * fetches personalData. Its answer sets the two texts and rechecks the chips from comma-joined
 * strings. The OK button sends the current choices through saveAboutMe; on success they go back to
 * the caller as extras and the screen closes.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AboutMineAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.body.AboutMineBody;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalInfoBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.view.MeasureGridView;

/**
 * 关于我: fishing age and frequency, and the favourites chosen as chips; loaded with personalData
 * and saved with saveAboutMe, handing the four values back to the caller.
 */
public class AboutMineAty extends BaseAty {

    @ViewInject(R.id.et_year)
    private EditText et_year;
    @ViewInject(R.id.et_frequency)
    private EditText et_frequency;
    @ViewInject(R.id.gv_like)
    private MeasureGridView gv_like;
    @ViewInject(R.id.gv_fish)
    private MeasureGridView gv_fish;

    /**
     * likeAdapter goes with LIKE_TYPE and myFavorite, fishAdapter with FISH_TYPE and favoriteFish,
     * in both loading and saving.
     */
    private AboutMineAdapter likeAdapter, fishAdapter;
    private PersonalApi personalApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_about_mine;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("关于我");
        personalApi = new PersonalApi();
        likeAdapter = new AboutMineAdapter(this);
        fishAdapter = new AboutMineAdapter(this);
        gv_like.setAdapter(likeAdapter);
        gv_fish.setAdapter(fishAdapter);
        // The grids show every choice unchecked before the server answers, so they are not empty
        // while loading.
        likeAdapter.setItems(items(Constants.LIKE_TYPE, null));
        fishAdapter.setItems(items(Constants.FISH_TYPE, null));
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        personalApi.personalData(null, this);
    }

    /**
     * The chips of one list, checked where the name is in the comma-joined saved value.
     */
    private List<AboutMineBody> items(String[] types, String checked) {
        // Matching is by exact name: for types {"a","c"} and checked "a,b" the result is a checked
        // and c unchecked, and " a" with a space would not match. A null saved value leaves every
        // chip unchecked.
        List<String> names = Arrays.asList((checked == null ? "" : checked).split(","));
        List<AboutMineBody> list = new ArrayList<>();
        // The chips' names and order come only from types; saved names that are not in types are
        // dropped.
        for (String name : types) {
            AboutMineBody item = new AboutMineBody();
            item.setName(name);
            item.setCheck(names.contains(name));
            list.add(item);
        }
        return list;
    }

    @OnClick(R.id.btn_ok)
    private void onClick(View v) {
        showLoadingDialog(LoadingMode.DIALOG);
        // Arguments go as fish choice, year, frequency, like choice; the two texts are sent
        // exactly as typed, even when empty.
        personalApi.saveAboutMe(fishAdapter.checkItems(), et_year.getText().toString(),
                et_frequency.getText().toString(), likeAdapter.checkItems(), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // The loaded data replaces both grids' lists through items, overwriting the unchecked
            // defaults from onPrepare.
            if (response.url().contains("personalData")) {
                PersonalInfoBody info = JsonParser.parseJSONObject(PersonalInfoBody.class, body.getData());
                et_year.setText(info.getFishingAge());
                et_frequency.setText(info.getFishingFrequency());
                likeAdapter.setItems(items(Constants.LIKE_TYPE, info.getMyFavorite()));
                fishAdapter.setItems(items(Constants.FISH_TYPE, info.getFavoriteFish()));
            }
            if (response.url().contains("saveAboutMe")) {
                showToast(body.getMsg());
                Intent intent = new Intent();
                intent.putExtra("fishingAge", et_year.getText().toString());
                intent.putExtra("fishingFrequency", et_frequency.getText().toString());
                // The extras carry what is on screen as it was sent, not values read back from the
                // answer.
                intent.putExtra("myFavorite", likeAdapter.checkItems());
                intent.putExtra("favoriteFish", fishAdapter.checkItems());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            // A non-zero code from either call only shows a toast and leaves the screen open.
            showToast(body.getMsg());
        }
    }
}
