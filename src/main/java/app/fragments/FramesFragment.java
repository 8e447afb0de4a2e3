/*
 * Fills a three-column grid with media found under the Frames folder of the download directory, or
 * shows a Lottie animation when there is none. The folder is read two levels deep: every subfolder
 * is listed, and its entry names are appended to a single list. That list goes to
 * DownloadListAdapter along with the top folder path, which is the only path the adapter receives.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
class FramesFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_frg, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcfacebook);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);

        ArrayList<String> arrayList = new ArrayList<String>();
        // This path ends in a slash, and the loop adds File.separator as well. java.io.File
        // normalizes the resulting double slash.
        String fileParent = Downloader.downloadDir + "/" + "Frames" + "/";
        String[] fileList;
        File file = new File(fileParent);
        if (file.exists()) {
            fileList = file.list();
        } else {
            fileList = null;
        }
        if (fileList == null) {
            animationView.setVisibility(View.VISIBLE);
        } else{
            animationView.setVisibility(View.GONE);

            // Only subfolders contribute names: a plain file in the top folder returns null from
            // list() and is skipped. Equal names from different subfolders are both kept.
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
            // An adapter is attached even for an empty list, so the grid shows zero items while
            // the animation shows.
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);

            recyclerView.setAdapter(downloadListAdapter);

        }
        return view;
    }


}
