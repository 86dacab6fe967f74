/*
 * Holds one home carousel image as a pic string. It is separate from the com.youth.banner.Banner
 * widget.
 */
package grow.star.com.model;

/**
 * 首页轮播图
 */

public class Banner {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
