/*
 * Collects the videos found for one page under the holder's own monitor. addVideo skips a null URL
 * and any URL already listed, checking with a linear scan, and stores every entry as a video.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

import java.util.ArrayList;
import java.util.List;

import app.download.MediaType;

/**
 * The media files found on the page the browser shows. A new holder is made for each page; the
 * sniffer threads add to it while the UI reads it, so every access is synchronized. A URL already
 * listed is not added again (the sniffer folds stream fragments into one URL for this).
 */
public class ModelResourceHolder {
    public String pageTitle;
    /**
     * Not final, because setVideoFiles replaces the whole list.
     */
    public ArrayList<ModelDownloadResource> videoFiles = new ArrayList<>();

    public synchronized void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public synchronized void setVideoFiles(ArrayList<ModelDownloadResource> videoFiles) {
        this.videoFiles = videoFiles;
    }

    /**
     * fileType is the file extension the sniffer worked out ("mp4", "webm", "ts") or "video";
     * everything added here is a video.
     */
    public synchronized void addVideo(String size, String fileType, String url, String title, String pageUrl) {
        if (url == null) {
            return;
        }
        // One pass per add, so adding n distinct URLs costs about n squared comparisons; adding
        // "a.mp4" a second time leaves the list unchanged.
        for (ModelDownloadResource resource : videoFiles) {
            if (url.equals(resource.getURL())) {
                return;
            }
        }
        videoFiles.add(new ModelDownloadResource(size, MediaType.VIDEO, fileType, url, title, pageUrl));
    }

    public synchronized List<ModelDownloadResource> getVideoFiles() {
        // Returns the live list itself, not a copy, so later adds show up in it.
        return videoFiles;
    }
}
