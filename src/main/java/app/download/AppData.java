/*
 * A single static field shares the browser page's media holder between classes without passing it
 * around; it stays null until first assigned.
 */
package app.download;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelResourceHolder;

/**
 * Process-wide holder of the media found on the browser's current page; the browser replaces it on
 * every page start.
 */
public final class AppData {
    public static ModelResourceHolder resourceHolder;
}
