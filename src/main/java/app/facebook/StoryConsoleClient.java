package app.facebook;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.facebook_story;

import java.net.URLDecoder;

public final class StoryConsoleClient extends WebChromeClient {
    public final facebook_story story;

    public StoryConsoleClient(facebook_story facebook_story, String tag) {
        this.story = facebook_story;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (consoleMessage.message().contains("html")) {
                String consoleMessage1 = consoleMessage.message();
                try {

                    // If "mp4" is absent, indexOf returns -1 and the https search starts at -301,
                    // which indexOf treats as 0, so the first https on the page is taken. With
                    // "mp4" at index 1000, the search starts at 700.
                    int videoEndIdx = consoleMessage1.indexOf("mp4");
                    int urlStartIdx = consoleMessage1.indexOf("https", videoEndIdx - 300);
                    int urlEndIdx = consoleMessage1.indexOf("&quot;", urlStartIdx);
                    String videoUrl = consoleMessage1.substring(urlStartIdx, urlEndIdx)
                            .replaceAll("\\\\/", "/")
                            .replaceAll("&amp;", "&")
                            .replaceAll("\\\\u0025", "%");

                    String decodedUrl;

                    // A candidate that runs into a manifest's closing BaseURL tag is
                    // percent-decoded and cut at the first '<'. It is downloaded only if it still
                    // contains ".mp4"; otherwise control falls through to the space and quote
                    // check.
                    if (videoUrl.contains("</BaseURL>")) {
                        videoUrl = URLDecoder.decode(videoUrl).split("<")[0].replace("amp;", "");
                        if (videoUrl.contains(".mp4")) {
                            story.random.nextLong();
                            story.downloadVideo(videoUrl);
                            return super.onConsoleMessage(consoleMessage);
                        }
                    } else if (!videoUrl.contains(".mp4") && videoUrl.contains(".jpg")) {
                        // Image case: the same 300-character back-search, around the first "jpg".
                        // Text from that https up to the first "data" is percent-decoded and
                        // stripped of amp; and quotes.
                        int imgStartIdx = consoleMessage1.indexOf("jpg");
                        int imgUrlStartIdx = consoleMessage1.indexOf("https", imgStartIdx - 300);
                        decodedUrl = URLDecoder.decode(consoleMessage1.substring(imgUrlStartIdx).split("data")[0]).replace("amp;", "").replace("\"", "");
                        if (decodedUrl.contains(".jpg") || decodedUrl.contains(".png") || decodedUrl.contains(".heic") || decodedUrl.contains(".webp") || decodedUrl.contains(".jpeg")) {
                            // A URL containing "static" is not downloaded; instead the story
                            // screen is closed.
                            if (!decodedUrl.contains("static")) {
                                story.random.nextLong();
                                story.downloadImage(decodedUrl);
                                return super.onConsoleMessage(consoleMessage);
                            }
                            story.onBackPressed();
                        }
                        // Image candidates return here even when no image extension matched.
                        return super.onConsoleMessage(consoleMessage);
                    }

                    // A space or quote means the cut ran past the end of the URL, so the full HTML
                    // goes to handlePageHtml. Otherwise the URL is downloaded as a video and the
                    // screen is closed.
                    if (videoUrl.contains(" ") || videoUrl.contains("\"")) {
                        story.handlePageHtml(consoleMessage1);

                    } else {
                        story.random.nextLong();
                        story.downloadVideo(videoUrl);
                        story.onBackPressed();
                    }
                } catch (Exception e2) {
                    // Index failures, such as a missing "&quot;" that makes substring throw, also
                    // hand the HTML to handlePageHtml.
                    story.handlePageHtml(consoleMessage1);
                    e2.printStackTrace();
                }
            }

        return super.onConsoleMessage(consoleMessage);
    }
}
