/*
 * Wires the home screen. Five fields receive the avatar, message dot, outer layout, scrolling text
 * and banner, and seven views get debounced click listeners that call onClickView. The avatar, top
 * right icon and the attendance, info and chat tiles also get touch listeners that hand each touch
 * to onTouchEventButter and return its result. That method therefore decides whether a touch is
 * consumed before the view's own click handling sees it. unbind() removes exactly the listeners
 * each view received, then nulls the fields and the target.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import grow.star.com.R;
import grow.star.com.views.VerticalTextview;

/**
 * Binds the old home grid. Every tile clicks through to onClickView; five of them also pass their
 * touches to onTouchEventButter, whose return value the touch listener returns.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * mainLeftImgView is the same object as target.mHead, but it is kept here because unbind() nulls
   * mHead before it removes the listeners.
   */
  private View mainLeftImgView;

  private View topRightView;

  private View attendanceImgView;

  private View infoImgView;

  private View chatImgView;

  private View utilImgView;

  private View classImgView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // main_left_img is both the mHead field and a listener source, so it is found once as a plain
    // View and then cast; the cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.main_left_img, "field 'mHead', method 'onClickView', and method 'onTouchEventButter'");
    target.mHead = Utils.castView(view, R.id.main_left_img, "field 'mHead'", ImageView.class);
    mainLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Android calls this touch listener before the view's own touch handling. If
    // onTouchEventButter returns true, that handling is skipped, and with it the click that would
    // reach onClickView.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEventButter(p0, p1);
      }
    });
    // These four views are fields only; they get no listeners, so unbind() needs no saved
    // reference for them.
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.main_message_point, "field 'mPoint'", ImageView.class);
    target.mLayoutAll = Utils.findRequiredView(source, R.id.main_layout_all, "field 'mLayoutAll'");
    target.mVerTextView = Utils.findRequiredViewAsType(source, R.id.ver_text_view, "field 'mVerTextView'", VerticalTextview.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ivTopRightForMain, "method 'onClickView' and method 'onTouchEventButter'");
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEventButter(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_attendance_img, "method 'onClickView' and method 'onTouchEventButter'");
    attendanceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEventButter(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_info_img, "method 'onClickView' and method 'onTouchEventButter'");
    infoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEventButter(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_chat_img, "method 'onClickView' and method 'onTouchEventButter'");
    chatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEventButter(p0, p1);
      }
    });
    // The util and class tiles get a click listener but no touch listener, so onTouchEventButter
    // never receives their touches.
    view = Utils.findRequiredView(source, R.id.main_util_img, "method 'onClickView'");
    utilImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_class_img, "method 'onClickView'");
    classImgView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHead = null;
    target.mPoint = null;
    target.mLayoutAll = null;
    target.mVerTextView = null;
    target.mBanner = null;

    // Touch listeners are cleared only on the five views that were given one; the last two views
    // had only a click listener to remove.
    mainLeftImgView.setOnClickListener(null);
    mainLeftImgView.setOnTouchListener(null);
    mainLeftImgView = null;
    topRightView.setOnClickListener(null);
    topRightView.setOnTouchListener(null);
    topRightView = null;
    attendanceImgView.setOnClickListener(null);
    attendanceImgView.setOnTouchListener(null);
    attendanceImgView = null;
    infoImgView.setOnClickListener(null);
    infoImgView.setOnTouchListener(null);
    infoImgView = null;
    chatImgView.setOnClickListener(null);
    chatImgView.setOnTouchListener(null);
    chatImgView = null;
    utilImgView.setOnClickListener(null);
    utilImgView = null;
    classImgView.setOnClickListener(null);
    classImgView = null;

    this.target = null;
  }
}
