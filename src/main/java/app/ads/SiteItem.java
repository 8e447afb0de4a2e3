/*
 * An immutable record of a site's display name, icon address and page address, all set once in the
 * constructor.
 */
package app.ads;

/**
 * One web site of the config's lists (AdManager.webSites, AdManager.browserSites).
 */
public class SiteItem {
    public final String name;
    public final String iconUrl;
    public final String url;

    public SiteItem(String name, String iconUrl, String url) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.url = url;
    }
}
