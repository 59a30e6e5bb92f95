/*
 * Connects the fifteen annotated fields of GiftHolder to views found in a given view, and nulls
 * them again in reset. The fields span TextViews, ImageViews, LinearLayouts, a RelativeLayout, a
 * CardView and a ColumnHorizontalScrollView.
 */
package com.talretix.media.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.ColumnHorizontalScrollView;

public class GiftHolder$$ViewInjector {
    /**
     * Every one of the fifteen ids is required. findRequiredView fails with an error naming the
     * quoted field when the source lacks the id, so any view passed in must contain all of them,
     * from the title and content image to the column scroll view, its shades and the two counters.
     * A cast follows each lookup, so the view with id mColumnHorizontalScrollView must be a
     * ColumnHorizontalScrollView or a subclass of it.
     */
    public static void inject(ButterKnife.Finder finder, final GiftHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_title_name, "field 'videoTitleName'");
        target.videoTitleName = (TextView) view;
        view = finder.findRequiredView(source, R.id.video_present, "field 'videoPresent'");
        target.videoPresent = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_news_content, "field 'imgNewsContent'");
        target.imgNewsContent = (ImageView) view;
        view = finder.findRequiredView(source, R.id.linear_one_bg_view, "field 'linearOneBgView'");
        target.linearOneBgView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
        target.mRadioGroupContent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
        target.mColumnHorizontalScrollView = (ColumnHorizontalScrollView) view;
        view = finder.findRequiredView(source, R.id.shade_left, "field 'shadeLeft'");
        target.shadeLeft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.shade_right, "field 'shadeRight'");
        target.shadeRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_column, "field 'rlColumn'");
        target.rlColumn = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.button_more_columns, "field 'buttonMoreColumns'");
        target.buttonMoreColumns = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_more_columns, "field 'llMoreColumns'");
        target.llMoreColumns = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.linear_more_bg_view, "field 'linearMoreBgView'");
        target.linearMoreBgView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.video_content, "field 'videoContent'");
        target.videoContent = (CardView) view;
        view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
        target.txtCommentNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
        target.txtNumber = (TextView) view;
    }

    /**
     * Nulls all fifteen fields in the same order inject set them, so the holder stops pointing at
     * the row's views; any later use needs a fresh inject.
     */
    public static void reset(GiftHolder target) {
        target.videoTitleName = null;
        target.videoPresent = null;
        target.imgNewsContent = null;
        target.linearOneBgView = null;
        target.mRadioGroupContent = null;
        target.mColumnHorizontalScrollView = null;
        target.shadeLeft = null;
        target.shadeRight = null;
        target.rlColumn = null;
        target.buttonMoreColumns = null;
        target.llMoreColumns = null;
        target.linearMoreBgView = null;
        target.videoContent = null;
        target.txtCommentNumber = null;
        target.txtNumber = null;
    }
}
