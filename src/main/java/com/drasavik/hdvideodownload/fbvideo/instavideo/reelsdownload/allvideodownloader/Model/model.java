/*
 * An immutable record of three strings fixed in the constructor. The arguments come in the order
 * id, name, picture URL, which callers must keep.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One bucket of the Facebook story tray: the bucket id, the owner's display name and the owner's picture URL.
 */
public class model {
    /**
     * Kept exactly as given; no parsing happens here.
     */
    private final String id;
    private final String name;
    private final String pictureUrl;

    public model(String id, String name, String pictureUrl) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public String getId() {
        return id;
    }

    // The owner's display name.
    public String getName() {
        return name;
    }

    // The owner's picture URL.
    public String getPictureUrl() {
        return pictureUrl;
    }
}
