/*
 * Binds the two EditText fields of IdeaTicklingFragment to the views with the matching ids in
 * source, and clears them again in reset; each lookup passes the field name, which is used in the
 * lookup's error message if the id is missing.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class IdeaTicklingFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, IdeaTicklingFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_content_edit, "field 'feedback_content_edit'");
        target.feedback_content_edit = (EditText) view;
        view = finder.findRequiredView(source, R.id.contact_edit, "field 'contact_edit'");
        target.contact_edit = (EditText) view;
    }

    public static void reset(IdeaTicklingFragment target) {
        target.feedback_content_edit = null;
        target.contact_edit = null;
    }
}
