/*
 * Supplies the route tab pager with a new fragment per position and titles from the tab list, and
 * records whichever fragment the pager makes primary so callers can reach the visible tab.
 */
package br.com.brirovio.view.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import br.com.brirovio.view.ui.fragment.RouteAWaitingFragment;
import br.com.brirovio.view.ui.fragment.RouteCurrentFragment;
import br.com.brirovio.view.ui.fragment.RouteOfferFragment;

/**
 * The three route tabs in RouteFragment's order: in progress, available, scheduled.
 */
public class RouteFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<String> tabs;
    private Fragment currentFragment;

    public RouteFragmentAdapter(FragmentManager fm, List<String> tabs) {
        // With this behaviour off-screen fragments are resumed too and learn their visibility
        // through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position past 1 gets the awaiting fragment; the page count comes from the tab list
        // size.
        switch (position) {
            case 0:
                return new RouteCurrentFragment();
            case 1:
                return new RouteOfferFragment();
            default:
                return new RouteAWaitingFragment();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Called by the pager as the primary page changes; getCurrentFragment returns null before
        // the first call.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
