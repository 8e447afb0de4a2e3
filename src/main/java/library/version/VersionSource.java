package library.version;

/**
 * Where a VersionInfoComponent's value comes from (actions.ActionSwitch).
 */
public interface VersionSource {
}
