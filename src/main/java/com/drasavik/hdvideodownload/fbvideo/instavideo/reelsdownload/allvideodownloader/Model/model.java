package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One bucket of the Facebook story tray: the bucket id, the owner's display name and the owner's picture URL.
 */
public class model {
    private final String id;
    private final String profilename;
    private final String username;

    public model(String id, String profilename, String username) {
        this.id = id;
        this.profilename = profilename;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    // The owner's display name.
    public String getProfilename() {
        return profilename;
    }

    // The owner's picture URL.
    public String getUsername() {
        return username;
    }
}
