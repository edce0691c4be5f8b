/*
 * Connects ModifyPhonePwdAty's four bound fields to views found under a root view and sends clicks
 * on the SMS and next buttons to target.onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Two fields keep the clickable views so that unbind
 * can remove their listeners, and unbind also clears target's fields. A second call to unbind
 * throws.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ModifyPhonePwdAty_ViewBinding implements Unbinder {
    private ModifyPhonePwdAty target;

    private View view7f0900ad;
    private View view7f0900a5;

    public ModifyPhonePwdAty_ViewBinding(ModifyPhonePwdAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhonePwdAty_ViewBinding(final ModifyPhonePwdAty target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // has the wrong type, rather than leaving a null field.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);

        // Each button is looked up once as a plain View because the same instance needs both the
        // typed field and a click listener.
        View sms_view = Utils.findRequiredView(source, R.id.bt_sms, "field 'btSms' and method 'onViewClicked'");
        target.btSms = Utils.castView(sms_view, R.id.bt_sms, "field 'btSms'", SuperButton.class);
        view7f0900ad = sms_view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one
        // quick double tap reaches onViewClicked only once.
        sms_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View next_view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(next_view, R.id.bt_next, "field 'btNext'", SuperButton.class);
        view7f0900a5 = next_view;
        next_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhonePwdAty target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else so that the check above catches any later call.
        this.target = null;

        target.tvPhone = null;
        target.etSms = null;
        target.btSms = null;
        target.btNext = null;

        // Removing the listeners drops the anonymous classes that still point at the activity.
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}
