package app.browser;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.internal.measurement.q3_2;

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

    public void applyDefaults() {
        showTitle();
    }

    public void configure() {
        showTitle();
    }

    public q3_2 build() {
        return new q3_2(builder.build().intent);
    }
}
