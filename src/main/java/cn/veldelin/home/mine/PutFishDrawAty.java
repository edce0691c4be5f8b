/*
 * Runs a draw screen. The user enters a count in et_number and submits it, and the server saves it
 * and returns a fishDrawLotsMainId. Each later draw click asks the server for a number, shows it
 * in a dialog, and then appends it to the list. onHttpSucceed tells the two replies apart by URL
 * and sets isConfirm only after a save succeeds. Editing the count resets isConfirm and empties
 * the list through afterTextChanged, so the user must submit again before drawing.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PutFishDrawAdapter;
import cn.veldelin.home.api.OtherApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ClickDrawNumBody;
import cn.veldelin.home.body.PutFishDrawBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.SoftKeyboard;

import java.util.ArrayList;
import java.util.List;

public class PutFishDrawAty extends BaseAty implements TextWatcher {

    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;
    private PutFishDrawAdapter adapter;
    /**
     * Backing list for the adapter; each draw is appended here and the whole list is passed to
     * setItems after every change.
     */
    private List<PutFishDrawBody> list;

    @ViewInject(R.id.et_number)
    private EditText et_number;
    private OtherApi otherApi;
    private String userId;
    /**
     * True only between a successful save reply and the next edit of the count; while it is false
     * the draw button shows a toast instead of calling the server.
     */
    private boolean isConfirm;
    private String fishDrawLotsMainId;
    /**
     * Time in milliseconds of the last draw request, used to ignore draw clicks that come less
     * than one second apart.
     */
    private long clickLotteryTime = 0;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_put_fish_draw;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("捞鱼抽签");
        list = new ArrayList<>();
        otherApi = new OtherApi();
        userId = getIntent().getStringExtra("userId");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new PutFishDrawAdapter(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        // The activity itself is the watcher, so any edit of the count runs afterTextChanged
        // below.
        et_number.addTextChangedListener(this);

    }

    @OnClick({R.id.btn_draw, R.id.btn_submit})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_draw:
                if (!isConfirm) {
                    showToast("请确定人数");
                    return;
                }
                // Stops drawing once the list holds as many entries as the entered count; for
                // example, a count of "3" allows three draws, and the fourth click only shows a
                // toast.
                if (adapter.getItemCount() >= com.android.utils.Number.formatInt(et_number.getText().toString())) {
                    showToast("抽签次数已使用完毕");
                    return;
                }
                // A click within 1000 ms of the previous request is dropped without any message,
                // and the timestamp is updated only when a request is sent.
                if ((System.currentTimeMillis() - clickLotteryTime) > 1000) {
                    showLoadingDialog(LoadingMode.DIALOG);
                    otherApi.clickLottery(fishDrawLotsMainId, this);
                    clickLotteryTime = System.currentTimeMillis();
                }
                break;
            case R.id.btn_submit:
                String number = et_number.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    showToast("请输入人数");
                    return;
                }
                SoftKeyboard.with(this)
                        .hide(this, et_number);
                showLoadingDialog(LoadingMode.DIALOG);
                // The raw text is sent as the count; the reply sets isConfirm and the draw id used
                // by later draw requests.
                otherApi.fishDrawLotsNumberSave(userId, number, this);
                break;
            default:
                break;
        }

    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("fishDrawLotsNumberSave")) {
                isConfirm = true;
                // Every later clickLottery call sends this id, and the isConfirm check keeps a
                // draw from being sent before it is set.
                fishDrawLotsMainId = body.dataMap().get("fishDrawLotsMainId");
            }
            if (response.url().contains("clickLottery")) {
                ClickDrawNumBody drawNum = JsonParser.parseJSONObject(ClickDrawNumBody.class, body.getData());
                // The number is added to the list only when the dialog runs this callback, so a
                // draw counts toward the limit only after that point.
                HKDialog.with(this).drawLots(com.android.utils.Number.formatInt(drawNum.getNumber()),()->{
                    PutFishDrawBody putFishDrawBody=new PutFishDrawBody();
                    putFishDrawBody.setNumber(drawNum.getNumber());
                    list.add(putFishDrawBody);
                    adapter.setItems(list);
                });
            }

        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, even retyping the same value, discards earlier draws and requires a new
        // submit.
        isConfirm = false;
        list.clear();
        adapter.setItems(list);
    }
}
