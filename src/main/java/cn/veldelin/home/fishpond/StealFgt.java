/*
 * Lists the entries of one fishing ground that have no fish release, and shows that ground's
 * status badges; the ground id comes from the "params" argument. Loading starts with the
 * online-payment setting and the ground status. The list request is sent only after the setting
 * arrives, so each row carries the flag before display. Row buttons open sign-up or ordinary
 * payment and a row tap opens TlDetailsAty; unlike PullFgt, no login check comes first.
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
import cn.veldelin.home.adapter.AdapterSteal;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondStealBody;
import cn.veldelin.home.index.ApplyPayAty;
import cn.veldelin.home.index.TlDetailsAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.Map;

public class StealFgt extends BaseFgt {

  @BindView(R.id.iv_vip) ImageView ivVip;
  @BindView(R.id.iv_opening) ImageView ivOpening;
  @BindView(R.id.rv_pull) RecyclerView rvPull;
  private PondApi pondApi;
  private AdapterSteal adapterSteal;
  /**
   * Set from the online-payment reply and copied onto each row of the later list reply.
   */
  private String enableOnlinePayment;

  public static StealFgt newInstance(String params) {
    StealFgt stealFgt = new StealFgt();
    Bundle bundle = new Bundle();
    bundle.putString("params", params);
    stealFgt.setArguments(bundle);
    return stealFgt;
  }

  @Override
  protected void onPrepare() {
    super.onPrepare();
    pondApi = new PondApi();
    adapterSteal = new AdapterSteal(getContext());
    rvPull.setLayoutManager(new LinearLayoutManager(getContext()));
    rvPull.setAdapter(adapterSteal);
    adapterSteal.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The branch depends on the button's displayed text, so it must match the labels the
        // adapter sets.
        switch (((TextView) view).getText().toString()) {
          case "报名缴费":
            Bundle bundle = new Bundle();
            bundle.putString("putFishId",
                adapterSteal.getData().get(position).getPutFishId());
            bundle.putString("fishingGroundId",
                adapterSteal.getData().get(position).getFishingGroundId());
            // "id" repeats the fishing ground id next to putFishId for ApplyPayAty.
            bundle.putString("id",
                adapterSteal.getData().get(position).getFishingGroundId());
            startActivity(ApplyPayAty.class, bundle);
            break;
        }
        if (((TextView) view).getText().toString().equals("缴费")) {
          Bundle bundle = new Bundle();
          bundle.putString("id", adapterSteal.getData().get(position).getFishingGroundId());
          startActivity(NormalPayAty.class, bundle);
        }
      }
    });
    adapterSteal.setOnItemClickListener((adapter1, view1, position) -> {
      Bundle bundle = new Bundle();
      // Here "id" carries the fish id, not the ground id; appending "" makes a null id the text
      // "null".
      bundle.putString("id", adapterSteal.getData().get(position).getPutFishId() + "");
      bundle.putString("fishingGroundId",
          adapterSteal.getData().get(position).getFishingGroundId() + "");
      startActivity(TlDetailsAty.class, bundle);
    });
  }

  @Override
  public void onHttpRequest() {
    super.onHttpRequest();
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
        // Page "1" is requested with the stored coordinates, which are empty strings if none were
        // saved.
        pondApi.pondStealFish(getArguments().getString("params"), "1",
            DataStorage.with(getContext()).getString("lat", ""),
            DataStorage.with(getContext()).getString("lng", ""), this);
      }
      if (response.url().contains("/appApi/hkList/noPutFishInfo")) {
        PondStealBody stealBody = gson.fromJson(response.body(), PondStealBody.class);
        // Each row gets the same flag value; the flag is still null if this reply arrived without
        // a prior payment-setting reply.
        for (int i = 0; i < ListUtils.getSize(stealBody.getData()); i++) {
          stealBody.getData().get(i).setEnableOnlinePayment(enableOnlinePayment);
        }
        adapterSteal.setNewData(stealBody.getData());
      }

      if (response.url().contains("/appApi/hkList/fishingGrountDynamic")) {
        Map<String, String> map = JsonParser.parseJSONObject(body.getData());
        String status = map.get("fishingGroundDynamic");
        // The status reply can arrive after unbind has cleared the view fields, so each badge is
        // updated only when its field is not null.
        if (ivOpening!=null){
          if (status.equals("1")) {
            ivOpening.setVisibility(View.VISIBLE);
          } else if (status.equals("2")) {
            ivOpening.setImageResource(R.mipmap.ic_xiuzhengzhong);
          } else if (status.equals("3")) {
            ivOpening.setImageResource(R.mipmap.ic_stoping);
          }
        }
        if (ivVip != null) {
          if (map.get("isVip").equals("Y")) {
            ivVip.setVisibility(View.VISIBLE);
          } else {
            ivVip.setVisibility(View.GONE);
          }
        }

      }
    }
  }

  @Override
  protected int setContentLayoutById() {
    return R.layout.fgt_steal;
  }
}
