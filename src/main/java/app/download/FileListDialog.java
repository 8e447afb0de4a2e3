/*
 * Builds a dialog titled "Available File" with a vertical RecyclerView filled by a ResultAdapter
 * for video media, and a Close button that only dismisses it.
 */
package app.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import compat.BaseDialogFragment;

public final class FileListDialog extends BaseDialogFragment {

    /**
     * Always VIDEO; this is the only media type this dialog ever passes to ResultAdapter.
     */
    public final MediaType mediaType = MediaType.VIDEO;
    public RecyclerView resultList;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_download_files, null);

        builder.setView(view)
                .setTitle("Available File")
                .setPositiveButton("Close", new NoOpClickListener(0));

        resultList = view.findViewById(R.id.rcvResult);
        RecyclerView.Adapter adapter = new ResultAdapter(view.getContext(), mediaType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(adapter);
        // Called right after the adapter is attached, so the list binds whatever data the adapter
        // holds at that moment.
        adapter.notifyDataSetChanged();

        return builder.create();
    }
}
