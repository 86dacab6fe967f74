/*
 * Binds LoginActivity's views and event handlers for ButterKnife. The constructor finds each
 * required view in source, casts it to the field's type and stores it on the target. It also wires
 * focus, click and checked listeners that forward to changeLine, onClickView and changeWord. Views
 * that receive a listener are kept in this object's own fields, so unbind can detach each
 * listener, null the target's fields and then drop the target. unbind is meant to run once after
 * construction; a second call finds target null and throws IllegalStateException.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import grow.star.com.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and its null state is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Only views that got a listener are held here. Views bound purely to fields, such as the two
   * underline views, are not kept.
   */
  private View nameEditView;
  private View wordEditView;
  private View loginButtonView;
  private View indicatorView;
  private View threeWayView;
  private View checkBoxView;
  private View registView;
  private View findWordView;
  private View wxView;
  private View qqView;
  private View wbView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string in its
    // message. castView likewise reports a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.login_edit_name, "field 'mNameEdit' and method 'changeLine'");
    target.mNameEdit = Utils.castView(view, R.id.login_edit_name, "field 'mNameEdit'", EditText.class);
    nameEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeLine(Utils.<EditText>castParam(p0, "onFocusChange", 0, "changeLine", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.login_edit_word, "field 'mWordEdit' and method 'changeLine'");
    target.mWordEdit = Utils.castView(view, R.id.login_edit_word, "field 'mWordEdit'", EditText.class);
    wordEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeLine(Utils.<EditText>castParam(p0, "onFocusChange", 0, "changeLine", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin' and method 'onClickView'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks before calling doClick,
    // so a double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img_rhree_way_indercator, "field 'mIndercator' and method 'onClickView'");
    target.mIndercator = Utils.castView(view, R.id.login_img_rhree_way_indercator, "field 'mIndercator'", ImageView.class);
    indicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These two layout views get no listener, so they are stored only on the target.
    target.mWayLayout = Utils.findRequiredView(source, R.id.login_layout_three_login, "field 'mWayLayout'");
    target.mWayLayoutParent = Utils.findRequiredView(source, R.id.login_layout_parent, "field 'mWayLayoutParent'");
    view = Utils.findRequiredView(source, R.id.login_tv_three_way, "field 'mThreeWay' and method 'onClickView'");
    target.mThreeWay = view;
    threeWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mNameLine = Utils.findRequiredView(source, R.id.login_line_name, "field 'mNameLine'");
    target.mWordLine = Utils.findRequiredView(source, R.id.login_line_word, "field 'mWordLine'");
    // The checkbox has no field on the target, so only its listener is bound. The cast to
    // CompoundButton is needed because setOnCheckedChangeListener is declared there.
    view = Utils.findRequiredView(source, R.id.checkBox, "method 'changeWord'");
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeWord(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "changeWord", 0));
      }
    });
    // The remaining five views share the single onClickView handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.login_tv_regist, "method 'onClickView'");
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_findword, "method 'onClickView'");
    findWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_way_wx, "method 'onClickView'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_way_qq, "method 'onClickView'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_way_wb, "method 'onClickView'");
    wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target becomes null at the end of unbind, so a repeated call throws here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the views.
    target.mNameEdit = null;
    target.mWordEdit = null;
    target.mBtnLogin = null;
    target.mIndercator = null;
    target.mWayLayout = null;
    target.mWayLayoutParent = null;
    target.mThreeWay = null;
    target.mNameLine = null;
    target.mWordLine = null;

    // Detaching each listener releases the anonymous classes that capture target. The checkbox
    // needs the same CompoundButton cast used when binding.
    nameEditView.setOnFocusChangeListener(null);
    nameEditView = null;
    wordEditView.setOnFocusChangeListener(null);
    wordEditView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    indicatorView.setOnClickListener(null);
    indicatorView = null;
    threeWayView.setOnClickListener(null);
    threeWayView = null;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    registView.setOnClickListener(null);
    registView = null;
    findWordView.setOnClickListener(null);
    findWordView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wbView.setOnClickListener(null);
    wbView = null;

    // Done last, after every field and listener above is released.
    this.target = null;
  }
}
