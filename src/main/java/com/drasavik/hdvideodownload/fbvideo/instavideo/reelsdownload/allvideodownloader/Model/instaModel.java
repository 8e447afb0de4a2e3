/*
 * An immutable record of three strings, set in the constructor and read through getters.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One user of the Instagram story tray: the user's pk (the reel id), profile picture URL and username.
 */
public class instaModel {
    /**
     * Final like the other fields, so an entry cannot be changed after it is built.
     */
    private final String id;
    private final String pictureUrl;
    private final String username;

    public instaModel(String id, String pictureUrl, String username) {
        this.id = id;
        this.pictureUrl = pictureUrl;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    // The profile picture URL.
    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUsername() {
        return username;
    }
}
