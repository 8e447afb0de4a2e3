/*
 * Shows the entries saved under the hidden .Browser folder of the download directory in a
 * three-column grid, with a Lottie animation as the empty state. onCreateView lists the folder
 * once and collects the bare names of its direct entries. It then hands those names and the folder
 * path to DownloadListAdapter. This folder is read only one level deep.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.DownloadListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public
class BrowserFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linkedin_frg, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rclinkedin);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        TextView textView = (TextView) view.findViewById(R.id.messageTextImage);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The path ends in a slash, so each entry name can be appended directly when building
        // child paths below.
        String fileParent = Downloader.downloadDir + "/" + "." + "Browser" + "/";
        String[] fileList;
        File file = new File(fileParent);
        // File.list() returns null when the path is not a directory or cannot be read. A missing
        // folder is mapped to null here as well, so all three cases lead to the empty state.
        if (file.exists()) {
            fileList = file.list();
        } else {
            fileList = null;
        }
        if (fileList == null) {
            animationView.setVisibility(View.VISIBLE);
        } else {
            // An empty folder gives a zero-length array: the grid stays empty and the check after
            // the loop shows the animation.
            animationView.setVisibility(View.GONE);
            // Each entry is added by name whether it is a file or a folder. The exists() check
            // drops only entries that disappear after the listing was taken.
            for (int i = 0, len = fileList.length; i < len; i++) {
                String fileChild = fileParent + fileList[i];

                File file_child = new File(fileChild);
                if (file_child.exists()) {
                    arrayList.add(file_child.getName());
                }
            }
            // No file found at all: the empty state shows, as for a missing folder.
            if (arrayList.isEmpty()) animationView.setVisibility(View.VISIBLE);
            getActivity();
            // The adapter is attached even when the list is empty, so the grid shows no items
            // while the animation is visible.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);

            recyclerView.setAdapter(downloadListAdapter);

        }
        return view;
    }
}
