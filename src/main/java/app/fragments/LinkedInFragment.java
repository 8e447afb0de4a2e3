/*
 * Shows files from the Linked-in folder of the download directory in a three-column grid, with a
 * Lottie animation as the empty state. Each subfolder of that folder is listed, and the names
 * inside all of them are merged into one list in listing order. DownloadListAdapter receives that
 * list and the top folder path. The names hold no subfolder part.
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
import java.util.Collections;

public
class LinkedInFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linkedin_frg, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rclinkedin);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        TextView textView = (TextView) view.findViewById(R.id.messageTextImage);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The folder name is hyphenated. The trailing slash combined with the File.separator added
        // in the loop gives a double slash, which java.io.File normalizes away.
        String fileParent = Downloader.downloadDir + "/" + "Linked-in" + "/";
        String[] fileList;
        File file = new File(fileParent);
        if (file.exists()) {
            fileList = file.list();
        } else {
            fileList = null;
        }
        // A null listing (missing, not a directory, unreadable) shows the animation; an empty
        // folder shows it through the check after the loop.
        if (fileList == null) {
            animationView.setVisibility(View.VISIBLE);
        } else {
            animationView.setVisibility(View.GONE);
            // Plain files in the top folder return null from list() and are skipped, so only
            // subfolder contents reach the grid. A name that exists in two subfolders is listed
            // twice.
            for (int i = 0, len = fileList.length; i < len; i++) {
                String fileChild = fileParent + File.separator + fileList[i];

                File file_child = new File(fileChild);
                if (file_child.exists()) {
                    String children[] = file_child.list();
                    if (children != null) {
                        Collections.addAll(arrayList, children);
                    }
                }
            }
            // No file found at all: the empty state shows, as for a missing folder.
            if (arrayList.isEmpty()) animationView.setVisibility(View.VISIBLE);
            getActivity();
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The adapter is attached even for an empty list, so the grid shows no items while the
            // animation is visible.
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);

            recyclerView.setAdapter(downloadListAdapter);

        }


        return view;
    }


}
