/*
 * Plain holder for one article in the news list, with a getter and setter per field. Field and
 * accessor names keep their underscores, for example article_id and getArticle_id. All values, the
 * reader count included, are Strings.
 */
package grow.star.com.model;

/**
 * 资讯/文章列表 item
 */

public class New {
    private String article_id;
    private String title;
    private String content;
    /**
     * The add time is kept as raw text and is never parsed here.
     */
    private String addtime;
    /**
     * 阅读人数
     */
    private String visit_count;
    private String thumbnails;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * The count is returned as text, so arithmetic on it needs a parse first and must handle null.
     */
    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }
}
