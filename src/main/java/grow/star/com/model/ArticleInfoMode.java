/*
 * Holds the share details of an article, one nested ShareBean with a title, content, a link and a
 * thumbnail, all exposed through plain getters and setters.
 */
package grow.star.com.model;

/**
 * 文章详情
 */

public class ArticleInfoMode {
    /**
     * 分享信息
     */
    private ShareBean share;

    /**
     * Returns null until setShare runs or a deserializer fills the field.
     */
    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * 文章分享
     */
    public static class ShareBean {
        /**
         * All four fields are unchecked strings. Nothing here validates the url or the thumbnail
         * address.
         */
        private String title;
        private String content;
        private String url;
        private String thumbnails;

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

        public String getThumbnails() {
            return thumbnails;
        }

        public void setThumbnails(String thumbnails) {
            this.thumbnails = thumbnails;
        }
    }
}
