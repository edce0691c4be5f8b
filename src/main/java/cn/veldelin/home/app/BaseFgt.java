/*
 * Fragment version of BaseAty's response screening. It uses the same envelope unwrapping and
 * decryption, but on an expired session it opens LoginAty without finishing the host activity.
 * Failure bodies are parsed without decryption. The destroy flag is reset in onCreateView and set
 * in onDestroyView and onDestroy, so responses reaching a fragment without a view are dropped.
 */
package cn.veldelin.home.app;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.veldelin.home.body.Body;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.RSA;

import com.android.app.page.BaseFragment;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

public class BaseFgt extends BaseFragment {
    /**
     * Assigned in onCreateView and released in onDestroyView; it is only non-null once a view has
     * been created.
     */
    protected Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Reset here so a fragment returning from the back stack with a new view handles responses
        // again.
        destroy = false;
        return view;
    }

    @Override
    protected int setContentLayoutById() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Set after unbinding, so responses arriving while the fragment has no view are ignored by
        // both HTTP callbacks.
        destroy = true;
    }

    private boolean destroy;


    @Override
    public void onHttpSucceed(final HttpResponse response) {
        // A null activity does not stop handling; only a host activity that is finishing does.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (destroy) {
            return;
        }

        if (!response.body().contains("code")) {
            Map<String, ?> map = JsonParser.parseJSONObject(response.body());
            String data = (String) map.get("data");
            if (data.endsWith("==")) {

                String s = RSA.decrypt(data);
                String resultBody = s.substring(s.indexOf("{\"code\""));
                Log.i("RRL", "->resultBody = " + resultBody);
                response.body(resultBody);
            }

        }


        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body != null) {
            // Only clears the login flag and opens LoginAty; the host activity stays, and
            // super.onHttpSucceed still runs.
            if (body.getCode().equals("-1") || body.getCode().equals("404")) {
                setLogin(false);
                startActivity(LoginAty.class);
            }
        }


        super.onHttpSucceed(response);
    }


    @Override
    public void onHttpFailure(HttpResponse response) {
        // Super runs first, then the raw body is parsed as JSON, with none of the decryption
        // BaseAty applies.
        super.onHttpFailure(response);


        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (destroy) {
            return;
        }


        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body != null) {
            if (body.getCode().equals("-1")) {
                setLogin(false);
                startActivity(LoginAty.class);
                return;
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy = true;
    }
}
