/*
 * Connects BindNewPhoneAty to its layout. The constructor looks up the two text fields and the two
 * buttons under the given root view and stores them in the activity's fields. It gives both
 * buttons a debouncing click listener that forwards to onViewClicked. The button views are kept in
 * view7f0900ad and view7f090098 so that unbind can detach those listeners; unbind clears every
 * reference and may run only once.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class BindNewPhoneAty_ViewBinding implements Unbinder {
  private BindNewPhoneAty target;

  private View view7f0900ad;

  private View view7f090098;

  public BindNewPhoneAty_ViewBinding(BindNewPhoneAty target) {
    // Without an explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindNewPhoneAty_ViewBinding(final BindNewPhoneAty target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_sms, "field 'btSms' and method 'onViewClicked'");
    target.btSms = Utils.castView(view, R.id.bt_sms, "field 'btSms'", SuperButton.class);
    view7f0900ad = view;
    // Rapid repeated taps collapse into one call, which limits duplicate SMS or bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", SuperButton.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindNewPhoneAty target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etSms = null;
    target.btSms = null;
    target.btBind = null;

    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
