// Stand-in for the helper library's base fragment.
package com.android.app.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.annotation.ViewUtils;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.net.HttpResponse;
import com.android.net.OnHttpListener;
import com.android.utils.DataStorage;

/**
 * Stand-in for the helper library's base fragment: its view is the layout of
 * setContentLayoutById(); once created, the @ViewInject fields and @OnClick methods are bound,
 * then onPrepare and onHttpRequest run; onRelive when it is shown again or comes back to the
 * front. The rest works as in {@link BaseActivity}.
 */
public class BaseFragment extends Fragment implements OnHttpListener {

    private android.app.Dialog loadingDialog;
    private boolean resumed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentLayoutById(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);
        onPrepare();
        onHttpRequest();
    }

    protected int setContentLayoutById() {
        return 0;
    }

    protected void onPrepare() {
    }

    public void onHttpRequest() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && !isHidden()) {
            onRelive();
        }
        resumed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onRelive();
        }
    }

    /**
     * Called when the fragment is shown again or its screen comes back to the front.
     */
    public void onRelive() {
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        dismissLoadingDialog();
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        super.onDestroyView();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle options) {
        Intent intent = new Intent(getContext(), cls);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle options, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivityForResult(intent, requestCode);
    }

    public boolean isLogin() {
        return DataStorage.with(getContext()).getBoolean(BaseActivity.LOGIN_KEY, false);
    }

    public void setLogin(boolean login) {
        DataStorage.with(getContext()).put(BaseActivity.LOGIN_KEY, login);
    }

    public void showToast(String msg) {
        BaseActivity.toast(getContext(), msg);
    }

    public void showToast(ToastMode mode, String msg) {
        BaseActivity.toast(getContext(), msg);
    }

    public void showLoadingDialog(LoadingMode mode) {
        if (loadingDialog == null) {
            loadingDialog = BaseActivity.loadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The base shows no exception dialog here, so there is none to close.
     */
    public void dismissExceptionDialog() {
    }

    public void checkRunTimePermissions(String[] permissions) {
        if (BaseActivity.granted(getContext(), permissions)) {
            onRequestPermissionsSucceed(BaseActivity.PERMISSIONS_REQUEST_CODE, permissions, BaseActivity.grants(permissions));
        } else {
            requestPermissions(permissions, BaseActivity.PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != BaseActivity.PERMISSIONS_REQUEST_CODE) {
            return;
        }
        if (BaseActivity.granted(grantResults)) {
            onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        } else {
            onRequestPermissionsFailed(requestCode, permissions, grantResults);
        }
    }

    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] grantResults) {
    }
}
