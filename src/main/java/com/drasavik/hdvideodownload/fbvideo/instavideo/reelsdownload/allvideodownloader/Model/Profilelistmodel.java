/*
 * An immutable record of four strings set once in the constructor and read through getters.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One user found by the Instagram user search: the user's id (strong_id__), profile picture URL, username and full
 * name.
 */
public class Profilelistmodel {
    /**
     * All fields are final, so a changed user needs a new object.
     */
    private final String id;
    private final String url;
    private final String user;
    private final String name;

    public Profilelistmodel(String id, String url, String user, String name) {
        this.id = id;
        this.url = url;
        this.user = user;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    // The profile picture URL.
    public String getUrl() {
        return url;
    }

    // The username.
    public String getUser() {
        return user;
    }

    // The full name.
    public String getName() {
        return name;
    }
}
