/*
 * A bottom-sheet dialog that offers three navigation choices and reports the tapped one by view id
 * to a listener set from outside. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView. Between those two calls the fields point at live views. The dialog itself does
 * not act on the choice; the listener does.
 */
package cn.veldelin.home.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class DialogNavi extends BottomSheetDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.xll_dialog_navi)
    XUILinearLayout xllDialogNavi;
    @BindView(R.id.tv_navi_tengxun)
    SuperTextView tvNaviTengxun;
    @BindView(R.id.tv_navi_gaode)
    SuperTextView tvNaviGaode;
    @BindView(R.id.tv_navi_baidu)
    SuperTextView tvNaviBaidu;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the custom bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_navigation, container, false);
        // Binding must happen before the layout field below is used, or it would still be null.
        unbinder = ButterKnife.bind(this, view);



        // getDimension returns pixels as a float, and the cast drops any fraction.
        xllDialogNavi.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched until the view is created
        // again.
        unbinder.unbind();
    }

    /**
     * Can be set before or after the dialog is shown; each click reads the field at the time of
     * the click.
     */
    public void setOnBottomClickListener(OnBottomClickListener o) {
        this.onBottomClickListener = o;
    }

    /**
     * One handler serves all three choices, and the listener tells them apart by id, for example
     * R.id.tv_navi_baidu.
     */
    @OnClick({R.id.tv_navi_tengxun, R.id.tv_navi_gaode, R.id.tv_navi_baidu})
    public void onViewClicked(View view) {
        // If no listener is set, this is logged and the click is ignored. An exception thrown by
        // the listener (such as no app to open a link) is logged with its cause and the click
        // ignored.
        if (onBottomClickListener == null) {
            Log.e("Exception", "Init Listener First");
            return;
        }
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Navigation choice failed", e);
        }
    }
}
