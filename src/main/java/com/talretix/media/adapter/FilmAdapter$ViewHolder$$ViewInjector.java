/*
 * Looks up eight row widgets in the source by id and assigns them to a FilmAdapter.ViewHolder,
 * casting each to its declared type. Every lookup is required, so a layout missing any id fails
 * during inject. reset nulls the same eight fields.
 */
package com.talretix.media.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FilmAdapter$ViewHolder$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final FilmAdapter.ViewHolder target, Object source) {
        View view;
        // Each cast must match the widget type in the layout, or the assignment throws a
        // ClassCastException.
        view = finder.findRequiredView(source, R.id.video_title_name, "field 'videoTitleName'");
        target.videoTitleName = (TextView)view; 
        view = finder.findRequiredView(source, R.id.video_present, "field 'videoPresent'");
        target.videoPresent = (TextView)view; 
        view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
        target.surfaceView = (ImageView)view; 
        view = finder.findRequiredView(source, R.id.img_video_play_view, "field 'imgVideoPlayView'");
        target.imgVideoPlayView = (ImageButton)view; 
        view = finder.findRequiredView(source, R.id.txt_score, "field 'txtScore'");
        target.txtScore = (TextView)view; 
        view = finder.findRequiredView(source, R.id.video_content, "field 'videoContent'");
        // The card container is bound as a CardView from the support library.
        target.videoContent = (CardView)view; 
        view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
        target.txtCommentNumber = (TextView)view; 
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
        target.txtNumber = (TextView)view; 
    }

    /**
     * Nulls exactly the eight fields that inject assigned.
     */
    public static void reset(FilmAdapter.ViewHolder target) {
        target.videoTitleName = null;
        target.videoPresent = null;
        target.surfaceView = null;
        target.imgVideoPlayView = null;
        target.txtScore = null;
        target.videoContent = null;
        target.txtCommentNumber = null;
        target.txtNumber = null;
    }
}
