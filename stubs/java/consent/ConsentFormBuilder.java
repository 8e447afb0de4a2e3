package consent;

/**
 * The consent form's builder: z is the consent component, A the form's data.
 */
public final class ConsentFormBuilder {
    public Object z;
    public Object A;

    public ConsentFormBuilder(Object z) {
        this.z = z;
    }

    /**
     * Google Play services was updated (app.facebook.DownloadCompleteReceiver mode 2): nothing held here depends on it.
     */
    public void onPlayServicesUpdated() {
    }
}
