/*
 * Generated binding for the name-editing screen: inject looks up three required views by id in the
 * given source and casts each into the activity's field, and reset sets the same fields back to
 * null.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UpdateNickNameActivity$$ViewInjector {
  /**
   * Each lookup is paired with a cast that must match the widget type in the layout. The string
   * argument names the field in the error raised when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.UpdateNickNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_nick_name_root, "field 'rootLinear'");
    target.rootLinear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.upd_nick_name_edit, "field 'nickNameEdit'");
    target.nickNameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_clear_img, "field 'textClearImg'");
    target.textClearImg = (ImageView) view;
  }

  public static void reset(com.talretix.media.activity.UpdateNickNameActivity target) {
    target.rootLinear = null;
    target.nickNameEdit = null;
    target.textClearImg = null;
  }
}
