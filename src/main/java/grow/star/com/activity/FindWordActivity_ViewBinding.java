/*
 * Butter Knife binding for FindWordActivity: the constructor assigns seven view fields and the
 * confirm string from source. It routes clicks on the get-code and next views to onClickView. The
 * two clickable views are kept in fields so unbind() can remove their listeners after nulling the
 * activity's view fields. A second unbind() throws IllegalStateException.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import grow.star.com.R;

public class FindWordActivity_ViewBinding<T extends FindWordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View getCodeView;

  private View nextView;

  @UiThread
  public FindWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWord1 = Utils.findRequiredViewAsType(source, R.id.find_word_word1, "field 'mWord1'", EditText.class);
    target.mWord2 = Utils.findRequiredViewAsType(source, R.id.find_word_word2, "field 'mWord2'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.find_word_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.find_word_code, "field 'mCode'", EditText.class);
    // The same view serves as both the mGetCode field and the click source, so a single lookup
    // covers both.
    view = Utils.findRequiredView(source, R.id.find_word_get_code, "field 'mGetCode' and method 'onClickView'");
    target.mGetCode = Utils.castView(view, R.id.find_word_get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_word_next, "field 'mNext' and method 'onClickView'");
    // mNext is bound as a TextView, while onClickView casts the clicked view to Button before
    // reading its text.
    target.mNext = Utils.castView(view, R.id.find_word_next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLayout = Utils.findRequiredView(source, R.id.find_word_code_layout, "field 'mLayout'");

    // The confirm label is read once here; onClickView compares the button text against it to pick
    // the step.
    target.mConfirm = source.getResources().getString(R.string.find_word_btn_confirm);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWord1 = null;
    target.mWord2 = null;
    target.mPhone = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mNext = null;
    target.mLayout = null;

    // Listeners are removed so the views no longer reference target through the anonymous click
    // classes.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
