package app.config;

/**
 * A source of config values (app.settings.LookupStore's constructor takes one).
 */
public interface ConfigSource {
}
