/*
 * Implementers supply only the two abstract methods; the default methods adapt the framework calls
 * to them.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager's page-change listener in the form the app's listeners are written in:
 * onPageScrolled(offset, position) and onPageSelected(position); the scroll-state change is not
 * used.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageScrolled(float positionOffset, int position);

    @Override
    void onPageSelected(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Swaps the arguments so the offset comes first and drops positionOffsetPixels, so the
        // pixel distance never reaches implementers.
        onPageScrolled(positionOffset, position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
