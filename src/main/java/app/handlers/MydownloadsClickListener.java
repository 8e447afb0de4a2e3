/*
 * Maps each clickable view of the Mydownloads screen to an action, chosen by an index fixed at
 * construction.
 */
package app.handlers;

import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Mydownloads;

public final class MydownloadsClickListener implements View.OnClickListener {


    /**
     * Several listeners share this class and differ only in this value, which onClick switches on.
     */
    public final int index;
    public final Mydownloads mydownloads;

    public MydownloadsClickListener(Mydownloads mydownloads, int index) {
        this.index = index;
        this.mydownloads = mydownloads;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes back, and indices 1 to 6 select page index minus 1, so index 4 shows page
        // 3; every other index, including 7 and negative values, shows page 6.
        switch (index) {
            case 0: {
                mydownloads.onBackPressed();
                return;
            }
            case 1: {
                mydownloads.viewPager.setCurrentItem(0);
                return;
            }
            case 2: {
                mydownloads.viewPager.setCurrentItem(1);
                return;
            }
            case 3: {
                mydownloads.viewPager.setCurrentItem(2);
                return;
            }
            case 4: {
                mydownloads.viewPager.setCurrentItem(3);
                return;
            }
            case 5: {
                mydownloads.viewPager.setCurrentItem(4);
                return;
            }
            case 6: {
                mydownloads.viewPager.setCurrentItem(5);
                return;
            }
            default: {
                mydownloads.viewPager.setCurrentItem(6);
                return;
            }
        }
    }
}
