/*
 * Connects the four widget fields of the message-row holder to views in an inflated row, and
 * clears them again. inject fetches each required view by resource id through the ButterKnife
 * finder and casts it to the field's type; reset sets the same four fields to null.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UserMessageAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.talretix.media.adapter.UserMessageAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = (Button) view;
    }

    public static void reset(com.talretix.media.adapter.UserMessageAdapter.ViewHolder target) {
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnDelete = null;
    }
}
