/*
 * Displays media downloaded into the Instagram folder of the download directory as a three-column
 * grid, with a Lottie animation as the empty state. onCreateView lists the folder, then lists each
 * subfolder, and flattens all the names found there into one list. That list and the top folder
 * path are passed to DownloadListAdapter. The subfolder each name came from is not kept.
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
class InstagramFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagram_frg, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcinstagram);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        TextView textView = (TextView) view.findViewById(R.id.messageTextImage);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The trailing slash plus the File.separator added in the loop produce a double slash,
        // which java.io.File collapses when it builds each child path.
        String fileParent = Downloader.downloadDir + "/" + "Instagram" + "/";
        String[] fileList;
        File file = new File(fileParent);
        if (file.exists()) {
            fileList = file.list();
        } else {
            fileList = null;
        }
        if (fileList == null) {
            animationView.setVisibility(View.VISIBLE);
        } else {
            arrayList.clear();
            animationView.setVisibility(View.GONE);
            // For example, Instagram/p/1.jpg and Instagram/q/2.mp4 yield [1.jpg, 2.mp4]. A plain
            // file directly in the top folder lists as null and adds nothing.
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
            // The adapter is set even when no names were found, leaving the grid empty behind the
            // animation.
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);

            recyclerView.setAdapter(downloadListAdapter);
        }

        return view;
    }
}
