/*
 * Bean holding the title, text, link and image used to share the questionnaire. Each of the four
 * String fields has a plain getter and setter.
 */
package grow.star.com.model;

/**
 * 兴趣问卷分享信息
 */

public class ShareItem {
    private String title;
    private String content;
    /**
     * The link is stored as given, and nothing here checks or encodes it.
     */
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
