/*
 * Connects a MonitoringInfoActivity to the views of its layout and takes them apart again. The
 * constructor looks up every view under the given root. It stores the views in the activity's
 * fields and also gathers the same EditTexts into the etInputs array. It attaches click handlers
 * that call onSelectDate and onCommit. unbind reverses all of this and can run only once, because
 * the null target it leaves behind makes a second call throw. The two clickable views are also
 * kept in this object's own fields, so that unbind can detach their listeners.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * The type parameter lets the same binder serve a subclass of MonitoringInfoActivity, filling the
 * fields that subclass inherits.
 */
public class MonitoringInfoActivity_ViewBinding<T extends MonitoringInfoActivity> implements Unbinder {
  /**
   * This holds the bound activity until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This keeps the date field's view so unbind can remove its click listener.
   */
  private View et00ClickView;

  /**
   * The commit control has no field on the activity, so this reference is the only handle unbind
   * has for detaching its listener.
   */
  private View commitView;

  /**
   * Every lookup here is required, so a missing id throws at once and binding stops part-way; the
   * quoted description names the field or method in that error.
   */
  public MonitoringInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The view is found once and then cast, because it is both the et_00 field and the
    // onSelectDate click target; the description therefore names both uses.
    view = Utils.findRequiredView(source, R.id.activity_add_monitoring_et_00, "field 'et_00' and method 'onSelectDate'");
    target.et_00 = Utils.castView(view, R.id.activity_add_monitoring_et_00, "field 'et_00'", EditText.class);
    et00ClickView = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on to
    // onSelectDate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDate(p0);
      }
    });
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_01, "field 'et_01'", EditText.class);
    target.et_02 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_02, "field 'et_02'", EditText.class);
    target.et_03 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_03, "field 'et_03'", EditText.class);
    target.et_04 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_04, "field 'et_04'", EditText.class);
    target.et_05 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_05, "field 'et_05'", EditText.class);
    target.et_06 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_06, "field 'et_06'", EditText.class);
    target.et_07 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_07, "field 'et_07'", EditText.class);
    target.et_08 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_08, "field 'et_08'", EditText.class);
    target.et_09 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_09, "field 'et_09'", EditText.class);
    target.et_10 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_10, "field 'et_10'", EditText.class);
    target.et_11 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_11, "field 'et_11'", EditText.class);
    target.et_12 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_12, "field 'et_12'", EditText.class);
    target.et_13 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_13, "field 'et_13'", EditText.class);
    target.et_14 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_14, "field 'et_14'", EditText.class);
    target.et_15 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_15, "field 'et_15'", EditText.class);
    target.et_16 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_16, "field 'et_16'", EditText.class);
    target.et_17 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_17, "field 'et_17'", EditText.class);
    target.et_18 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_18, "field 'et_18'", EditText.class);
    target.et_19 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19, "field 'et_19'", EditText.class);
    target.et_19_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_1, "field 'et_19_1'", EditText.class);
    target.et_19_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_2, "field 'et_19_2'", EditText.class);
    target.et_20 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_20, "field 'et_20'", EditText.class);
    target.et_21 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21, "field 'et_21'", EditText.class);
    target.et_21_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_1, "field 'et_21_1'", EditText.class);
    target.et_21_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_2, "field 'et_21_2'", EditText.class);
    target.et_22 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_22, "field 'et_22'", EditText.class);
    target.et_23 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_23, "field 'et_23'", EditText.class);
    // The commit view is bound only for its click, so it is fetched as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.activity_add_monitoring_tv_commit, "method 'onCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // The 28 EditTexts are looked up again, in the same order as the single fields, so each array
    // slot is the same object as its field. For example, etInputs[20] is et_19_1, etInputs[22] is
    // et_20 and etInputs[27] is et_23.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_00, "field 'etInputs'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_01, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_02, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_03, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_04, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_05, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_06, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_07, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_08, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_09, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_10, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_11, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_12, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_13, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_14, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_15, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_16, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_17, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_18, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_1, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_2, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_20, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_1, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_2, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_22, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_23, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    // A local copy of target is checked first, so a second unbind fails with IllegalStateException
    // before it touches anything.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing every field, and the etInputs array as well, means the activity holds no views
    // after unbind.
    target.toolbar = null;
    target.tvTitle = null;
    target.et_00 = null;
    target.et_01 = null;
    target.et_02 = null;
    target.et_03 = null;
    target.et_04 = null;
    target.et_05 = null;
    target.et_06 = null;
    target.et_07 = null;
    target.et_08 = null;
    target.et_09 = null;
    target.et_10 = null;
    target.et_11 = null;
    target.et_12 = null;
    target.et_13 = null;
    target.et_14 = null;
    target.et_15 = null;
    target.et_16 = null;
    target.et_17 = null;
    target.et_18 = null;
    target.et_19 = null;
    target.et_19_1 = null;
    target.et_19_2 = null;
    target.et_20 = null;
    target.et_21 = null;
    target.et_21_1 = null;
    target.et_21_2 = null;
    target.et_22 = null;
    target.et_23 = null;
    target.etInputs = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the activity reachable.
    et00ClickView.setOnClickListener(null);
    et00ClickView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // target is cleared last, so the null check only trips on a later call.
    this.target = null;
  }
}
