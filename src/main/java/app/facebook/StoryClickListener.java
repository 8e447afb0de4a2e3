/*
 * Click handler for the facebook_story screen. Mode 0 makes its WebView log the page HTML to the
 * JavaScript console, and any other mode acts as a back press.
 */
package app.facebook;

import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.facebook_story;

public final class StoryClickListener implements View.OnClickListener {
    public final facebook_story story;
    public final int mode;

    /**
     * Takes the story, then the mode. The mode is fixed for the listener's life.
     */
    public StoryClickListener(facebook_story facebook_story,int i) {
        mode = i;
        story = facebook_story;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Dump the page HTML to the console so the chrome client can parse it
                story.webView.evaluateJavascript("console.log(\"html\"+document.getElementsByTagName('html')[0].innerHTML);", null);
                break;
            }
            default: {
                story.onBackPressed();
                break;
            }
        }

    }
}
