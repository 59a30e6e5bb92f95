/*
 * Callback contract through which a host receives the currently selected BaseFragment.
 */
package com.talretix.media.callback_listener;

import com.talretix.media.BaseFragment;

public interface BackHandledInterface {
    //选中的Fragment会回调此方法
    void setSelectFragment(BaseFragment selectedFragment);
}
