/*
 * Shows a list of related items, passed in under the serialized "relate" argument, by inflating
 * one row per item into an injected LinearLayout. onCreate reads the list. onCreateView inflates
 * the layout and binds the container, and only then calls initview, which needs both the list and
 * the container. Each row's click listener opens RecommendDetailsActivity using the first positive
 * id among newsId, mediaId and commentFilmId. onDestroyView clears the binding.
 */
package com.talretix.media.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.RecommendDetailsActivity;
import com.talretix.media.bean.RelateInfo;
import com.talretix.media.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CorrelationRecommendFragment extends Fragment {

    /**
     * Filled from the arguments in onCreate and walked by initview, so it is read before the view
     * is built.
     */
    public ArrayList<RelateInfo> relateInfo ;
    private NewsDetailsActivity2 activity2;

    @InjectView(R.id.linear_correlation_item_view)
    LinearLayout linearCorrelationItemView;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to NewsDetailsActivity2, so this fragment expects to be
        // attached to that activity.
        activity2=(NewsDetailsActivity2)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to ArrayList<RelateInfo> is unchecked, so the element type is not verified
        // here.
        relateInfo = (ArrayList<RelateInfo>)getArguments().getSerializable("relate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_correlation_recommend,container, false);
        // Injection has to come before initview, because initview adds its rows to
        // linearCorrelationItemView.
        ButterKnife.inject(this, view);
        initview();
        return view;
    }

    private void initview(){

        // Rows are inflated without a parent and added to the container in list order. An empty
        // list leaves the container empty.
        for (int i=0;i<relateInfo.size();i++){
            RelateInfo rinfo = relateInfo.get(i);

           view = LayoutInflater.from(getActivity()).inflate(R.layout.correlation_recommend_item_view, null, false);
            TextView profileUserName = (TextView) view.findViewById(R.id.profile_user_name);
            TextView txt_comment = (TextView) view.findViewById(R.id.txt_comment);
            ImageView mark = (ImageView) view.findViewById(R.id.mark);
            View bottom_view = (View)view.findViewById(R.id.bottom_view);
            // The image is loaded only when imgPath is non-empty. Otherwise mark keeps whatever
            // the layout gives it.
            if (!TextUtils.isEmpty(rinfo.imgPath)) {
                ImageLoader.getInstance().displayImage(rinfo.imgPath, mark, ImageOptions.getListOptions());
            }
            // The bottom divider is hidden on the last row only. For example, with three items
            // only index 2 loses it.
            if (i==relateInfo.size()-1)
                bottom_view.setVisibility(View.GONE);
            profileUserName.setText(rinfo.title);
            // dateStr is shown when present, and passTime is the fallback.
            if (!TextUtils.isEmpty(rinfo.dateStr))
                txt_comment.setText(rinfo.dateStr);
            else
                txt_comment.setText(rinfo.passTime);
            // Each listener captures the RelateInfo of its own row, so a tap resolves to that
            // row's item.
            view.setOnClickListener(new ItemViewOnClick(rinfo));
            linearCorrelationItemView.addView(view);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected container reference once the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Opens RecommendDetailsActivity for one item. Whatever the id's kind, it is sent under the
     * newsId extra, and from_flag tells the kinds apart.
     */
    private class ItemViewOnClick implements View.OnClickListener{

        RelateInfo rinf;
        public ItemViewOnClick(RelateInfo rinfo){
            rinf=rinfo;
        }
        @Override
        public void onClick(View v) {
            Intent intent= new Intent(getActivity(), RecommendDetailsActivity.class);
            // Ids are tested in the order newsId, mediaId, commentFilmId, and the first positive
            // one is sent with from_flag 31, 32 or 33. For example, newsId 0 and mediaId 7 send
            // newsId=7 with from_flag=32. If none is positive, no activity is started.
            if (rinf.newsId>0){
                intent.putExtra("newsId",rinf.newsId);
                intent.putExtra("from_flag",31);
                getActivity().startActivity(intent);
            }else if (rinf.mediaId>0){
                intent.putExtra("newsId",rinf.mediaId);
                intent.putExtra("from_flag",32);
                getActivity().startActivity(intent);
            }else if (rinf.commentFilmId>0){
                intent.putExtra("newsId",rinf.commentFilmId);
                intent.putExtra("from_flag",33);
                getActivity().startActivity(intent);
            }
        }
    }

}
