/*
 * Declares no members, so all share callback handling comes from WBShareCallBackActivity.
 */
package com.talretix.media;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
    //本类的分享回调信息，请查看父类中的方法。
}
