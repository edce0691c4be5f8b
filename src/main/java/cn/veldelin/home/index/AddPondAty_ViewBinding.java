/*
 * Connects an AddPondAty screen to its layout. The constructor looks up each view by id under a
 * source view, stores it in the matching field of the activity, and routes clicks on the locate,
 * category and identity views to the activity's onViewClicked. unbind clears those fields and
 * detaches the three listeners, and throws IllegalStateException if it is called a second time.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class AddPondAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddPondAty target;

  /**
   * Kept only so unbind can remove its listener; the other two ClickView fields serve the same
   * purpose.
   */
  private View tvLocateClickView;

  private View tvCateClickView;

  private View tvIdentityClickView;

  public AddPondAty_ViewBinding(AddPondAty target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AddPondAty_ViewBinding(final AddPondAty target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, so the layout must
    // contain every id bound here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_locate, "field 'tvLocate' and method 'onViewClicked'");
    target.tvLocate = Utils.castView(view, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    tvLocateClickView = view;
    // The debouncing listener drops rapid repeat taps; all three clickable views call the same
    // onViewClicked, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
    tvCateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    tvIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaochu = Utils.findRequiredViewAsType(source, R.id.tv_haochu, "field 'tvHaochu'", WebView.class);
  }

  @Override
  public void unbind() {
    AddPondAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the check above instead of touching the
    // views again.
    this.target = null;

    target.etName = null;
    target.tvLocate = null;
    target.etAddress = null;
    target.tvCate = null;
    target.etPhone = null;
    target.tvIdentity = null;
    target.tvHaochu = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    tvLocateClickView.setOnClickListener(null);
    tvLocateClickView = null;
    tvCateClickView.setOnClickListener(null);
    tvCateClickView = null;
    tvIdentityClickView.setOnClickListener(null);
    tvIdentityClickView = null;
  }
}
