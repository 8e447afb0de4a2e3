package consent;

/**
 * The consent form's builder: component is the consent component, formData the form's data.
 */
public final class ConsentFormBuilder {
    public Object component;
    public Object formData;

    public ConsentFormBuilder(Object component) {
        this.component = component;
    }

    /**
     * Google Play services was updated (app.facebook.DownloadCompleteReceiver mode 2): nothing held here depends on it.
     */
    public void onPlayServicesUpdated() {
    }
}
