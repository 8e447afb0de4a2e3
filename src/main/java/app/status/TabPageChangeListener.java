/*
 * Reacts to pager changes for three host activities, with type deciding how the host is cast and
 * what is updated: 0 treats it as BusinessWhatsapp, 1 as Mydownloads, and any other value as
 * Whatsapp. While pages scroll, the two tab hosts swap the backgrounds of their photos and videos
 * tabs, and the Mydownloads host scrolls its tab strip in step with the pager. When a page is
 * selected, only the Mydownloads host reacts, by marking one of its seven tabs. The host passed in
 * must be of the class its type expects, otherwise the cast inside a callback throws
 * ClassCastException.
 */
package app.status;

import androidx.appcompat.app.AppCompatActivity;

import app.pager.PageChangeListener;
import app.views.ViewBackgroundHelper;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Mydownloads;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

public final class TabPageChangeListener
        implements PageChangeListener {
    /**
     * Read on every callback and never changed, so one instance always drives the same host class.
     */
    public final int type;
    /**
     * Held as the base AppCompatActivity and cast to the concrete class inside each branch.
     */
    public final AppCompatActivity host;


    /**
     * The activity is stored as given. Nothing checks it against type until a callback casts it.
     */
    public TabPageChangeListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.host = activity;
    }

    /**
     * For every type except 1, only currentPosition matters. Page 0 gives photosTab the
     * hover_videos drawable and videosTab the plain videos one, page 1 swaps them, and any other
     * page leaves both as they were. positionOffset is used only by type 1.
     */
    public final void onPageScrolled(float positionOffset, int currentPosition) {
        int i = this.type;
        AppCompatActivity host = this.host;
        switch (i) {
            case 0:
                // Each call fetches the drawables from resources again and re-applies them, even
                // when the tabs already show them.
                if (currentPosition == 0) {
                    BusinessWhatsapp businessWhatsapp = (BusinessWhatsapp) host;
                    businessWhatsapp.photosTab.setBackground(businessWhatsapp.getResources().getDrawable(R.drawable.hover_videos));
                    businessWhatsapp.videosTab.setBackground(businessWhatsapp.getResources().getDrawable(R.drawable.videos));
                    break;
                }
                // Positions other than 0 and 1 leave the branch here with nothing changed.
                if (currentPosition != 1) break;
                BusinessWhatsapp businessWhatsapp = (BusinessWhatsapp) host;
                businessWhatsapp.photosTab.setBackground(businessWhatsapp.getResources().getDrawable(R.drawable.videos));
                businessWhatsapp.videosTab.setBackground(businessWhatsapp.getResources().getDrawable(R.drawable.hover_videos));
                break;
            case 1: {
                Mydownloads promotionActivity = (Mydownloads) host;
                // Uses firstTab's width as the step for every page. For example, width 200, page 2
                // and offset 0.5 give (int) 500.0 = 500.
                int scrollX = (int) (promotionActivity.firstTab.getWidth() * (currentPosition + positionOffset));
                // scrollTo sets an absolute offset, so repeated calls during one swipe do not add
                // up. The vertical offset stays 0.
                promotionActivity.tabScroll.scrollTo(scrollX, 0);
                break;
            }
            // Covers every type except 0 and 1, and repeats the case 0 logic on the Whatsapp
            // host's tab fields.
            default: {
                if (currentPosition == 0) {
                    Whatsapp whatsapp = (Whatsapp) host;
                    whatsapp.photosTab.setBackground(whatsapp.getResources().getDrawable(R.drawable.hover_videos));
                    whatsapp.videosTab.setBackground(whatsapp.getResources().getDrawable(R.drawable.videos));

                    break;
                }
                if (currentPosition != 1) break;
                // Page 1 reverses page 0: photosTab goes back to videos and videosTab takes
                // hover_videos.
                Whatsapp whatsapp = (Whatsapp) host;
                whatsapp.photosTab.setBackground(whatsapp.getResources().getDrawable(R.drawable.videos));
                whatsapp.videosTab.setBackground(whatsapp.getResources().getDrawable(R.drawable.hover_videos));

                break;
            }
        }
    }

    /**
     * Only type 1 acts here. Each of the seven branches sets all seven tabs, one to buttonshapes
     * and the rest to tab_shape, so the tab marked for the previous page is cleared in the same
     * call. A position outside 0 to 6 leaves every tab as it was.
     */
    public final void onPageSelected(int currentPosition) {
        int type = this.type;
        AppCompatActivity host = this.host;
        switch (type) {
            case 1:
                Mydownloads promotionActivity;
                // The cast happens before the position check, so it also runs for positions that
                // change nothing.
                promotionActivity = (Mydownloads) host;
                // Page n marks the tab in place n+1 of the first-to-seventh sequence; for example,
                // page 3 marks fourthTab.
                if (currentPosition == 0) {
                    // ViewBackgroundHelper.setBackground takes the activity, the drawable resource
                    // and the target view, in that order.
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.seventhTab);
                } else if (currentPosition == 1) {
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.seventhTab);
                } else if (currentPosition == 2) {
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.seventhTab);
                } else if (currentPosition == 3) {
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.seventhTab);
                } else if (currentPosition == 4) {
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.seventhTab);
                } else if (currentPosition == 5) {

                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.seventhTab);
                } else if (currentPosition == 6) {
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.firstTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.secondTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.thirdTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fourthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.fifthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.tab_shape, promotionActivity.sixthTab);
                    ViewBackgroundHelper.setBackground(promotionActivity, R.drawable.buttonshapes, promotionActivity.seventhTab);
                } else {



                }
                break;
            // Types 0 and above 1 ignore selection; their tab backgrounds change only through
            // onPageScrolled.
            default:
                break;
        }
    }
}
