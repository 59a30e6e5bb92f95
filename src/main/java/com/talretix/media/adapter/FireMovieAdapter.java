/*
 * Renders one MovieList per row of the item_video_view layout, reusing a ButterKnife-bound
 * ViewHolder kept in each row's tag. getView fills the title, subtitle, cover image, score,
 * comment count and play count. It resets the subtitle and image when the data has none, so
 * recycled rows do not keep the previous movie's values. The inflater, image loader, display
 * options and entry animation come from MeetBaseAdapter, and each position animates only on its
 * first display by this adapter.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.MovieList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电影
 *
 */
public class FireMovieAdapter extends MeetBaseAdapter {

    private List<MovieList> myList;
    /**
     * Records positions whose entry animation has already played; they are stored as false.
     */
    private Map<Integer, Boolean> isFrist = new HashMap<Integer, Boolean>();

    public FireMovieAdapter(List<MovieList> datas, Context c) {
        super(datas, c);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MovieList movieList = (MovieList) getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_view, viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder set in its tag when it was inflated, so no view
            // lookups repeat.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Null or true triggers the animation once; storing false stops it on later binds of the
        // same position.
        if (isFrist.get(position) == null || isFrist.get(position) != false) {
            convertView.startAnimation(animation);
            isFrist.put(position, false);
        }

        viewHolder.videoTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.videoTitleName.setText(movieList.title);
        // An empty mobileTitle clears whatever text the view already holds.
        if (!TextUtils.isEmpty(movieList.mobileTitle)) {
            viewHolder.videoPresent.setText(movieList.mobileTitle);
        } else {
            viewHolder.videoPresent.setText("");
        }

        // An empty imgPath starts no image load; it cancels any pending load and clears the image view.
        if (!TextUtils.isEmpty(movieList.imgPath)) {
            imageLoader.displayImage(movieList.imgPath, viewHolder.surfaceView, options);
        } else {
            imageLoader.cancelDisplayTask(viewHolder.surfaceView);
            viewHolder.surfaceView.setImageDrawable(null);
        }

        // score is passed to setText as it is, while the comment and play counts are turned into
        // strings by prefixing "".
        viewHolder.txtScore.setText(movieList.score);
        viewHolder.txtCommentNumber.setText("" + movieList.commentNum);
        viewHolder.txtNumber.setText("" + movieList.playCnt);

        return convertView;
    }

    /**
     * Holder for the item_video_view row. FireMovieAdapter$ViewHolder$$ViewInjector fills these
     * fields when the constructor calls ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.video_title_name)
        TextView videoTitleName;

        @InjectView(R.id.video_present)
        TextView videoPresent;

        @InjectView(R.id.surface_view)
        ImageView surfaceView;

        @InjectView(R.id.img_video_play_view)
        ImageButton imgVideoPlayView;

        @InjectView(R.id.txt_score)
        TextView txtScore;

        @InjectView(R.id.relative_score)
        RelativeLayout relativeScore;

        @InjectView(R.id.video_content)
        CardView videoContent;

        @InjectView(R.id.txt_comment_number)
        TextView txtCommentNumber;

        @InjectView(R.id.txt_number)
        TextView txtNumber;

        @InjectView(R.id.txt_update_number)
        TextView txtUpdateNumber;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
