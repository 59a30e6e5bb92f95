/*
 * Shows FooterPrintsItem entries as animated rows of item_footerprints_view that can switch into
 * an edit mode with a delete checkbox. setIsEdit changes the flag that getView reads on each bind.
 * In edit mode, ticking a row's checkbox flips the item's isCheck and reports the position and
 * item to the listener set with setUICallBackListener. Each position plays the entry animation on
 * its first bind only, tracked in isFrist.
 */
package com.talretix.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FooterPrintsItem;
import com.talretix.media.utils.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FooterPrintsAdapter extends MeetBaseAdapter {
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions options;
    private Context context;
    //记录每个位置是否已播放过进入动画
    private Map<Integer, Boolean> isFrist;
    private Animation animation;
    private Activity activity;
    private boolean isEdit;//是否是编辑状态
    UICallBackListener uiCallBackListener;

    /**
     * Only stores the flag. Rows already on screen change when getView runs for them again, such
     * as after notifyDataSetChanged.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;

    }

    /**
     * context must be an Activity, as it is cast at once. The entry animation is loaded a single
     * time here, and the same Animation object is started on every row that animates.
     */
    public FooterPrintsAdapter(List<FooterPrintsItem> datas, Context context) {
        super(datas, context);
        this.context = context;
        activity = (Activity) context;
        animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
        isFrist = new HashMap<Integer, Boolean>();
        options = ImageOptions.getListOptions();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        returnDatas();
        final FooterPrintsItem footerPrintsItem = (FooterPrintsItem) getItem(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_footerprints_view, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A missing entry counts as not yet animated. For example, the first bind of position 3
        // finds null, starts the animation and stores false, so later binds of position 3 skip it,
        // even after scrolling back. The map is never cleared here, so this holds for the
        // adapter's lifetime.
        if (isFrist.get(position) == null || isFrist.get(position)) {
            convertView.startAnimation(animation);
            isFrist.put(position, false);
        }

        // Both branches set the checkbox and padding, because a recycled row may carry the other
        // mode's look. In edit mode the content gets -120 left and 120 right padding in pixels,
        // which shifts it left. The checkbox shows this item's own isCheck, so a reused row does
        // not keep another item's tick.
        if (isEdit) {
            viewHolder.cbDelete.setVisibility(View.VISIBLE);
            viewHolder.llNormal.setPadding(-120, 0, 120, 0);
            viewHolder.cbDelete.setChecked(footerPrintsItem.isCheck);
        } else {
            viewHolder.cbDelete.setVisibility(View.GONE);
            viewHolder.llNormal.setPadding(0, 0, 0, 0);
        }
        if (!isEdit)
            viewHolder.cbDelete.setVisibility(View.GONE);
        viewHolder.tvFooterTime.setText(footerPrintsItem.dateStr);
        ImageLoader.getInstance().displayImage(footerPrintsItem.imgUrl, viewHolder.imgFooterContent);
        viewHolder.tvFooterTitle.setText(footerPrintsItem.title);
        viewHolder.tvFooterName.setText("" + footerPrintsItem.bizRid);
        viewHolder.txtCommentNumber.setText("" + footerPrintsItem.commentNum);
        viewHolder.txtNumber.setText("" + footerPrintsItem.hitsGood);

        // A new listener is set on every bind so it captures this bind's position and item rather
        // than those of the row's earlier item.
        viewHolder.cbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footerPrintsItem.isCheck = !footerPrintsItem.isCheck;
                // Checking and unchecking are both reported; isCheck tells which.
                uiCallBackListener.onCheckedPosition(position, footerPrintsItem);
            }
        });

        return convertView;
    }

    /**
     * Must be set before a checkbox can be clicked in edit mode, because the click handler calls
     * this listener directly.
     */
    public void setUICallBackListener(UICallBackListener uiCallBackListener) {
        this.uiCallBackListener = uiCallBackListener;
    }

    /**
     * Receives the position and item whenever a row's checkbox is ticked or unticked.
     */
    public interface UICallBackListener {
        public void onCheckedPosition(int position, FooterPrintsItem footerPrintsItem);
    }

    /**
     * Holds the row views; ButterKnife.inject in the constructor fills them through
     * FooterPrintsAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_footer_time)
        TextView tvFooterTime;
        @InjectView(R.id.img_footer_content)
        ImageView imgFooterContent;
        @InjectView(R.id.tv_footer_title)
        TextView tvFooterTitle;
        @InjectView(R.id.tv_footer_name)
        TextView tvFooterName;
        @InjectView(R.id.txt_comment_number)
        TextView txtCommentNumber;
        @InjectView(R.id.txt_number)
        TextView txtNumber;
        @InjectView(R.id.ll_normal)
        LinearLayout llNormal;
        @InjectView(R.id.cb_delete)
        CheckBox cbDelete;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
