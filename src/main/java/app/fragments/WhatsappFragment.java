/*
 * Lists media from the Whatsapp folder of the download directory in a three-column grid, with a
 * Lottie animation as the empty state. All the work happens in onCreateView, which lists the top
 * folder, then lists each subfolder, and gathers every name found into one flat list.
 * DownloadListAdapter gets that list and the top folder path. The names carry no subfolder part.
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
class WhatsappFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    /**
     * Adds nothing beyond the base class. The view and file listing are set up in onCreateView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whatsapp_frg, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcwhatsapp);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);

        TextView textView = (TextView) view.findViewById(R.id.messageTextImage);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The path ends in a slash, and the loop adds File.separator too. java.io.File collapses
        // the resulting double slash.
        String fileParent = Downloader.downloadDir + "/" + "Whatsapp" + "/";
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
            // Example: Whatsapp/s1/a.jpg and Whatsapp/s2/a.jpg give [a.jpg, a.jpg], so duplicates
            // are kept. A plain file directly in Whatsapp lists as null and is skipped.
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
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(arrayList, getActivity(), fileParent);
            // The adapter is set even when the list is empty, so the grid shows no items under the
            // visible animation.
            recyclerView.setAdapter(downloadListAdapter);

        }
        return view;
    }
}
