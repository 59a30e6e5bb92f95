/*
 * Renders a list of media posts in one of two row styles, chosen per item by how many image paths
 * it has. getView inflates or reuses a row, reads the item through getItem, then shows either the
 * block with up to three thumbnails or the block with a single right-hand image, hiding the other.
 * Images load through the inherited imageLoader with the inherited options, and the title, date
 * text and counts are written straight from the item.
 */
package com.talretix.media.adapter;

import android.content.Context;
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
import com.talretix.media.bean.MediaPersonalItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaPersonalAdapter extends MeetBaseAdapter {
	
	private ArrayList<MediaPersonalItem> myList;
	private Map<Integer, Boolean> isFrist;
	public  MediaPersonalAdapter(ArrayList<MediaPersonalItem>datas,Context context){
		super(datas,context);
		myList=datas;
		isFrist = new HashMap<Integer, Boolean>();
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final MediaPersonalItem mediaPersonalItem = (MediaPersonalItem) getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.media_personal_item_view,viewGroup, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Two or more paths select the thumbnail block, while a null list or a single path falls
		// to the single-image block. Example: 3 paths fill all three thumbnails, 2 paths fill two
		// and clear the third, and 1 path shows its image on the right.
		if(mediaPersonalItem.imgPaths!=null  &&   mediaPersonalItem.imgPaths.size()>1){
			viewHolder.linearContent.setVisibility(View.VISIBLE);
			viewHolder.relativeContent.setVisibility(View.GONE);
			viewHolder.mediaName.setText(mediaPersonalItem.title);
			// An empty path skips the load and clears that image view.
			if(!TextUtils.isEmpty(mediaPersonalItem.imgPaths.get(0))){
			    imageLoader.displayImage(mediaPersonalItem.imgPaths.get(0), viewHolder.imgCommentOne,
						options);
			}else{
				viewHolder.imgCommentOne.setImageDrawable(null);
			}
			if(!TextUtils.isEmpty(mediaPersonalItem.imgPaths.get(1))){
			    imageLoader.displayImage(mediaPersonalItem.imgPaths.get(1), viewHolder.imgCommentTwo,
						options);
			}else{
				viewHolder.imgCommentTwo.setImageDrawable(null);
			}
			// The third slot is loaded only when a third path exists. With exactly two paths,
			// imgCommentThree is cleared.
			if(mediaPersonalItem.imgPaths.size()>2 && !TextUtils.isEmpty(mediaPersonalItem.imgPaths.get(2))){
			    imageLoader.displayImage( mediaPersonalItem.imgPaths.get(2), viewHolder.imgCommentThree,
						options);
			}else{
				viewHolder.imgCommentThree.setImageDrawable(null);
			}
			viewHolder.txtUpdateTime.setText(mediaPersonalItem.dataStr);
			// Prefixing an empty string converts the count to its text form before it reaches
			// setText.
			viewHolder.txtCommentNumber.setText(""+mediaPersonalItem.commentNum);
			viewHolder.txtNumber.setText(""+mediaPersonalItem.hits);
		}else{
			// Each branch sets both block visibilities because the row may be reused from an item
			// of the other style.
			viewHolder.linearContent.setVisibility(View.GONE);
			viewHolder.relativeContent.setVisibility(View.VISIBLE);
			viewHolder.mediaName_.setText(mediaPersonalItem.title);
			// A null or empty path list, like an empty first path, clears imgRightImg so a
			// recycled row does not keep the previous item's picture.
			if(mediaPersonalItem.imgPaths!=null && mediaPersonalItem.imgPaths.size()>0){
				 if(!TextUtils.isEmpty(mediaPersonalItem.imgPaths.get(0))){
			        imageLoader.displayImage(mediaPersonalItem.imgPaths.get(0), viewHolder.imgRightImg,options);
				 }else{
					viewHolder.imgRightImg.setImageDrawable(null);
				 }
			}else{
				viewHolder.imgRightImg.setImageDrawable(null);
			}
			viewHolder.txtUpdateTime_.setText(mediaPersonalItem.dataStr);
			viewHolder.txtCommentNumber_.setText(""+mediaPersonalItem.commentNum);
			viewHolder.txtNumber_.setText(""+mediaPersonalItem.hits);
		}
		return convertView;
	}
	/**
	 * Holds both row styles' views at once. Fields ending in an underscore belong to the
	 * single-image block, the others to the thumbnail block.
	 */
	static class ViewHolder {
		@InjectView(R.id.media_name)
		TextView mediaName;
		@InjectView(R.id.media_name_)
		TextView mediaName_;
		@InjectView(R.id.img_comment_one)
		ImageView imgCommentOne;
		@InjectView(R.id.img_comment_two)
		ImageView imgCommentTwo;
		@InjectView(R.id.img_comment_three)
		ImageView imgCommentThree;
		@InjectView(R.id.img_right_img)
		ImageView imgRightImg;
		@InjectView(R.id.txt_update_time)
		TextView txtUpdateTime;
		@InjectView(R.id.txt_update_time_)
		TextView txtUpdateTime_;
		@InjectView(R.id.txt_comment_number)
		TextView txtCommentNumber;
		@InjectView(R.id.txt_comment_number_)
		TextView txtCommentNumber_;
		@InjectView(R.id.txt_number)
		TextView txtNumber;
		@InjectView(R.id.txt_number_)
		TextView txtNumber_;
		@InjectView(R.id.linear_content)
		LinearLayout linearContent;
		@InjectView(R.id.relative_content)
		RelativeLayout relativeContent;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	
}
