/*
 * A mutable holder for one frame entry: the fields are public, are set only in the constructor
 * here, and are also exposed through getters for list adapters.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One entry of the DP-frame lists: a frame category (Dpgenretor_main; its id is the album id) or
 * a frame of one category (Dp_sub_genertor). image is the file name joined to
 * AdManager.frameImageBaseUrl; locked frames are unlocked through a rewarded ad.
 */
public class Dpmodel {
    public String id;
    public String name;
    public String image;
    public boolean locked;

    public Dpmodel(String id, String name, String image, boolean locked) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.locked = locked;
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

    public boolean isLocked() {
        return locked;
    }
}
