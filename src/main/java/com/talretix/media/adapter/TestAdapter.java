/*
 * Adapts a list of FirstEventBus entries, showing each as a row inflated from the headview layout.
 * getView reuses recycled rows through a ViewHolder stored in the row's tag. It fills nothing from
 * the data, so every row shows the layout as inflated.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FirstEventBus;

import java.util.List;

public class TestAdapter extends MeetBaseAdapter<FirstEventBus> {

    public TestAdapter(List<FirstEventBus> datas, Context context) {
        super(datas, context);
    }


    /**
     * Inflates and binds a holder only for a new row, and otherwise takes the holder from the tag.
     * Neither the position nor the item is read, so all rows look identical.
     */
    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (converView == null) {
            converView = inflater.inflate(R.layout.headview,
                    viewGroup, false);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }


        return converView;
    }


    /**
     * References the headview's arrow, progress bar, tip text, last-updated text and content
     * layout. ButterKnife fills them in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.head_arrowImageView)
        ImageView headArrowImageView;
        @InjectView(R.id.head_progressBar)
        ProgressBar headProgressBar;
        @InjectView(R.id.head_tipsTextView)
        TextView headTipsTextView;
        @InjectView(R.id.head_lastUpdatedTextView)
        TextView headLastUpdatedTextView;
        @InjectView(R.id.head_contentLayout)
        RelativeLayout headContentLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
