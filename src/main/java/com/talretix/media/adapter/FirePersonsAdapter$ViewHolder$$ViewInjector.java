/*
 * Binds the eleven annotated view fields of FirePersonsAdapter.ViewHolder to the views of one
 * inflated row, and clears them again. ButterKnife.inject on the holder reaches inject here with
 * the row view as the source, and ButterKnife.reset reaches reset.
 */
package com.talretix.media.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FirePersonsAdapter$ViewHolder$$ViewInjector {
    /**
     * Each id is looked up with findRequiredView, which fails with an error naming the quoted
     * field if the row lacks that id. A layout change that drops an id therefore breaks here
     * rather than later with a null. The cast that follows throws ClassCastException if the id
     * belongs to a different widget type.
     */
    public static void inject(ButterKnife.Finder finder, final FirePersonsAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_title_name, "field 'videoTitleName'");
        target.videoTitleName = (TextView) view;
        view = finder.findRequiredView(source, R.id.video_present, "field 'videoPresent'");
        target.videoPresent = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_news_content, "field 'imgNewsContent'");
        target.imgNewsContent = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_ispay, "field 'imgIspay'");
        target.imgIspay = (ImageView) view;
        view = finder.findRequiredView(source, R.id.txt_right_bottom_, "field 'txtRightBottom'");
        target.txtRightBottom = (TextView) view;
        view = finder.findRequiredView(source, R.id.video_content, "field 'videoContent'");
        target.videoContent = (CardView) view;
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_update_time, "field 'txtUpdateTime'");
        target.txtUpdateTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
        target.txtCommentNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
        target.txtNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
        target.llNormal = (LinearLayout) view;
    }

    /**
     * Sets every field to null so the holder no longer keeps the row's views; after this, any use
     * of the holder needs a new inject.
     */
    public static void reset(FirePersonsAdapter.ViewHolder target) {
        target.videoTitleName = null;
        target.videoPresent = null;
        target.imgNewsContent = null;
        target.imgIspay = null;
        target.txtRightBottom = null;
        target.videoContent = null;
        target.tvAuthor = null;
        target.txtUpdateTime = null;
        target.txtCommentNumber = null;
        target.txtNumber = null;
        target.llNormal = null;
    }
}
