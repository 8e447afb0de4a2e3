package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One user of the Instagram story tray: the user's pk (the reel id), profile picture URL and username.
 */
public class instaModel {
    private final String id;
    private final String profilename;
    private final String username;

    public instaModel(String id, String profilename, String username) {
        this.id = id;
        this.profilename = profilename;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    // The profile picture URL.
    public String getProfilename() {
        return profilename;
    }

    public String getUsername() {
        return username;
    }
}
