/*
 * Loads images with Glide. As a banner ImageLoader it fills slides, and its static helpers load
 * plain images or images cropped into a circle by the nested transformation.
 */
package grow.star.com.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载（Glide 3.7.0），也是首页轮播图的图片加载器
 */
public class GlideManager extends ImageLoader {

    /**
     * 轮播图
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is an Object because the banner passes whatever its image list holds; Glide's
        // load(Object) accepts it.
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // A new transformation is built on each call. Its getId is the class name, so all
        // instances share one cache key.
        Glide.with(context).load(url).transform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * 圆形图片，加载中显示 placeholder，失败显示 error
     */
    public static void loadCircleImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * 普通图片，加载中显示 placeholder，失败显示 error
     */
    public static void loadImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 把图片裁成居中的圆形
     */
    private static class GlideCircleTransform extends BitmapTransformation {

        GlideCircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The source is cropped to a centred square first. For 200x300, size is 200, x is 0
            // and y is 50, so rows 50 to 249 are kept.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            // A pooled bitmap of the right size is reused when there is one; otherwise a new one
            // is allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP repeats edge pixels, but the circle never goes outside the square, so only the
            // square's own pixels are painted.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The radius is half the side, centred at (r, r). For size 200 this draws a circle of
            // radius 100 at (100, 100).
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key. Every circle crop shares it, so results are
            // cached per image and size only.
            return getClass().getName();
        }
    }
}
