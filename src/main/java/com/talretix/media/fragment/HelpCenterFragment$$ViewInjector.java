/*
 * Binds HelpCenterFragment's nine views by id: four account-topic text views, four payment-topic
 * text views and one list. reset sets the same nine fields back to null.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class HelpCenterFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here, and each cast must
   * match the view type declared in the layout. The string only labels the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final HelpCenterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_account_tv1, "field 'help_account_tv1'");
    target.help_account_tv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_account_tv2, "field 'help_account_tv2'");
    target.help_account_tv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_account_tv3, "field 'help_account_tv3'");
    target.help_account_tv3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_account_tv4, "field 'help_account_tv4'");
    target.help_account_tv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_pay_tv1, "field 'help_pay_tv1'");
    target.help_pay_tv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_pay_tv2, "field 'help_pay_tv2'");
    target.help_pay_tv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_pay_tv3, "field 'help_pay_tv3'");
    target.help_pay_tv3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_pay_tv4, "field 'help_pay_tv4'");
    target.help_pay_tv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_list, "field 'help_list'");
    target.help_list = (ListView) view;
  }

  /**
   * Clears the same fields inject sets, so any binding added to inject needs a matching line here.
   */
  public static void reset(HelpCenterFragment target) {
    target.help_account_tv1 = null;
    target.help_account_tv2 = null;
    target.help_account_tv3 = null;
    target.help_account_tv4 = null;
    target.help_pay_tv1 = null;
    target.help_pay_tv2 = null;
    target.help_pay_tv3 = null;
    target.help_pay_tv4 = null;
    target.help_list = null;
  }
}
