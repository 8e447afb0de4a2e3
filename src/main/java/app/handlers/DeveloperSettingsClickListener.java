/*
 * Handles two buttons around the developer-options check. Mode 0 opens the system developer
 * settings screen. Any other mode rechecks the setting and either asks the user to turn it off or
 * recreates the activity.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class DeveloperSettingsClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int mode;

    public DeveloperSettingsClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                break;
            default:
                // Reads the switch from Settings.Secure and treats a missing value as 0, so only a
                // stored 1 counts as enabled.
                boolean enabled = Settings.Secure.getInt(activity.getContentResolver(),
                        "development_settings_enabled", 0) == 1;
                if (enabled) {
                    Toast.makeText(activity, activity.getString(R.string.please_turn_off_developer_option), Toast.LENGTH_SHORT).show();
                } else {
                    // Recreating runs the activity's lifecycle again once developer options are
                    // off.
                    activity.recreate();
                }
        }
    }
}
