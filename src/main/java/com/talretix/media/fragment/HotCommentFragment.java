/*
 * Shows a fixed list of comments passed in through the arguments, one inflated row per comment
 * inside linearItemView. Each row shows avatar, name, text, time and like count. Each row's like
 * area gets its own HotCommOnClick bound to that comment. A successful like updates both the
 * comment object and the row in place.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.talretix.media.bean.DetailsCommentInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.CommentLikeController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 此类用于显示评论数据
 *
 */
public class HotCommentFragment extends Fragment {

	@InjectView(R.id.linear_item_view)
	LinearLayout linearItemView;
	private View view;//评论列表itemview
	private ArrayList<DetailsCommentInfo> commentInfo;//评论显示列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments must carry a serializable ArrayList of DetailsCommentInfo under
		// "commentinfo"; the unchecked cast relies on that.
		commentInfo = (ArrayList<DetailsCommentInfo>) getArguments().getSerializable("commentinfo");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hot_comment, container, false);
		ButterKnife.inject(this, view);
		initView();
		return view;
	}

	private void initView() {

		// Rows are added in list order, and an empty list leaves the container empty.
		for (int i = 0; i < commentInfo.size(); i++) {
			final DetailsCommentInfo commInfo = commentInfo.get(i);
			view = LayoutInflater.from(getActivity()).inflate(R.layout.hot_comment_item_view, null, false);
			CircularImage coverUserPhoto = (CircularImage) view.findViewById(R.id.cover_user_photo);//评论者头像
			TextView profileUserName = (TextView) view.findViewById(R.id.profile_user_name);//评论名
			LinearLayout linearRightDz = (LinearLayout) view.findViewById(R.id.linear_right_dz);//点赞整个布局
			TextView txtComment = (TextView) view.findViewById(R.id.txt_comment);//评论内容
			TextView txtCommentTime = (TextView) view.findViewById(R.id.txt_comment_time);//评论时间

			View viewBottomColor = view.findViewById(R.id.view_bottom_color);

			TextView txtDianzanNumber = (TextView) view.findViewById(R.id.txt_dianzan_number);//点赞数
			ImageView view1 = (ImageView) view.findViewById(R.id.img_comment_dz);//点赞图标
			// The avatar is requested only when a URL is present; otherwise the image view is left
			// as inflated.
			if (!TextUtils.isEmpty(commInfo.userImg)) {
				ImageLoader.getInstance().displayImage(commInfo.userImg, coverUserPhoto, ImageOptions.getListOptions());
			}
			profileUserName.setText(commInfo.nickName);
			// commentNum is shown as the like count and is what a successful like increments.
			txtDianzanNumber.setText("" + commInfo.commentNum);
			txtComment.setText(commInfo.commentTxt);
			txtCommentTime.setText(commInfo.dateStr);
			// Hides the divider of the last row only; with 3 comments, rows 0 and 1 keep theirs.
			if (i == commentInfo.size() - 1) {
				viewBottomColor.setVisibility(View.GONE);
			}
			linearItemView.addView(view);
			// The listener sits on the like area, so the View passed to onClick is that area, and
			// its findViewById calls search inside it.
			linearRightDz.setOnClickListener(new HotCommOnClick(commInfo));
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls linearItemView through the generated injector's reset.
		ButterKnife.reset(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private class HotCommOnClick implements View.OnClickListener {
		private DetailsCommentInfo comInfo;
		/**
		 * Kept per row, since each row has its own listener. It lasts only as long as that
		 * listener, while isCheck is stored on the comment itself.
		 */
		private boolean isSending = false;

		public HotCommOnClick(DetailsCommentInfo commInfo) {
			this.comInfo = commInfo;
		}

		@Override
		public void onClick(final View v) {

			// isCheck blocks repeat likes. Once a like succeeds, further clicks on that row send
			// nothing; while a like is pending, clicks are ignored.
			if (!comInfo.isCheck && !isSending) {
				isSending = true;

				CommentLikeController commentLikeController = new CommentLikeController(comInfo.commentId, new UiDisplayListener<String>() {
					@Override
					public void onSuccessDisplay(ApiResponse<String> data) {
						// Cleared before the flag check, so a response with any other flag allows
						// a new attempt.
						isSending = false;
						// Success means the flag equals the comm_like_ok string resource. The
						// count then goes up by one, for example from 5 to 6, turns red, and the
						// icon switches to the pressed image.
						if (data.flag.equals(getResources().getString(R.string.comm_like_ok))) {
							final TextView txt_dianzan_number = (TextView) v.findViewById(R.id.txt_dianzan_number);
							final ImageView img_comment_dz = (ImageView) v.findViewById(R.id.img_comment_dz);
							comInfo.commentNum = comInfo.commentNum + 1;
							comInfo.isCheck = true;
							txt_dianzan_number.setText(comInfo.commentNum + "");
							txt_dianzan_number.setTextColor(0xffff0000);
							img_comment_dz.setImageResource(R.mipmap.comment_dz_down);
						}

					}

					@Override
					public void onFailDisplay(String errorMsg) {
						// A failure only unblocks the row; the count and the liked state stay
						// unchanged.
						isSending = false;
					}
				});
				commentLikeController.toComment();
			}
		}

	}

}
