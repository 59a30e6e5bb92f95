/*
 * Renders UserCentryGiftItem rows from the item_usercentrygift_view layout, showing a gift image,
 * name, count and status. getView reuses recycled rows through a ViewHolder kept in the row's tag.
 * The first time each position is bound, it plays a list-item animation once. A per-position map
 * records which positions have already animated.
 */
package com.talretix.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.UserCentryGiftItem;
import com.talretix.media.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCentryGiftAdapter extends MeetBaseAdapter {


    private Context context;
    private Activity activity;
    private Animation animation;
    private List<UserCentryGiftItem> myList;
    private int mItemWidth = 0;
    /**
     * Maps a position to whether its entry animation is still due. An absent key counts as due.
     * The map is keyed by position, not by item, so after the data changes, a new item at an
     * already-shown position does not animate.
     */
    private Map<Integer, Boolean> isFrist;

    public UserCentryGiftAdapter(List<UserCentryGiftItem> datas, Context context) {
        super(datas, context);
        this.context = context;
        this.myList = datas;
        // The constructor requires an Activity context; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        // Loaded once and shared by every row, so rows that animate together run the same
        // Animation instance.
        animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
        isFrist = new HashMap<Integer, Boolean>();
        options = ImageOptions.getListOptions();
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder holder;
        UserCentryGiftItem userCentryGiftItem = (UserCentryGiftItem) getItem(position);

        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(R.layout.item_usercentrygift_view,
                    viewGroup, false);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }

        // Plays the animation only when the entry is missing or true, then stores false. Scrolling
        // back to a position therefore does not replay it. Example: position 4 animates on its
        // first bind, and later binds skip it.
        if (isFrist.get(position) == null || isFrist.get(position)) {
            converView.startAnimation(animation);
            isFrist.put(position, false);
        }

        // Uses Universal Image Loader's singleton, which must have been initialised before this
        // call.
        ImageLoader.getInstance().displayImage(userCentryGiftItem.imgUrl, holder.ivGiftView);
        holder.tvGiftName.setText(userCentryGiftItem.giftName);
        // The count line is the text_gift_count string resource followed directly by giftNum.
        holder.tvGiftCount.setText(context.getResources().getString(R.string.text_gift_count) + userCentryGiftItem.giftNum);
        holder.tvGiftStatus.setText(userCentryGiftItem.statusName);


        return converView;
    }


    static class ViewHolder {

        @InjectView(R.id.iv_gift_view)
        ImageView ivGiftView;
        @InjectView(R.id.tv_gift_name)
        TextView tvGiftName;
        @InjectView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @InjectView(R.id.tv_gift_status)
        TextView tvGiftStatus;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
