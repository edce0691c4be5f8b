/*
 * A fragment that lists recent fish returns with pull-to-refresh and load-more paging, and shows a
 * status icon and a VIP icon. newInstance stores a params string that every request sends.
 * onSwipeRefresh resets to page 1 and requests both the list and the fishingGrountDynamic data,
 * while onSwipeLoad asks for the next page. onHttpSucceed tells the replies apart by URL. Both the
 * success and failure handlers stop the spinners and undo a failed page advance. Tapping a row
 * opens AllBackFgt with that row's ground id and date.
 */
package cn.veldelin.home.fishpond;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPondBackFish;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondBackBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;

import java.util.Map;

/**
 * @dec 池塘回鱼
 **/
public class BacFishFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_opening)
    ImageView iv_opening;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    private PondApi pondApi;
    private AdapterPondBackFish adapterPondBackFish;

    /**
     * The 1-based index of the last requested list page. It is raised before a load request and
     * stepped back if that request fails.
     */
    private int page = 1;

    private String params;


    /**
     * Use this factory rather than the constructor. onSwipeLoad and onSwipeRefresh read "params"
     * from the arguments, which are otherwise null.
     */
    public static BacFishFgt newInstance(String params){

        BacFishFgt bacFishFgt = new BacFishFgt();

        Bundle bundle = new Bundle();
        bundle.putString("params",params);
        bacFishFgt.setArguments(bundle);

        return bacFishFgt;
    }
    @Override
    protected int setContentLayoutById() {

        return R.layout.fgt_backfish;
    }



    @Override
    protected void onPrepare() {
        super.onPrepare();
        pondApi = new PondApi();
        adapterPondBackFish = new AdapterPondBackFish(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapterPondBackFish);
        refresh.setOnSwipeRefreshListener(this);
        refresh.setOnSwipeLoadListener(this);

        adapterPondBackFish.setOnItemClickListener((adapter, view, position) -> {
           Bundle bundle=new Bundle();
            // These two keys are the ones AllBackFgt reads in its onHttpRequest.
            bundle.putString("id", adapterPondBackFish.getData().get(position).getFishingGroundId());

            bundle.putString("dateTime",adapterPondBackFish.getData().get(position).getDateTime());
           startActivity(AllBackFgt.class,bundle);
        });
        // The VIP icon starts hidden and becomes visible only when a fishingGrountDynamic reply
        // carries isVip "Y".
        iv_vip.setVisibility(View.GONE);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        refresh.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson =new Gson();
        // These views are null-checked because the binding's unbind may clear them before a reply
        // arrives.
        if (refresh != null) {
            refresh.setRefreshing(false);
            refresh.setLoading(false);
        }
        Body body= JsonParser.parseJSONObject(Body.class,response.body());
        if(body.getCode().equals("0")){
            if(response.url().contains("listLatestBackFish")){
                PondBackBody pondBackBody=gson.fromJson(response.body(),PondBackBody.class);
                // Page 1 replaces the rows, so a refresh discards earlier pages. Later pages are
                // appended.
                if(page==1){
                    adapterPondBackFish.setNewData(pondBackBody.getData());
                }else{
                    adapterPondBackFish.addData(pondBackBody.getData());
                }
            }

            if(response.url().contains("fishingGrountDynamic") && iv_opening != null && iv_vip != null){
                // data is parsed as a flat string map. Its "fishingGroundDynamic" value picks the
                // status image, and "isVip" sets the VIP icon's visibility.
                Map<String,String > fishingGroundDynamic= JsonParser.parseJSONObject(body.getData());
                String fish= fishingGroundDynamic.get("fishingGroundDynamic");
                // Only "1" also makes the status icon visible. "2" and "3" swap the image without
                // changing visibility, and any other value leaves the icon as it was.
                if(fish.equals("1")){
                    iv_opening.setImageResource(R.mipmap.ic_opening);
                    iv_opening.setVisibility(View.VISIBLE);
                }else if(fish.equals("2")){
                    iv_opening.setImageResource(R.mipmap.ic_xiuzhengzhong);
                }else if(fish.equals("3")){
                    iv_opening.setImageResource(R.mipmap.ic_stoping);
                }

                if(fishingGroundDynamic.get("isVip").equals("Y")){
                    iv_vip.setVisibility(View.VISIBLE);

                }else{
                    iv_vip.setVisibility(View.GONE);
                }
            }

        }else if(response.url().contains("listLatestBackFish") && page>1){
            page--;
        }

    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if(response.url().contains("listLatestBackFish") && page>1){
            page--;
        }
        if (refresh != null) {
            refresh.setRefreshing(false);
            refresh.setLoading(false);
        }
    }

    @Override
    public void onSwipeLoad() {
        page++;
        // page is raised before the request, which is why both reply handlers step it back on
        // failure.
        pondApi.pondBackFish("",getArguments().getString("params"),page+"",this);
    }

    @Override
    public void onSwipeRefresh() {
        page=1;
        pondApi.pondBackFish("",getArguments().getString("params"),page+"",this);
        // Both replies reach onHttpSucceed, where the URL check routes each to its branch.
        pondApi.fishingGrountDynamic(getArguments().getString("params")+"",this);
    }
}
