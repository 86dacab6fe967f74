/*
 * Static helpers that start one-off animations on a view. The view-animation helpers rotate,
 * slide, fade or scale it with a decelerating curve and keep the end state with setFillAfter;
 * these change only how the view is drawn. The translationY helpers instead drive an
 * ObjectAnimator on the real translationY property. Each call starts a fresh animation and nothing
 * is stored between calls.
 */
package grow.star.com.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimatorUtil {


    /**
     * 模板
     * rotation	View的旋转角度
     * rotationX	View绕X轴的旋转角度
     * rotationY	View绕Y轴的旋转角度
     * translationX	View在 X 轴方向上的平移距离
     * translationY	View在 Y 轴方向上的平移距离
     * scaleX	View在 X 轴方向上的缩放比例
     * scaleY	View在 Y 轴方向上的缩放比例
     * alpha	View的透明度
     * x	View距离左边的值
     * y	View距离顶部的距离
     *
     */
    public static void ratote(float form, float to ,View view) {
        // Pivot at 0.5 of the view's own width and height, so it spins about its centre; angles
        // are in degrees, e.g. 0 to 180 turns it upside down over 500 ms.
        RotateAnimation showBtnAni = new RotateAnimation(form, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        showBtnAni.setDuration(500);
        showBtnAni.setInterpolator(new DecelerateInterpolator());
        showBtnAni.setFillAfter(true);// 保持在旋转结束时的状态
        view.startAnimation(showBtnAni);
    }

    public static void translation(View view,float fx,float tx,float fy, float ty) {
        // This four-float constructor takes absolute pixel offsets from the view's laid-out
        // position.
        TranslateAnimation translateAnimation = new TranslateAnimation(fx, tx, fy,  ty);
        translateAnimation.setDuration(800);
        translateAnimation.setFillAfter(true);// 保持在动画结束时的状态
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(translateAnimation);

    }

    public static void alpha(View view,float fa,float ta) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fa, ta);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setFillAfter(true);// 保持在动画结束时的状态
        view.startAnimation(alphaAnimation);
    }

    public static void scale(View view,float from,float to) {
        // Same factor on both axes with a centre pivot; at only 100 ms it reads as a quick pop.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from,to,from,to, Animation.RELATIVE_TO_SELF, .5f,Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);// 保持在动画结束时的状态
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(scaleAnimation);
    }
    public static void scale(View view) {
        // Grows from half size to full over 500 ms; the pivot sits at 20% of the width and half
        // the height, so it expands from left of centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1.0f,0.5f,1.0f, Animation.RELATIVE_TO_SELF, 0.2f,Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);// 保持在动画结束时的状态
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(scaleAnimation);
    }
    public static void translationY(View view) {
        // Slides the view down by its own height; getHeight() is 0 before layout, in which case it
        // animates from 0 to 0 and does not move.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getHeight());
        objectAnimator.setDuration(1000);

        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    public static void translationY(View parent , View view) {
        // Moves the parent, not the view: the distance is the child's height plus the parent's
        // bottom padding, e.g. a 120 px child with 16 px padding moves the parent down 136 px.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(parent, "translationY", 0f, view.getHeight() + parent.getPaddingBottom());
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    // isToUp 为 true 时从下沉位置移回原位，否则从原位下沉
    public static void translationY(View parent , View view, boolean isToUp) {
        // Uses the measured height, which is set after measure, rather than getHeight(), which is
        // set after layout.
        float distance = view.getMeasuredHeight() + parent.getPaddingBottom();
        // isToUp true animates distance to 0, false animates 0 to distance; with distance 136 the
        // return trip runs 136 to 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(parent, "translationY", isToUp ? distance : 0f, !isToUp ? distance : 0f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }
}
