/*
 * Immutable holder for that id: it is set once in the constructor and then read through the public
 * final field.
 */
package actions;

import library.version.VersionSource;

/**
 * Which value a library.version.VersionInfoComponent reports (14 target SDK, 15 min SDK, 16 device
 * form factor, any other id the installer).
 */
public final class ActionSwitch implements VersionSource {
    public final int id;

    public ActionSwitch(int id) {
        this.id = id;
    }
}
