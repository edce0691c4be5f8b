/*
 * Binds the address form's views from a root view onto the AddressDetailsAty fields, and sends
 * clicks on the city row and the save button to its onViewClicked. Each required view is looked up
 * by id, and the lookup fails if a view is missing or has the wrong type. The two clickable views
 * are kept so that unbind can remove their listeners. unbind then clears every bound field and may
 * run only once.
 */
package cn.veldelin.home.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class AddressDetailsAty_ViewBinding implements Unbinder {

  private AddressDetailsAty target;

  private View tvCityView;
  private View tvSaveView;

  public AddressDetailsAty_ViewBinding(AddressDetailsAty aty) {
    // Looks up views under the window's decor view, so the ids must exist in the activity's
    // content.
    this(aty, aty.getWindow().getDecorView());
  }

  public AddressDetailsAty_ViewBinding(AddressDetailsAty target, View view) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'",
        EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'",
        EditText.class);

    // Each clickable view is found once, cast into its field, stored for unbind, and given a
    // debouncing listener that forwards to onViewClicked.
    View view1;
    view1 = Utils.findRequiredView(view, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view1, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // This parameter hides the outer root view of the same name; it is the clicked view, whose
        // id onViewClicked switches on.
        target.onViewClicked(view);
      }
    });
    target.etAddress = Utils
        .findRequiredViewAsType(view, R.id.et_address, "field 'etAddress'", EditText.class);

    target.cbDefault = Utils
        .findRequiredViewAsType(view, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view1 = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view1, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailsAty target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddress = null;
    target.cbDefault = null;
    target.tvSave = null;

    // Removing the listeners stops clicks from reaching the activity once the bindings are
    // cleared.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
