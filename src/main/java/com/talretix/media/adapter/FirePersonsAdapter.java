/*
 * Turns FirePersonsItem entries into list rows built from item_firepersons_view. getView reuses a
 * row through the ViewHolder stored as the row's tag, then fills the title, author, cover image
 * and two counters from the item at that position. Item lookup, the image loader and its options
 * come from MeetBaseAdapter. ButterKnife fills the holder's fields through
 * FirePersonsAdapter$ViewHolder$$ViewInjector when the holder is built.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FirePersonsItem;

import java.util.ArrayList;
import java.util.Map;

public class FirePersonsAdapter extends MeetBaseAdapter {

    private Context context;
    private Map<Integer, Boolean> isFrist;
    private ArrayList<FirePersonsItem> myList;

    public FirePersonsAdapter(ArrayList<FirePersonsItem> datas, Context context) {
        super(datas, context);
        this.context = context;
        myList = datas;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {


        final ViewHolder viewHolder;
        final FirePersonsItem firePersonsItem = (FirePersonsItem) getItem(position);

        // Only a fresh row is inflated, with attachToRoot false since the list attaches rows
        // itself, and gets a holder as its tag. A recycled convertView already carries its holder,
        // so its views are not searched again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_firepersons_view, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The bold face is applied on each bind, so it holds whether the row is fresh or recycled.
        viewHolder.videoTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.videoTitleName.setText(firePersonsItem.title);

        // TextUtils.isEmpty is true for null and for an empty string, so both hide the author
        // line. A recycled row that showed an author is hidden again here.
        if (!TextUtils.isEmpty(firePersonsItem.nickName)) {
            viewHolder.tvAuthor.setVisibility(View.VISIBLE);
            viewHolder.tvAuthor.setText(firePersonsItem.nickName);
        } else {
            viewHolder.tvAuthor.setVisibility(View.GONE);
        }
        // imageLoader and options are inherited. With an empty address nothing is loaded and the
        // cover is cleared, so a recycled row does not keep the picture it last showed.
        if (!TextUtils.isEmpty(firePersonsItem.imgAddr))
            imageLoader.displayImage(firePersonsItem.imgAddr, viewHolder.imgNewsContent, options);
        else
            viewHolder.imgNewsContent.setImageDrawable(null);
        // The counts are joined to an empty string so they are set as text, e.g. 42 becomes "42".
        // If a count were passed as an int, setText would look it up as a string resource id
        // instead.
        viewHolder.txtCommentNumber.setText("" + firePersonsItem.commentNum);
        viewHolder.txtNumber.setText("" + firePersonsItem.hits);

        return convertView;
    }


    /**
     * Keeps the row's views so each bind reaches them by field. The constructor fills every
     * annotated field from the given row in one ButterKnife.inject call, which fails if the layout
     * lacks any of the ids.
     */
    static class ViewHolder {


        @InjectView(R.id.video_title_name)
        TextView videoTitleName;
        @InjectView(R.id.video_present)
        TextView videoPresent;
        @InjectView(R.id.img_news_content)
        ImageView imgNewsContent;
        @InjectView(R.id.img_ispay)
        ImageView imgIspay;
        @InjectView(R.id.txt_right_bottom_)
        TextView txtRightBottom;
        @InjectView(R.id.video_content)
        CardView videoContent;
        @InjectView(R.id.tv_author)
        TextView tvAuthor;
        @InjectView(R.id.txt_update_time)
        TextView txtUpdateTime;
        @InjectView(R.id.txt_comment_number)
        TextView txtCommentNumber;
        @InjectView(R.id.txt_number)
        TextView txtNumber;
        @InjectView(R.id.ll_normal)
        LinearLayout llNormal;

        ViewHolder(View view) {

            ButterKnife.inject(this, view);
        }
    }


}
