package consent;

/**
 * Stand-in for the form data the consent service hands the consent SDK.
 * The form that can be shown; its text is R.string.consent_message.
 */
public final class ConsentFormData {
}
