/*
 * Plain mutable holder for one channel's address, title, logo, category and MIME type, filled
 * through setters and read back through getters, with no value checked or parsed.
 */
package hala.tv.channels;

/**
 * One playlist entry. Each field starts as the literal "", which loadCategories compares by
 * reference to tell a channel with no group-title.
 */
public class Channel {
    /**
     * Setters store whatever they are given, null included, so a getter returns "" only until its
     * setter is first called.
     */
    private String url = "";
    private String title = "";
    private String logo = "";
    private String category = "";
    private String mimeType = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
