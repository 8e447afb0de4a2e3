/*
 * Lists media from the BusinessWhatsapp folder of the download directory in a three-column grid,
 * with a Lottie animation as the empty state. The folder is read two levels deep: each of its
 * subfolders is listed, and the names found there are merged into one flat list. That list and the
 * top folder path go to DownloadListAdapter. The names carry no subfolder part.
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
class BusinessWhatsappFragment extends Fragment {

    public RecyclerView recyclerView;

    public LottieAnimationView animationView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_businesswhatsapp_frg, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.bwhatsapp);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);

        TextView textView = (TextView) view.findViewById(R.id.messageTextImage);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The path already ends in a slash, so adding File.separator below doubles it.
        // java.io.File collapses the duplicate separator when it normalizes the path.
        String fileParent = Downloader.downloadDir + "/" + "BusinessWhatsapp" + "/";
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
            animationView.setVisibility(View.GONE);
            // Plain files directly in the top folder list as null and are skipped, so only entries
            // inside subfolders reach the grid. Names are appended subfolder by subfolder in
            // listing order. A name present in two subfolders therefore appears twice.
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
            // An empty list still gets an adapter, so the grid shows no items while the animation
            // is visible.
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);
            recyclerView.setAdapter(downloadListAdapter);

        }
        return view;
    }
}
