/*
 * Connects MyInfoActivity's annotated fields and its click handler to views found inside a source
 * view, and undoes all of it in unbind. The constructor looks up each required view by id and
 * casts it into the target's field. It routes clicks on the head image, the title bar image and
 * the nickname row to onClickView through debouncing listeners. Those three clickable views are
 * kept in fields so unbind can remove their listeners.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import grow.star.com.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the click listener set on each of these views.
   */
  private View view2131689810;

  private View view2131689709;

  private View view2131689811;

  @UiThread
  public MyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The head image both fills a field and takes clicks, so it is looked up once and used for
    // both; findRequiredView fails with the quoted description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivHeadForMyInfo, "field 'ivHead' and method 'onClickView'");
    target.ivHead = Utils.castView(view, R.id.ivHeadForMyInfo, "field 'ivHead'", ImageView.class);
    view2131689810 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvSaidUser = Utils.findRequiredViewAsType(source, R.id.tvSaidUserForMyInfo, "field 'tvSaidUser'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvNameForMyInfo, "field 'tvName'", TextView.class);
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tvCallForMyInfo, "field 'tvCallName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAgeForMyInfo, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhoneForMyInfo, "field 'tvPhone'", TextView.class);
    target.linearShowBaby = Utils.findRequiredViewAsType(source, R.id.linearShowBabyForMyInfo, "field 'linearShowBaby'", LinearLayout.class);
    target.tvBabyName1 = Utils.findRequiredViewAsType(source, R.id.tvBabyName1ForMyInfo, "field 'tvBabyName1'", TextView.class);
    target.tvBabyAge = Utils.findRequiredViewAsType(source, R.id.tvBabyAgeForMyInfo, "field 'tvBabyAge'", TextView.class);
    target.tvBabyWhere = Utils.findRequiredViewAsType(source, R.id.tvBabyWhereForUserInfo, "field 'tvBabyWhere'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionber_img_search, "method 'onClickView'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_setting_nick_name, "method 'onClickView'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvSaidUser = null;
    target.tvName = null;
    target.tvCallName = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.linearShowBaby = null;
    target.tvBabyName1 = null;
    target.tvBabyAge = null;
    target.tvBabyWhere = null;

    // Listeners are removed before the references are dropped, so these views stop holding the
    // activity through their listeners.
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;

    this.target = null;
  }
}
