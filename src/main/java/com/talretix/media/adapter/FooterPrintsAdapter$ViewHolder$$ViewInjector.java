/*
 * Fills the eight annotated fields of FooterPrintsAdapter.ViewHolder from a row view, and nulls
 * them again in reset; ButterKnife reaches it when the holder is built.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FooterPrintsAdapter$ViewHolder$$ViewInjector {
    /**
     * Each findRequiredView fails with an error naming the quoted field if the row lacks that id,
     * and each cast fails if the view is another widget type. So the row layout must hold all
     * eight ids, including cb_delete.
     */
    public static void inject(ButterKnife.Finder finder, final FooterPrintsAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_footer_time, "field 'tvFooterTime'");
        target.tvFooterTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_footer_content, "field 'imgFooterContent'");
        target.imgFooterContent = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_footer_title, "field 'tvFooterTitle'");
        target.tvFooterTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_footer_name, "field 'tvFooterName'");
        target.tvFooterName = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
        target.txtCommentNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
        target.txtNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
        target.llNormal = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.cb_delete, "field 'cbDelete'");
        target.cbDelete = (CheckBox) view;
    }

    /**
     * Drops the holder's references to the row's views; the holder can be used again only after
     * another inject.
     */
    public static void reset(FooterPrintsAdapter.ViewHolder target) {
        target.tvFooterTime = null;
        target.imgFooterContent = null;
        target.tvFooterTitle = null;
        target.tvFooterName = null;
        target.txtCommentNumber = null;
        target.txtNumber = null;
        target.llNormal = null;
        target.cbDelete = null;
    }
}
