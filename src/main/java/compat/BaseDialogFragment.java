package compat;

import androidx.fragment.app.DialogFragment;

/**
 * Common base of the browser's dialogs (file list, rename, video info): a plain DialogFragment.
 */
public class BaseDialogFragment extends DialogFragment {
}
