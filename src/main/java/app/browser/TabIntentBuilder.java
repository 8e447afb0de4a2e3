/*
 * Wraps a single CustomTabsIntent.Builder. The setters change it in place, and build() copies only
 * its Intent into a CustomTab, so every setting must be applied before build.
 */
package app.browser;

import androidx.browser.customtabs.CustomTabsIntent;


/**
 * Builds the custom-tab intent the app opens its outside links with.
 */
public final class TabIntentBuilder {
    private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    public void setToolbarColor(int color) {
        builder.setToolbarColor(color);
    }

    public void showTitle() {
        builder.setShowTitle(true);
    }

    /**
     * applyDefaults and configure do the same thing: both only turn on the page title in the
     * toolbar.
     */
    public void applyDefaults() {
        showTitle();
    }

    public void configure() {
        showTitle();
    }

    public CustomTab build() {
        return new CustomTab(builder.build().intent);
    }
}
