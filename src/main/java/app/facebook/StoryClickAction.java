/*
 * Callback that, once completed, opens Stroy_VIewpager for the story at position in the Facebook
 * activity's stories list. It passes the story's id, a flag of 1 and the activity's cached fbDtsg.
 * It relies on holder.target being that Facebook activity and on stories still containing an entry
 * at position.
 */
package app.facebook;

import android.content.Intent;

import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.model;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;

import app.ads.ActionCallback;

public final class StoryClickAction implements ActionCallback {

    public final ScreenChangeAction holder;

    public final int position;

    public StoryClickAction(ScreenChangeAction holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final void onComplete() {
        ScreenChangeAction holder = this.holder;
        Facebook facebook = (Facebook) holder.target;
        int i = this.position;
        facebook.startActivity(new Intent((Facebook) holder.target, Stroy_VIewpager.class).putExtra("id", ((model) ((Facebook) holder.target).stories.get(i)).getId()).putExtra("flag", 1).putExtra("fbDtsg", ((Facebook) holder.target).fbDtsg));
    }
}
