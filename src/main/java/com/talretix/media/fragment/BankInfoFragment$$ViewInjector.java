/*
 * Looks up two required views by id through ButterKnife's Finder and stores them in a
 * BankInfoFragment's fields, which reset later clears.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class BankInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.BankInfoFragment target, Object source) {
    View view;
    // findRequiredView fails, citing this field description, when the id is absent, so the cast
    // below never sees null.
    view = finder.findRequiredView(source, R.id.viewBank, "field 'viewBank'");
    target.viewBank = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listBank, "field 'listBank'");
    target.listBank = (ListView) view;
  }

  public static void reset(com.talretix.media.fragment.BankInfoFragment target) {
    // Nulling both fields drops the fragment's references to the old views.
    target.viewBank = null;
    target.listBank = null;
  }
}
