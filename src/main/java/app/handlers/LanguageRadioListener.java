/*
 * Responds to a change of the checked language option by looking up the matching RadioButton on
 * the activity and reading its String tag; a lookup that returns null is skipped.
 */
package app.handlers;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.LanguageActivity;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final LanguageActivity activity;

    public LanguageRadioListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = activity.findViewById(checkedId);
        if (button != null) {
            String tag = (String) button.getTag();
        }
    }
}
