/*
 * Connects the seventeen widget fields of the film-row holder to views in an inflated row, and
 * clears them again. inject looks up each required view by resource id through the ButterKnife
 * finder, with a text naming the field for the failure case, then casts it to that field's
 * declared type. reset sets every field back to null. The holder covers both the film section and
 * the comment section of one layout, so the views of both are bound whichever section the adapter
 * shows.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UserFilmAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.talretix.media.adapter.UserFilmAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fire_comment_title_name, "field 'fireCommentTitleName'");
        target.fireCommentTitleName = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_movie_name, "field 'txtMovieName'");
        target.txtMovieName = (TextView) view;
        view = finder.findRequiredView(source, R.id.fire_comment_content_tv, "field 'fireCommentContentTv'");
        target.fireCommentContentTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_comment_one, "field 'imgCommentOne'");
        target.imgCommentOne = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_comment_two, "field 'imgCommentTwo'");
        target.imgCommentTwo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_comment_three, "field 'imgCommentThree'");
        target.imgCommentThree = (ImageView) view;
        // The view behind linear_img_url is cast to RelativeLayout. The layout must declare that
        // id on a RelativeLayout or a subclass of it, or this cast throws ClassCastException.
        view = finder.findRequiredView(source, R.id.linear_img_url, "field 'linearImgUrl'");
        target.linearImgUrl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.txt_update_time, "field 'txtUpdateTime'");
        target.txtUpdateTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
        target.txtCommentNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
        target.txtNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_film, "field 'llFilm'");
        target.llFilm = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.txt_ping, "field 'txtPing'");
        target.txtPing = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_movie_ping, "field 'txtMoviePing'");
        target.txtMoviePing = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_movie_time, "field 'txtMovieTime'");
        target.txtMovieTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_movie, "field 'imgMovie'");
        target.imgMovie = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_film_comm, "field 'llFilmComm'");
        target.llFilmComm = (LinearLayout) view;
        // The field name in the description keeps its underscore form, matching the field as it is
        // declared in the holder.
        view = finder.findRequiredView(source, R.id.txt_movie_title_name, "field 'txt_movie_title_name'");
        target.txt_movie_title_name = (TextView) view;
    }

    /**
     * Nulls the same set of fields that inject filled, so a holder that has been reset must be
     * injected again before getView reads its fields.
     */
    public static void reset(com.talretix.media.adapter.UserFilmAdapter.ViewHolder target) {
        target.fireCommentTitleName = null;
        target.txtMovieName = null;
        target.fireCommentContentTv = null;
        target.imgCommentOne = null;
        target.imgCommentTwo = null;
        target.imgCommentThree = null;
        target.linearImgUrl = null;
        target.txtUpdateTime = null;
        target.txtCommentNumber = null;
        target.txtNumber = null;
        target.llFilm = null;
        target.txtPing = null;
        target.txtMoviePing = null;
        target.txtMovieTime = null;
        target.imgMovie = null;
        target.llFilmComm = null;
        target.txt_movie_title_name = null;
    }
}
