/*
 * Probes one resource URL seen by the browser, on its own thread, and records it if it turns out
 * to be media. sniff filters the URL with the videourl_filters and ad_site_filters arrays,
 * connects, and routes by content type. Media responses go to processResponse, which works out an
 * address, title, size and extension for each site. HLS playlists from three hosts go to
 * parsePlaylist, which adds one entry per listed sub-playlist. Both paths end in saveVideo, which
 * appends to the shared AppData holder and posts a UI update.
 */
package app.download;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public final class VideoSniffer extends Thread {
    public final BrowserWebViewClient webClient;
    public final Context context;
    public final String resourceUrl;
    public final String pageUrl;
    public final String pageTitle;
    public VideoSniffer(BrowserWebViewClient client, SearchBrowserActivity act, String res, String page, String title) {
        this.webClient = client;
        this.context = act;
        this.resourceUrl = res;
        this.pageUrl = page;
        this.pageTitle = title;
    }
    public final void processResponse(URLConnection con, String pageUrl, String pageTitle, String type) {
        String length = null;
        try {
            length = con.getHeaderField("content-length");
            String resUrl = con.getHeaderField("Location");
            // A Location header, when present, is taken as the media address. Otherwise the
            // connection's own URL is used.
            if (resUrl == null) {
                resUrl = con.getURL().toString();
            }
            URL page = new URL(pageUrl);
            String siteHost = page.getHost();
            if (siteHost.contains("twitter.com")) {
                // On twitter.com pages, MPEG-TS segment responses are dropped here, and that
                // host's playlists are handled by parsePlaylist.
                if (type.equals("video/mp2t")) return;
            }
            String fileTitle;
            // Audio types get a prefix: title Clip with type audio/webm gives [AUDIO ONLY]Clip.
            // With no page title, the name falls back to audio or video.
            if (pageTitle != null) {
                fileTitle = type.contains("audio") ? "[AUDIO ONLY]" + pageTitle : pageTitle;
            } else {
                fileTitle = type.contains("audio") ? "audio" : "video";
            }
            // Segmented streams get a placeholder in place of the segment number and no size
            if (siteHost.contains("dailymotion.com")) {
                // For example, .../frag(5)/v.mp4 becomes .../FRAGMENT/v.mp4, so every fragment
                // yields the same address.
                resUrl = resUrl.replaceAll("(frag\\()+(\\d+)+(\\))", "FRAGMENT");
                length = null;
            } else if (siteHost.contains("vimeo.com") && resUrl.endsWith("m4s")) {
                // For example, .../segment-7.m4s becomes .../SEGMENT.m4s.
                resUrl = resUrl.replaceAll("(segment-)+(\\d+)", "SEGMENT");
                length = null;
            } else if (siteHost.contains("facebook.com") && resUrl.contains("bytestart")) {
                int startIndex = resUrl.lastIndexOf("&bytestart");
                int endIndex = resUrl.indexOf("fbcdn");
                if (startIndex > 0) {
                    resUrl = "https://video.xx." + resUrl.substring(endIndex, startIndex);
                }
                // A second connection to the rebuilt address gives the size of the whole file, not
                // of one range.
                URL newUrl = new URL(resUrl);
                URLConnection newCon = newUrl.openConnection();
                newCon.connect();
                length = newCon.getHeaderField("content-length");
            } else if (siteHost.contains("instagram.com")) {
                try {
                    // The retriever is only opened and released, also when opening throws. A
                    // RuntimeException is ignored and the entry is still saved.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(resUrl, new HashMap<>());
                    } finally {
                        mmr.release();
                    }
                } catch (RuntimeException ignored) {}
            }
            // Only exact type strings map: video/mp4 to mp4, video/webm and audio/webm to webm,
            // and video/mp2t to ts. Anything else, such as audio/mpeg or video/mp4 with
            // parameters, falls back to mp4.
            String fType = null;
            switch (type) {
                case "video/mp4" -> fType = "mp4";
                case "video/webm", "audio/webm" -> fType = "webm";
                case "video/mp2t" -> fType = "ts";
            }
            if (fType == null) fType = "mp4";
            // An IOException anywhere above, such as a malformed page URL or a failed size
            // request, drops the entry without notice.
            saveVideo(length, fType, resUrl, fileTitle, pageUrl);
        } catch (IOException er) {
        }
    }
    /**
     * Reads an HLS playlist line by line. Only twitter.com, metacafe.com and myspace.com pages are
     * handled, and any other host adds nothing.
     */
    public final void parsePlaylist(URLConnection con, String pageUrl, String pageTitle) {
        // The playlist's stream and readers are closed however the parsing ends.
        try (InputStream urlStr = con.getInputStream();
             InputStreamReader iReader = new InputStreamReader(urlStr);
             BufferedReader bReader = new BufferedReader(iReader)) {
            URL url = new URL(pageUrl);
            String host = url.getHost();
            if (host.contains("twitter.com") || host.contains("metacafe.com") || host.contains("myspace.com")) {
                // A missing page title becomes video for every entry from this playlist.
                if (pageTitle == null) {
                    pageTitle = "video";
                }
                String modUrl;
                String fType;
                String line;
                if (host.contains("twitter.com")) {
                    modUrl = "https://video.twimg.com";
                    fType = "ts";
                } else if (host.contains("metacafe.com")) {
                    String temp = con.getURL().toString();
                    int index = temp.lastIndexOf("/") + 1;
                    modUrl = temp.substring(0, index);
                    fType = "mp4";
                } else if (host.contains("myspace.com")) {
                    fType = "ts";
                    // myspace.com saves the playlist address itself as one ts entry and reads no
                    // lines.
                    saveVideo(null, fType, con.getURL().toString(), pageTitle, pageUrl);
                    return;
                } else {
                    modUrl = null;
                    fType = null;
                }
                // Each playlist line naming a sub-playlist becomes its own entry
                while (true) {
                    line = bReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines that don't end in .m3u8, such as tags and segment names, are skipped,
                    // and no size is recorded.
                    if (line.endsWith(".m3u8")) {
                        saveVideo(null, fType, modUrl + line, pageTitle, pageUrl);
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Appends to whatever holder AppData has at that moment. When the list is not empty, it then
     * posts UiThreadRunnable code 23 on the activity's UI thread.
     */
    public final void saveVideo(String fileSize, String fType, String resUrl, String fileTitle, String pageUrl) {
        AppData.resourceHolder.addVideo(fileSize, fType, resUrl, fileTitle, pageUrl);
        if (AppData.resourceHolder.getVideoFiles().size() > 0) {
            webClient.activity.runOnUiThread(new UiThreadRunnable(this, 23));
        }
    }
    public final void sniff() {
        // Only resources matching a video filter, and not an ad site, are probed
        String filterUrl = resourceUrl.toLowerCase();
        boolean match = false;
        String cleanUrl;
        for (String item : context.getResources().getStringArray(R.array.videourl_filters)) {
            if (filterUrl.contains(item)) {
                try {
                    URI uri = new URI(filterUrl);
                    URI cleanUri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
                    cleanUrl = cleanUri.toString();
                    if (!cleanUrl.endsWith(".js") && !cleanUrl.endsWith(".css") && !cleanUrl.endsWith(".svg") && !cleanUrl.endsWith(".ts")) {
                        match = true;
                        break;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!match) return;
        boolean adSite = false;
        String lowerUrl = resourceUrl.toLowerCase();
        // Even a matching URL is dropped when it contains any ad_site_filters entry.
        for (String item2 : context.getResources().getStringArray(R.array.ad_site_filters)) {
            if (lowerUrl.contains(item2)) {
                adSite = true;
                break;
            }
        }
        if (adSite) match = false;
        if (!match) {
            return;
        }
        boolean b = false;
        String contentType = null;
        URLConnection connection = null;
        // An IOException is only logged, and the connection object, if it was made, is still used
        // below. Any other exception sets b, so nothing is read.
        try {
            URL url = new URL(resourceUrl);
            connection = url.openConnection();
            connection.connect();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            b = true;
        }
        if ((connection != null) && (!b)) {
            // The header is lowercased first, so the comparisons below ignore case.
            contentType = connection.getHeaderField("content-type");
            if (contentType != null) {
                contentType = contentType.toLowerCase();
                // Any type containing video or audio counts as direct media, and so do the generic
                // octet-stream and application/mp4 types.
                if (contentType.contains("video") || contentType.contains("audio")) {
                    processResponse(connection, pageUrl, pageTitle, contentType);
                } else if (contentType.equals("application/octet-stream") || contentType.equals("application/mp4") || contentType.equals("video/mp4")) {
                    processResponse(connection, pageUrl, pageTitle, contentType);
                } else if (contentType.equals("application/x-mpegurl") || contentType.equals("application/vnd.apple.mpegurl") || contentType.equals("application/x-mpegurl; charset=utf-8")) {
                    try {
                        URL url = new URL(pageUrl);
                        String host = url.getHost();
                        if (host.contains("twitter.com") || host.contains("metacafe.com") || host.contains("myspace.com")) {
                            parsePlaylist(connection, pageUrl, pageTitle);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The probe is over: its connection is let go, so no socket stays open per resource.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
        // Sets the process-wide default socket factory for HttpsURLConnection to the activity's,
        // which affects every later HTTPS connection in the app.
        HttpsURLConnection.setDefaultSSLSocketFactory(webClient.activity.sslSocketFactory);
    }
    @Override
    public final void run() {
        // The whole probe, network work included, runs on this thread and not on the thread that
        // started it.
        sniff();
    }
}
