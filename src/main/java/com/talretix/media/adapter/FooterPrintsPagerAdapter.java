/*
 * Supplies pageCount pages, each a FooterPrintsFragment made by newInstance with a one-based
 * number.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talretix.media.fragment.FooterPrintsFragment;

public class FooterPrintsPagerAdapter extends FragmentPagerAdapter {

    private int pageCount;

    public FooterPrintsPagerAdapter(FragmentManager fm, Context context, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        FooterPrintsFragment f = new FooterPrintsFragment();
        // Position 0 gets 1 and position 2 gets 3. FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that page yet.
        return FooterPrintsFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
