/*
 * Shows a dialog with an editable file name, prefilled from a download resource's title, and a
 * download button handled by ClickHandler code 6. The one-argument constructor stores the resource
 * in the fragment arguments under "resource", and onCreateDialog reads it back from there. The
 * dialog must therefore be created with arguments, since requireArguments throws
 * IllegalStateException otherwise. context and fileNameInput are set only in onCreateDialog and
 * stay null before it runs.
 */
package app.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelDownloadResource;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import compat.BaseDialogFragment;
import compat.ClickHandler;

public final class RenameDialog extends BaseDialogFragment {

    public ModelDownloadResource resource;
    public Context context;
    public EditText fileNameInput;

    /**
     * The system rebuilds the dialog with this one after a rotation or a process restore; the
     * resource comes back from the arguments.
     */
    public RenameDialog() {
    }

    /**
     * putSerializable requires ModelDownloadResource to be Serializable. The field is set here as
     * well, but onCreateDialog overwrites it from the arguments.
     */
    public RenameDialog(ModelDownloadResource resource) {
        this.resource = resource;
        Bundle arguments = new Bundle();
        arguments.putSerializable("resource", resource);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.rename_dialog, null);
        context = getContext();
        resource = (ModelDownloadResource) requireArguments().getSerializable("resource");

        builder.setView(view)
                .setPositiveButton("Close", new NoOpClickListener(1));

        TextView downloadButton = view.findViewById(R.id.tvDownloadNow);
        downloadButton.setOnClickListener(new ClickHandler(this, 6));

        fileNameInput = view.findViewById(R.id.txtFileNameNew);
        fileNameInput.setText(resource.getTitle());

        return builder.create();
    }
}
