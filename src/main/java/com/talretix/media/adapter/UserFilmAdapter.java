/*
 * Binds a list of film comment items into rows built from one layout that holds two sections, and
 * picks one section for the whole adapter by the type given at construction. With type 0 the film
 * section shows the title, film name, text, up to three images and two counts. Any other type
 * shows the comment section, with a colored reply prefix, the date, one image and the title. Row
 * views are inflated once and reused through a tagged ViewHolder. The inflater, image loader,
 * display options and context used here come from MeetBaseAdapter, since this class declares none
 * of them.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FileCommentItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserFilmAdapter extends MeetBaseAdapter {
    private Map<Integer, Boolean> isFrist;
    private ArrayList<FileCommentItem> myList;
    /**
     * Fixed at construction; getView shows the film section for 0 and the comment section for
     * every other value.
     */
    private int type;

    public UserFilmAdapter(ArrayList<FileCommentItem> datas, Context context, int type) {
        super(datas, context);
        this.myList = datas;
        isFrist = new HashMap<Integer, Boolean>();
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FileCommentItem fileCommentItem = (FileCommentItem) getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // The inflater is inherited from the base class; passing false for attachToRoot leaves
            // it to the list to add the row.
            convertView = inflater.inflate(R.layout.user_film_item_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both section containers get their visibility set on every bind, so a recycled row never
        // shows the two sections at once.
        if (type == 0) {
            holder.llFilm.setVisibility(View.VISIBLE);
            holder.llFilmComm.setVisibility(View.GONE);
            holder.fireCommentTitleName.setText(fileCommentItem.title);
            holder.txtMovieName.setText("评：" + fileCommentItem.filmName);
            holder.fireCommentContentTv.setText(fileCommentItem.contentTxt);
            // The number of image URLs decides what is shown. With one, only the first view loads
            // and the other two are cleared; with two, the first two load and the third is
            // cleared. With three or more, indexes 0 to 2 load and the rest are ignored, so five
            // URLs show the first three. Clearing the unused views keeps a recycled row from
            // showing an earlier item's images.
            if (fileCommentItem.imgUrl != null && fileCommentItem.imgUrl.size() > 0) {
                holder.linearImgUrl.setVisibility(View.VISIBLE);
                if (fileCommentItem.imgUrl.size() == 1) {
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(0), holder.imgCommentOne, options);
                    holder.imgCommentTwo.setImageDrawable(null);
                    holder.imgCommentThree.setImageDrawable(null);
                } else if (fileCommentItem.imgUrl.size() == 2) {
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(0), holder.imgCommentOne, options);
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(1), holder.imgCommentTwo, options);
                    holder.imgCommentThree.setImageDrawable(null);
                } else {
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(0), holder.imgCommentOne, options);
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(1), holder.imgCommentTwo, options);
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(2), holder.imgCommentThree, options);
                }
            } else {
                holder.linearImgUrl.setVisibility(View.GONE);
            }
            // filmName is written into the update-time field; an empty one clears that field.
            if (!TextUtils.isEmpty(fileCommentItem.filmName)) {
                holder.txtUpdateTime.setText(fileCommentItem.filmName);
            } else {
                holder.txtUpdateTime.setText("");
            }
            // Appending an empty string turns the count into a String, so setText takes the text
            // overload rather than an int overload that would read the number as a resource id.
            holder.txtCommentNumber.setText(fileCommentItem.commentNum + "");
            holder.txtNumber.setText(fileCommentItem.hitsGoodNum + "");
        } else {
            holder.llFilm.setVisibility(View.GONE);
            holder.llFilmComm.setVisibility(View.VISIBLE);
            // When commentTxt is null or empty, txtMoviePing is cleared on this bind.
            if (!TextUtils.isEmpty(fileCommentItem.commentTxt)) {
                SpannableStringBuilder builder = new SpannableStringBuilder("回复：" + fileCommentItem.commentTxt);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.fire_comment_txt_color));
                // The span covers characters 0 to 3, which is exactly the three-character prefix,
                // so only that label is colored. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                // edge of the span uncolored.
                builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.txtMoviePing.setText(builder);
                holder.txtMoviePing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.txtMoviePing.setText("");
            }
            holder.txtMovieTime.setText(fileCommentItem.dateStr);
            if (fileCommentItem.imgUrl != null && fileCommentItem.imgUrl.size() > 0) {
                holder.linearImgUrl.setVisibility(View.VISIBLE);
                // Only the first URL is used in this section, and no load starts when it is empty.
                if(!TextUtils.isEmpty(fileCommentItem.imgUrl.get(0))){
                    imageLoader.displayImage(fileCommentItem.imgUrl.get(0), holder.imgCommentOne, options);
                }
            } else {
                holder.linearImgUrl.setVisibility(View.GONE);
            }
            holder.txt_movie_title_name.setText(fileCommentItem.title);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.fire_comment_title_name)
        TextView fireCommentTitleName;
        @InjectView(R.id.txt_movie_name)
        TextView txtMovieName;
        @InjectView(R.id.fire_comment_content_tv)
        TextView fireCommentContentTv;
        @InjectView(R.id.img_comment_one)
        ImageView imgCommentOne;
        @InjectView(R.id.img_comment_two)
        ImageView imgCommentTwo;
        @InjectView(R.id.img_comment_three)
        ImageView imgCommentThree;
        @InjectView(R.id.linear_img_url)
        RelativeLayout linearImgUrl;
        @InjectView(R.id.txt_update_time)
        TextView txtUpdateTime;
        @InjectView(R.id.txt_comment_number)
        TextView txtCommentNumber;
        @InjectView(R.id.txt_number)
        TextView txtNumber;
        @InjectView(R.id.ll_film)
        LinearLayout llFilm;

        @InjectView(R.id.txt_ping)
        TextView txtPing;
        @InjectView(R.id.txt_movie_ping)
        TextView txtMoviePing;
        @InjectView(R.id.txt_movie_time)
        TextView txtMovieTime;
        @InjectView(R.id.img_movie)
        ImageView imgMovie;
        @InjectView(R.id.ll_film_comm)
        LinearLayout llFilmComm;

        @InjectView(R.id.txt_movie_title_name)
        TextView txt_movie_title_name;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
