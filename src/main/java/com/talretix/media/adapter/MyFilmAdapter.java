/*
 * Renders FileCommentItem entries as rows built from the my_film_item_view layout. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag and bound by ButterKnife. It fills the
 * title, film name, text, up to three images and the date, then picks the row footer from the
 * status fixed at construction. The inflater, imageLoader and options it uses come from
 * MeetBaseAdapter.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

public class MyFilmAdapter extends MeetBaseAdapter {
    private ArrayList<FileCommentItem> commentList;
    private Map<Integer, Boolean> isFrist;

    /**
     * Set once in the constructor and shared by every row. Values 2 and 3 each select their own
     * footer, and any other value selects the third footer.
     */
    private int status;
    public MyFilmAdapter(ArrayList<FileCommentItem> datas, Context context,int type) {
        super(datas, context);
        this.commentList = datas;
        isFrist = new HashMap<Integer, Boolean>();
        status=type;
    }


    /**
     * Every field below is written in both outcomes (text or empty, VISIBLE or GONE). A recycled
     * row still shows the previous item's values until they are overwritten.
     */
    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder holder;
        FileCommentItem mCommentItem = (FileCommentItem) getItem(position);

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the list itself.
        if (converView == null) {
            converView = inflater.inflate(R.layout.my_film_item_view,
                    viewGroup, false);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }




        if (!TextUtils.isEmpty(mCommentItem.title)) {
            holder.fireCommentTitleName.setText(mCommentItem.title);
            holder.fireCommentTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.fireCommentTitleName.setText("");
        }

        // A non-empty film name gets a fixed label prefix. An empty or null name clears the line.
        if (!TextUtils.isEmpty(mCommentItem.filmName)) {
            holder.fireCommentMovie.setText("评："+mCommentItem.filmName);
        } else {
            holder.fireCommentMovie.setText("");
        }
        if (!TextUtils.isEmpty(mCommentItem.contentTxt)) {
            holder.fireCommentContent.setText(mCommentItem.contentTxt);
        } else {
            holder.fireCommentContent.setText("");
        }
        // The image area shows only for a non-null, non-empty URL list, and is hidden otherwise.
        if (mCommentItem.imgUrl!=null&&mCommentItem.imgUrl.size()>0) {
            holder.linearImgUrl.setVisibility(View.VISIBLE);
            // Slots two and three are cleared first, so a recycled row that held three images
            // shows nothing where the new item has no URL. Slot one is always reloaded. Example: a
            // 2-URL item loads slots one and two, and slot three stays empty.
            holder.imgCommentTwo.setImageDrawable(null);
            holder.imgCommentThree.setImageDrawable(null);
            if (mCommentItem.imgUrl.size()==1){
                imageLoader.displayImage(mCommentItem.imgUrl.get(0), holder.imgCommentOne,options);
            }else  if (mCommentItem.imgUrl.size()==2){
                imageLoader.displayImage(mCommentItem.imgUrl.get(0), holder.imgCommentOne,options);
                imageLoader.displayImage(mCommentItem.imgUrl.get(1), holder.imgCommentTwo,options);
            }else{
                imageLoader.displayImage(mCommentItem.imgUrl.get(0), holder.imgCommentOne,options);
                imageLoader.displayImage(mCommentItem.imgUrl.get(1), holder.imgCommentTwo,options);
                imageLoader.displayImage(mCommentItem.imgUrl.get(2), holder.imgCommentThree,options);
            }
        }else{
            holder.linearImgUrl.setVisibility(View.GONE);
        }
        holder.txtUpdateTime.setText(mCommentItem.dateStr);




        // Hidden by default so a recycled row never keeps it. Only the fallback status branch
        // shows it again.
        holder.img_beibohui.setVisibility(View.GONE);
        // Status 2 hides both counters and shows the type label with a fixed text on the
        // my_film_daishenhe_bg background.
        if (status==2){
            holder.txtCommentNumber.setVisibility(View.GONE);
            holder.linear_dz_number.setVisibility(View.GONE);
            holder.txtFilmType.setVisibility(View.VISIBLE);
            holder.txtFilmType.setText("待审核");
            holder.txtFilmType.setBackgroundResource(R.drawable.my_film_daishenhe_bg);
        }else if (status==3){
            holder.txtCommentNumber.setVisibility(View.VISIBLE);
            holder.linear_dz_number.setVisibility(View.VISIBLE);
            holder.txtFilmType.setVisibility(View.GONE);
            // Appending "" turns each count into a String, so setText shows it as text. If the
            // field is an int, passing it directly would be read as a resource id.
            holder.txtCommentNumber.setText(mCommentItem.commentNum+"");
            holder.txtNumber.setText(mCommentItem.hitsGoodNum+"");
        }else{
            // Any other status shows the type label with a fixed text on btn_full_text_bg and also
            // shows img_beibohui.
            holder.txtCommentNumber.setVisibility(View.GONE);
            holder.linear_dz_number.setVisibility(View.GONE);
            holder.txtFilmType.setVisibility(View.VISIBLE);
            holder.txtFilmType.setText("修改");
            holder.txtFilmType.setBackgroundResource(R.drawable.btn_full_text_bg);
            holder.img_beibohui.setVisibility(View.VISIBLE);
        }

        return converView;
    }

    /**
     * Caches the row's views, so findViewById-style lookups happen once per inflated row instead
     * of on every bind.
     */
    static class ViewHolder {

        @InjectView(R.id.fire_comment_title_name)
        TextView fireCommentTitleName;
        @InjectView(R.id.fire_comment_movie)
        TextView fireCommentMovie;
        @InjectView(R.id.fire_comment_content)
        TextView fireCommentContent;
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

        @InjectView(R.id.txt_film_type)
        TextView txtFilmType;
        @InjectView(R.id.ll_comment)
        LinearLayout llComment;
        @InjectView(R.id.linear_dz_number)
        LinearLayout linear_dz_number;
        @InjectView(R.id.img_beibohui)
        ImageView img_beibohui;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
