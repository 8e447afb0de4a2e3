package app.download;

/**
 * The only kind defined. Adapters and listeners compare against VIDEO.
 */
public enum MediaType {VIDEO}
