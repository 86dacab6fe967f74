/*
 * ButterKnife binding for MainFragment, the densest binding here. The constructor fills the
 * fragment's view fields for the news header, the banner, the scrolling text, the tiles, the
 * attendance counters, the news list, the refresh layout and the head image. It attaches debounced
 * click listeners to twelve views, and all of them call onClickView. Nine of those views are also
 * fragment fields, and three (the top-right icon and the two attendance areas, plus the class top
 * area) exist here only to receive clicks, which makes four click-only views. Each clickable view
 * is also kept in a private field of this class. unbind() clears the fragment fields first, then
 * detaches every listener, then drops the fragment reference.
 */
package grow.star.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import grow.star.com.R;
import grow.star.com.views.VerticalTextview;

/**
 * Binds the home tab's views, and sends every tile, the head, the bell and the attendance and
 * class count areas to onClickView. unbind() clears the fields and removes the click listeners.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * The twelve private View fields mirror the twelve clickable views. They are kept only so that
   * unbind can call setOnClickListener(null) on each one.
   */
  private View linearTestForMainView;

  private View linearClassForMainView;

  private View linearFeedbackForMainView;

  private View linearAboutForMainView;

  private View linearCommingForMainView;

  private View linearMoreNewForMainView;

  private View tvClassCountForMainView;

  private View mainLeftImgView;

  private View ivTopRightForMainView;

  private View linearkaoTopForMainView;

  private View linearkaoBottomForMainView;

  private View linearClassTopForMainView;

  /**
   * The target parameter is final because every anonymous listener below captures it and calls
   * onClickView on it.
   */
  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup. After a lookup the same view goes to the
    // cast, to the private field and to the listener.
    View view;
    target.tvNewMore = Utils.findRequiredViewAsType(source, R.id.tvNewMore, "field 'tvNewMore'", TextView.class);
    target.ivNewMore = Utils.findRequiredViewAsType(source, R.id.ivNewMore, "field 'ivNewMore'", ImageView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.main_message_point, "field 'mPoint'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mBanner'", Banner.class);
    target.mVerTextView = Utils.findRequiredViewAsType(source, R.id.ver_text_view_fragment, "field 'mVerTextView'", VerticalTextview.class);
    // The description names both the field and the method, so a missing id reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.linearTestForMain, "field 'linearTest' and method 'onClickView'");
    // castView checks that the view found above is a LinearLayout before it is stored, and throws
    // otherwise. One lookup therefore serves both the field and the click handler.
    target.linearTest = Utils.castView(view, R.id.linearTestForMain, "field 'linearTest'", LinearLayout.class);
    linearTestForMainView = view;
    // Debounced: after a click, further clicks are ignored until the posted reset runs, so one tap
    // on a tile calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearClassForMain, "field 'linearClass' and method 'onClickView'");
    target.linearClass = Utils.castView(view, R.id.linearClassForMain, "field 'linearClass'", LinearLayout.class);
    linearClassForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearFeedbackForMain, "field 'linearFeedback' and method 'onClickView'");
    target.linearFeedback = Utils.castView(view, R.id.linearFeedbackForMain, "field 'linearFeedback'", LinearLayout.class);
    linearFeedbackForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAboutForMain, "field 'linearAbout' and method 'onClickView'");
    target.linearAbout = Utils.castView(view, R.id.linearAboutForMain, "field 'linearAbout'", LinearLayout.class);
    linearAboutForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCommingForMain, "field 'linearComming' and method 'onClickView'");
    target.linearComming = Utils.castView(view, R.id.linearCommingForMain, "field 'linearComming'", LinearLayout.class);
    linearCommingForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMoreNewForMain, "field 'linearMoreNew' and method 'onClickView'");
    target.linearMoreNew = Utils.castView(view, R.id.linearMoreNewForMain, "field 'linearMoreNew'", LinearLayout.class);
    linearMoreNewForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These three counters are display fields only and get no listener.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSignForMain, "field 'tvSign'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeaveForMain, "field 'tvLeave'", TextView.class);
    target.tvSignNot = Utils.findRequiredViewAsType(source, R.id.tvSignNotForMain, "field 'tvSignNot'", TextView.class);
    // The class count is both a TextView field and a click target, so it goes through the same
    // lookup, cast and listener steps as the tiles.
    view = Utils.findRequiredView(source, R.id.tvClassCountForMain, "field 'tvClassCount' and method 'onClickView'");
    target.tvClassCount = Utils.castView(view, R.id.tvClassCountForMain, "field 'tvClassCount'", TextView.class);
    tvClassCountForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lvNewsForMain, "field 'lvNews'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The head image is bound as an ImageView field and also receives clicks.
    view = Utils.findRequiredView(source, R.id.main_left_img, "field 'mHead' and method 'onClickView'");
    target.mHead = Utils.castView(view, R.id.main_left_img, "field 'mHead'", ImageView.class);
    mainLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The lookups from here on have no field on the fragment. The view exists here only to carry a
    // listener, and is kept only in this binding's private field.
    view = Utils.findRequiredView(source, R.id.ivTopRightForMain, "method 'onClickView'");
    ivTopRightForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearkaoTopForMain, "method 'onClickView'");
    linearkaoTopForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearkaoBottomForMain, "method 'onClickView'");
    linearkaoBottomForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearClassTopForMain, "method 'onClickView'");
    linearClassTopForMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears the bindings in a fixed order: the fragment's fields, then the listeners on the
   * clickable views, then the fragment reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice for one bind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is nulled, including those that also have listeners.
    target.tvNewMore = null;
    target.ivNewMore = null;
    target.mPoint = null;
    target.mBanner = null;
    target.mVerTextView = null;
    target.linearTest = null;
    target.linearClass = null;
    target.linearFeedback = null;
    target.linearAbout = null;
    target.linearComming = null;
    target.linearMoreNew = null;
    target.tvSign = null;
    target.tvLeave = null;
    target.tvSignNot = null;
    target.tvClassCount = null;
    target.lvNews = null;
    target.swipeRefreshLayout = null;
    target.mHead = null;

    // Each listener captures the fragment. Setting it to null breaks that reference before the
    // private view field is dropped.
    linearTestForMainView.setOnClickListener(null);
    linearTestForMainView = null;
    linearClassForMainView.setOnClickListener(null);
    linearClassForMainView = null;
    linearFeedbackForMainView.setOnClickListener(null);
    linearFeedbackForMainView = null;
    linearAboutForMainView.setOnClickListener(null);
    linearAboutForMainView = null;
    linearCommingForMainView.setOnClickListener(null);
    linearCommingForMainView = null;
    linearMoreNewForMainView.setOnClickListener(null);
    linearMoreNewForMainView = null;
    tvClassCountForMainView.setOnClickListener(null);
    tvClassCountForMainView = null;
    mainLeftImgView.setOnClickListener(null);
    mainLeftImgView = null;
    ivTopRightForMainView.setOnClickListener(null);
    ivTopRightForMainView = null;
    linearkaoTopForMainView.setOnClickListener(null);
    linearkaoTopForMainView = null;
    linearkaoBottomForMainView.setOnClickListener(null);
    linearkaoBottomForMainView = null;
    linearClassTopForMainView.setOnClickListener(null);
    linearClassTopForMainView = null;

    // Nulled last, so the null check at the top catches any repeat call.
    this.target = null;
  }
}
