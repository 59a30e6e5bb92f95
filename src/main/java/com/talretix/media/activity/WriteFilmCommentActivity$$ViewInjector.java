/*
 * Binds the comment screen's widget fields to views found by id in the given source, and routes
 * clicks on the friend text to the activity's onClick. inject must run after the layout exists,
 * since each lookup searches the source's view tree, and reset later nulls the same ten fields.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;
import com.talretix.media.view.RichEditText;

public class WriteFilmCommentActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final WriteFilmCommentActivity target, Object source) {
        View view;
        // findRequiredView fails with an error carrying the description string if the id is
        // absent, so every view here must exist in the layout.
        view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
        target.editTitle = (EditText)view; 
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = (RichEditText)view; 
        view = finder.findRequiredView(source, R.id.id_gallery, "field 'idGallery'");
        target.idGallery = (LinearLayout)view; 
        view = finder.findRequiredView(source, R.id.movie_comment_film_tv, "field 'movieCommentFilmTv'");
        target.movieCommentFilmTv = (TextView)view; 
        view = finder.findRequiredView(source, R.id.comment_score_rating, "field 'commentScoreRating'");
        target.commentScoreRating = (RatingBar)view; 
        view = finder.findRequiredView(source, R.id.linear_comment_pingfeng, "field 'linearCommentPingfeng'");
        target.linearCommentPingfeng = (LinearLayout)view; 
        view = finder.findRequiredView(source, R.id.txt_xuanze_movie, "field 'txt_xuanze_movie'");
        target.txt_xuanze_movie = (TextView)view; 
        view = finder.findRequiredView(source, R.id.horizon_linear, "field 'horizonLinear'");
        target.horizonLinear = (HorizontalScrollView)view; 
        view = finder.findRequiredView(source, R.id.txt_rating_number, "field 'txtRatingNumber'");
        target.txtRatingNumber = (TextView)view; 
        // This one view is both stored in a field and given a click listener, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.txt_firend_img, "field 'txt_firend_img' and method 'onClick'");
        target.txt_firend_img = (TextView)view; 
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
        // target.onClick only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Clears every field that inject set; the click listener stays attached to the view itself.
     */
    public static void reset(WriteFilmCommentActivity target) {
        target.editTitle = null;
        target.editContent = null;
        target.idGallery = null;
        target.movieCommentFilmTv = null;
        target.commentScoreRating = null;
        target.linearCommentPingfeng = null;
        target.txt_xuanze_movie = null;
        target.horizonLinear = null;
        target.txtRatingNumber = null;
        target.txt_firend_img = null;
    }
}
