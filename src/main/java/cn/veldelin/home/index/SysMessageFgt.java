/*
 * Lists system messages: onPrepare sets up the list, onHttpRequest asks for the messages, and
 * onHttpSucceed fills the adapter. The fragment is registered on the default EventBus from
 * onCreate to onDestroy, and a "clear_success" string event makes it request the list again.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterSysMessage;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SysMessageBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SysMessageFgt extends BaseFgt {


    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private AdapterSysMessage adapterSysMessage;
    private IndexApi indexApi;


    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_systemmessage;
    }

    /**
     * Stores param in the arguments bundle under the key "params".
     */
    public static SysMessageFgt newInstance(int param){
        SysMessageFgt fgt = new SysMessageFgt();
        Bundle bundle = new Bundle();
        bundle.putInt("params",param);
        fgt.setArguments(bundle);
        return fgt;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterSysMessage = new AdapterSysMessage();
        rvList.setAdapter(adapterSysMessage);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.sysMessage(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Any code other than "0" empties the list with setNewData(null) instead of keeping the
        // earlier messages, so a failed reload leaves no old entries showing.
        if (body.getCode().equals("0")) {
            SysMessageBody mBody = gson.fromJson(response.body(),SysMessageBody.class);
            adapterSysMessage.setNewData(mBody.getData());
        }else{
            adapterSysMessage.setNewData(null);
        }
    }

    /**
     * Delivered on the main thread; any string other than "clear_success" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if(msg.equals("clear_success")) {
            Log.i("RRL","threadMode = ThreadMode.MAIN  Constants.CLEAR_SUCCESS");
            indexApi.sysMessage(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events arrive for the whole
        // fragment lifetime, including while it is stopped.
        EventBus.getDefault().register(this);
    }
}
