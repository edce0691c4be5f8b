/*
 * Shows one fishing ground's fish-release entries and its status badges; the ground id comes from
 * the "params" argument. Loading starts with two requests, the online-payment setting and the
 * ground's status. The list request is sent only once the payment setting arrives, so every row
 * gets that flag before the adapter receives the rows. Row buttons open sign-up payment or
 * ordinary payment, and a row tap opens the detail screen; all of them use the row's ids.
 */
package cn.veldelin.home.fishpond;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPondPull;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondPullBody;
import cn.veldelin.home.index.ApplyPayAty;
import cn.veldelin.home.index.PullFishDetailsAty;
import cn.veldelin.home.login.LoginAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.Map;

public class PullFgt extends BaseFgt {

  @BindView(R.id.iv_vip) ImageView ivVip;
  @BindView(R.id.iv_opening) ImageView ivOpening;
  @BindView(R.id.rv_pull) RecyclerView rvPull;
  private PondApi pondApi;
  private AdapterPondPull adapterPondPull;
  /**
   * Filled from the online-payment reply and copied onto each list row before display.
   */
  private String enableOnlinePayment;

  /**
   * The given id is stored in the arguments, so it is still available when the fragment is
   * recreated.
   */
  public static PullFgt newInstance(String params) {
    PullFgt pullFgt = new PullFgt();
    Bundle bundle = new Bundle();
    bundle.putString("params", params);
    pullFgt.setArguments(bundle);
    return pullFgt;
  }

  @Override
  protected void onPrepare() {
    super.onPrepare();
    pondApi = new PondApi();
    adapterPondPull = new AdapterPondPull(getContext());
    rvPull.setLayoutManager(new LinearLayoutManager(getContext()));
    rvPull.setAdapter(adapterPondPull);
    adapterPondPull.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both row buttons require a login; without one the login screen opens and the click does
        // nothing else.
        if (!isLogin()) {
          startActivity(LoginAty.class);
          return;
        }
        // The action is chosen by the tapped view's visible text, so a change to the button label
        // in the adapter disables the matching branch.
        switch (((TextView) view).getText().toString()) {
          case "报名缴费":
            Bundle bundle = new Bundle();
            bundle.putString("putFishId",
                adapterPondPull.getData().get(position).getPutFishId());
            bundle.putString("fishingGroundId",
                adapterPondPull.getData().get(position).getFishingGroundId());
            // "id" receives the fishing ground id, not the fish id, matching the key ApplyPayAty
            // is given alongside putFishId.
            bundle.putString("id",
                adapterPondPull.getData().get(position).getFishingGroundId());
            startActivity(ApplyPayAty.class, bundle);
            break;
        }
        if (((TextView) view).getText().toString().equals("缴费")) {
          Bundle bundle = new Bundle();
          // NormalPayAty reads this "id" extra for its detail request and its payment.
          bundle.putString("id",
              adapterPondPull.getData().get(position).getFishingGroundId());
          startActivity(NormalPayAty.class, bundle);
        }
      }
    });
    adapterPondPull.setOnItemClickListener((adapter1, view1, position) -> {
      Bundle bundle = new Bundle();
      // Appending "" turns a null id into the text "null" instead of a missing extra.
      bundle.putString("putFishId",
          adapterPondPull.getData().get(position).getPutFishId() + "");
      bundle.putString("fishingGroundId",
          adapterPondPull.getData().get(position).getFishingGroundId() + "");
      startActivity(PullFishDetailsAty.class, bundle);
    });
  }

  @Override
  public void onHttpRequest() {
    super.onHttpRequest();
    // Both requests go out at once; the list request waits for the payment-setting reply.
    pondApi.isOnlinePayOpen(getArguments().getString("params") + "", this);
    pondApi.fishingGrountDynamic(getArguments().getString("params") + "", this);
  }

  @Override
  public void onHttpSucceed(HttpResponse response) {
    super.onHttpSucceed(response);
    Gson gson = new Gson();
    Body body = JsonParser.parseJSONObject(Body.class, response.body());
    if (body.getCode().equals("0")) {
      if (response.url().contains("enableOnlinePayment")) {
        enableOnlinePayment = body.getData();
        // Requests page "1" with the stored lat and lng, which are empty strings when nothing was
        // saved.
        pondApi.pondPshFish(getArguments().getString("params"), "1",
            DataStorage.with(getContext()).getString("lat", ""),
            DataStorage.with(getContext()).getString("lng", ""), this);
      }
      if (response.url().contains("/appApi/hkList/putFishInfo")) {
        PondPullBody pondPullBody = gson.fromJson(response.body(), PondPullBody.class);
        for (int i = 0; i < ListUtils.getSize(pondPullBody.getData()); i++) {
          pondPullBody.getData().get(i).setEnableOnlinePayment(enableOnlinePayment);
        }
        adapterPondPull.setNewData(pondPullBody.getData());
      }
      // Status "1" makes the badge visible, while "2" and "3" only swap its image; other values
      // leave it unchanged.
      if (response.url().contains("/appApi/hkList/fishingGrountDynamic")) {
        Map<String, String> map = JsonParser.parseJSONObject(body.getData());
        String status = map.get("fishingGroundDynamic");
        if (status.equals("1")) {
          ivOpening.setVisibility(View.VISIBLE);
        } else if (status.equals("2")) {
          ivOpening.setImageResource(R.mipmap.ic_xiuzhengzhong);
        } else if (status.equals("3")) {
          ivOpening.setImageResource(R.mipmap.ic_stoping);
        }

        if (map.get("isVip").equals("Y")) {
          ivVip.setVisibility(View.VISIBLE);
        } else {
          ivVip.setVisibility(View.GONE);
        }

      }
    }
  }

  @Override
  protected int setContentLayoutById() {
    return R.layout.fgt_pull;
  }
}
