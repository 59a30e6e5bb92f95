/*
 * Builds the banner view in code: a fixed-height RelativeLayout holding an AdGallery that fills
 * it, with a row of dots drawn over its bottom edge. The constructor makes one dot per banner and
 * marks dot 0. It then registers a page-change listener before passing the banners to the gallery,
 * so later page changes, including timer turns, repaint the dots through selectDot. A null list
 * gives a gallery with no pages and no dots.
 */
package com.talretix.media.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talretix.media.R;
import com.talretix.media.bean.Banner;

import java.util.ArrayList;

/**
 * Builds the banner area: an AdGallery filling a frame, with one dot per banner along its bottom
 * edge marking the page shown. getLayout() is the frame to add to a container.
 */
public class AdGalleryHelper {

    private AdGallery mAdGallery;
    private RelativeLayout mLayout;
    private LinearLayout mIndicator;

    public AdGalleryHelper(Context context, ArrayList<Banner> banners, long switchTime, boolean isAutoSwitch) {
        // A null list counts as zero banners here, matching setBanners, which treats null as an
        // empty list.
        int count = banners == null ? 0 : banners.size();
        // density converts dp to pixels below. At density 3.0 the 6 dp bottom margin is 18 px and
        // each 7 dp dot is 21 px.
        float density = context.getResources().getDisplayMetrics().density;

        mLayout = new RelativeLayout(context);
        // The height comes from R.dimen.view_ad_gallery_height, and the width fills whatever
        // parent the frame is added to.
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.view_ad_gallery_height)));

        mAdGallery = new AdGallery(context);
        mLayout.addView(mAdGallery, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = (int) (6 * density);
        // Added after the gallery, so the dots draw on top of the images.
        mLayout.addView(mIndicator, indicatorParams);
        int dotSize = (int) (7 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Gives half a dot of space on each side. At density 3.0 a 21 px dot gets 10 px
            // margins, because integer division drops the half pixel.
            dotParams.leftMargin = dotSize / 2;
            dotParams.rightMargin = dotSize / 2;
            mIndicator.addView(dot, dotParams);
        }
        // Marks the first page before any scrolling. With no dots, the loop in selectDot does
        // nothing.
        selectDot(0);
        mAdGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // Called last, because setBanners also starts the timer, which needs the dots and the
        // listener already in place.
        mAdGallery.setBanners(banners, switchTime, isAutoSwitch);
    }

    /**
     * The dot of the page shown is white, the others grey.
     */
    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Each dot gets its own oval drawable, rebuilt with its colour on every page change.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80888888);
            mIndicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    public AdGallery getAdGallery() {
        return mAdGallery;
    }

    public View getLayout() {
        return mLayout;
    }
}
