/*
 * Shows a list of help entries, drawing each row as either a first-level heading or a second-level
 * item according to the entry's help_level. The count and items come from the list passed to the
 * constructor. getView reuses rows through a ViewHolder stored as the view's tag, and ButterKnife
 * fills that holder's fields when a row is first inflated.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.HelpCenterBean;

import java.util.List;

/**
 * 帮助列表适配器
 */
public class HelpCenterAdapter extends MeetBaseAdapter {

    private List<HelpCenterBean.Help> mHelps;

    public HelpCenterAdapter(List<HelpCenterBean.Help> datas, Context context) {
        super(datas, context);
        mHelps = datas;
    }

    @Override
    public int getCount() {
        return mHelps.size();
    }

    @Override
    public Object getItem(int position) {
        return mHelps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot and not the help entry when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpCenterBean.Help help = mHelps.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_help_center, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Level 0 shows only help_first_tv, and any other level shows the text inside
        // help_second_linear with the heading hidden. Both visibilities are set on every call
        // because a recycled row may still carry the other state.
        if (help.help_level == 0) {
            holder.help_first_tv.setText(help.help_name);
            holder.help_second_linear.setVisibility(View.GONE);
            holder.help_first_tv.setVisibility(View.VISIBLE);
        } else {
            holder.content.setText(help.help_name);
            holder.help_first_tv.setVisibility(View.GONE);
            holder.help_second_linear.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.help_first_tv)
        TextView help_first_tv;
        @InjectView(R.id.help_content_tv)
        TextView content;
        @InjectView(R.id.help_second_linear)
        LinearLayout help_second_linear;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
