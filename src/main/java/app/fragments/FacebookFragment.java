/*
 * Shows media from the Facebook folder of the download directory as a three-column grid, or a
 * Lottie animation when nothing is there. The top folder is listed, and then each subfolder in it
 * is listed. All names found are gathered into one list, without their subfolder part.
 * DownloadListAdapter receives that list together with the top folder path.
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
class FacebookFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facebook_frg, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcfacebook);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);

        ArrayList<String> arrayList = new ArrayList<String>();
        // With the trailing slash here and File.separator added in the loop, child paths contain a
        // double slash. java.io.File collapses it to one.
        String fileParent = Downloader.downloadDir + "/" + "Facebook" + "/";
        String[] fileList;
        File file = new File(fileParent);
        if (file.exists()) {
            fileList = file.list();
        } else {
            fileList = null;
        }
        // A null listing shows the animation; so does an empty folder or empty subfolders, through
        // the check after the loop.
        if (fileList == null) {
            animationView.setVisibility(View.VISIBLE);
        } else{
            // The list is created fresh on each onCreateView, so the grid always reflects what is
            // on disk when the view is built.
            arrayList.clear();
            animationView.setVisibility(View.GONE);
            // Example: Facebook/a/x.mp4 and Facebook/b/y.jpg give [x.mp4, y.jpg]. A plain file
            // such as Facebook/z.mp4 lists as null and adds nothing.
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
            // The adapter is attached even when no names were found, so the grid is empty behind
            // the animation.
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);
            recyclerView.setAdapter(downloadListAdapter);

        }
        return view;
    }


}
