/*
 * A plain holder of three strings set by the constructor and read back through getters; the fields
 * are public as well.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One hashtag category of the Hastag screen: its id, its name and the address of its icon.
 */
public class Hastag_model {
    public String id;
    public String name;
    /**
     * A full icon address, unlike Dpmodel's image, which is only a file name.
     */
    public String image;

    public Hastag_model(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
