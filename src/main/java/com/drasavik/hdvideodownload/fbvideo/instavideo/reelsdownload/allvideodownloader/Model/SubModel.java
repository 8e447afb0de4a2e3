/*
 * A mutable pair of strings with public fields and no getters; the constructor takes the main name
 * first and the sub name second.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

/**
 * One hashtag sub-category: the main category it belongs to and its own name, both with "#"
 * already removed. Listed by Hastag_subcetegory; the pair is what Hastag_final is opened with.
 */
public class SubModel {
    public String main_name;
    public String sub_name;

    public SubModel(String main_name, String sub_name) {
        this.main_name = main_name;
        this.sub_name = sub_name;
    }
}
