/*
 * Connects the six widget fields of the comment row holder to views in an inflated row, and
 * disconnects them again. inject asks the ButterKnife finder for each required view by resource
 * id, passing a text that names the target field, and casts the result to that field's declared
 * widget type. reset sets the same six fields back to null, so the holder stops referring to the
 * row's views.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;

public class UserCommentAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.talretix.media.adapter.UserCommentAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = (Button) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = (CircularImage) view;
    }

    public static void reset(com.talretix.media.adapter.UserCommentAdapter.ViewHolder target) {
        target.btnDelete = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvName = null;
        target.ivHeader = null;
    }
}
