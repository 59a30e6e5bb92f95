/*
 * List adapter for MovieList items built on MeetBaseAdapter. getView inflates item_video_view for
 * a new row, or reuses a recycled one. It keeps a ViewHolder in the row's tag so the widget lookup
 * runs once per inflated row. The holder's constructor binds its eight annotated fields from the
 * row through ButterKnife.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.MovieList;

import java.util.ArrayList;
import java.util.List;

public class FilmAdapter extends MeetBaseAdapter {

    private Context context;
    private List<MovieList> mListMOvie;

    /**
     * The data list goes to the base class and is also kept here, along with the context that
     * getView uses for inflating rows.
     */
    public FilmAdapter(ArrayList<MovieList> datas, Context context) {
        super(datas, context);
        this.context = context;
        mListMOvie = datas;
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated unattached to the parent and gets a fresh holder; a recycled row
        // returns the holder stored when it was first inflated.
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(
                    R.layout.item_video_view, viewGroup, false);
            viewHolder = new ViewHolder(converView);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }

        return converView;
    }

    class ViewHolder {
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
        @InjectView(R.id.video_content)
        CardView videoContent;
        @InjectView(R.id.txt_comment_number)
        TextView txtCommentNumber;
        @InjectView(R.id.txt_number)
        TextView txtNumber;

        /**
         * Binds the annotated fields from this row view; each id must exist in item_video_view or
         * injection fails.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}
