/*
 * Keeps a tabbed pager's pages in two lists, fragments and titles, which the pager reads through
 * getCount and getItem. The mode set in the constructor decides which list gives the page count,
 * so callers should pair mode 0 with addFragmentWithTitle.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * This class is used for Fragment Adapter.
 */

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;
    /**
     * Fixed at construction; only 0 is checked, and every other value behaves the same.
     */
    public final int mode;

    /**
     * Constructor
     *
     * @param manager Fragment manager.
     * @param mode    Adapter mode: 0 counts the titles, any other value counts the fragments.
     */
    public TabPagerAdapter(FragmentManager manager, int mode) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Mode 0 counts titles, so fragments added with addFragment are left out of the count. Any
        // other mode counts every added fragment, titled or not.
        switch (mode) {
            case 0:
                return titles.size();
            default:
                return fragments.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Indexes the fragment list directly. In mode 0 a position matches its title only if every
        // fragment was added with addFragmentWithTitle, since addFragment adds to one list alone.
        return (Fragment) fragments.get(position);
    }

    /**
     * Add Fragment without title.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Add Fragment with title.
     */
    public void addFragmentWithTitle(Fragment fragment, String title) {
        // Fragment and title are added together so that one index points to the matching entry in
        // both lists.
        fragments.add(fragment);
        titles.add(title);
    }
}
