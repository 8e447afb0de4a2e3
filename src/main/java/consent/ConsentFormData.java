package consent;

/**
 * The form that can be shown; its text is R.string.consent_message.
 */
public final class ConsentFormData {
}
