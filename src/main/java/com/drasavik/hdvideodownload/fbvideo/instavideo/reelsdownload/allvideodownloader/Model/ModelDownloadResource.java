/*
 * An immutable record of one found media file. It is Serializable so it can be passed whole, and
 * getFileSize turns the server's size string into a short readable label.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

import app.download.MediaType;

/**
 * One media file found on a browser page: its address, the title it is offered under, its size as
 * the server reported it (bytes, may be null) and its kind and file extension.
 */
public class ModelDownloadResource implements java.io.Serializable {
    /**
     * Kept as the server's raw string; getFileSize parses it again on every call.
     */
    public final String size;
    public final MediaType type;
    public final String extension;
    public final String url;
    public final String title;
    public final String pageUrl;

    public ModelDownloadResource(String size, MediaType type, String extension, String url, String title, String pageUrl) {
        this.size = size;
        this.type = type;
        this.extension = extension;
        this.url = url;
        this.title = title;
        this.pageUrl = pageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return url;
    }

    public MediaType getFileType() {
        return type;
    }

    /**
     * The reported byte count shown in B, KB or MB (whole units, as MainActivity shows sizes);
     * "" when the server gave no usable length.
     */
    public String getFileSize() {
        if (size == null) {
            return "";
        }
        long sizeInBytes;
        try {
            // trim allows spaces around the digits; any other non-number, such as "12kb", gives
            // "".
            sizeInBytes = Long.parseLong(size.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        String sizeUnit = "B";
        // Each step divides by 1024 and drops the remainder: 5242880 bytes becomes 5120 KB and
        // then 5 MB, and 1500 bytes gives 1 KB. MB is the largest unit, however big the size.
        if (sizeInBytes >= 1024) {
            sizeInBytes /= 1024;
            sizeUnit = "KB";
        }
        if (sizeInBytes >= 1024) {
            sizeInBytes /= 1024;
            sizeUnit = "MB";
        }
        return sizeInBytes + " " + sizeUnit;
    }
}
