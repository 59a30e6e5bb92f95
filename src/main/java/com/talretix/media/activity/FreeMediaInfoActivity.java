/*
 * Shows a media account's details. The header comes from intent extras, and operator details come
 * from a network request and are partly masked before display. onCreate binds views, fills the
 * header from the extras, starts the request and then attaches listeners. A response that arrives
 * after onDestroy has reset the views is dropped.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.FreeMediaInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FreeMediaInfoController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.StringUtils;
import com.talretix.media.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FreeMediaInfoActivity extends BaseActivity {

    @InjectView(R.id.iv_header)
    CircularImage ivHeader;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_filed)
    TextView tvFiled;
    @InjectView(R.id.tv_introduction)
    TextView tvIntroduction;
    @InjectView(R.id.iv_right_img)
    ImageView ivRightImg;
    @InjectView(R.id.tv_assist)
    TextView tvAssist;
    @InjectView(R.id.tv_realname)
    TextView tvRealname;
    @InjectView(R.id.tv_idcardnum)
    TextView tvIdcardnum;
    @InjectView(R.id.tv_operators_phone)
    TextView tvOperatorsPhone;
    @InjectView(R.id.tv_operators_mail)
    TextView tvOperatorsMail;
    @InjectView(R.id.tv_other_contact)
    TextView tvOtherContact;

    @Override
    protected void onClickLeftBtn() {
        // Closes the screen, removes it from the application's activity list and plays the
        // slide-out animation.
        finish();
        AppApplication.getInstance().removeActivity(this);
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onClickRigthBtn() {
    }

    @Override
    protected void goMorecommentActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freemedia_info);
        // Views must be bound before setHeaderInfo and the request callback write to them.
        ButterKnife.inject(this);
        setMidTxt(getResources().getString(R.string.text_freemedia_info));
        setHeaderInfo();
        initData();
        initListener();
        showLeftImg();
    }

    private void setHeaderInfo() {
        // The launching intent must carry extras. FreeMediaAccountActivity always puts these four
        // strings, with null replaced by "".
        String headImgPath = getIntent().getExtras().getString("headImgPath");
        String name = getIntent().getExtras().getString("name");
        String industryName = getIntent().getExtras().getString("industryName");
        String summary = getIntent().getExtras().getString("summary");

        // Blank values leave the layout's default content in place.
        if (StringUtils.isNotBlank(headImgPath)) {
            ImageLoader.getInstance().displayImage(headImgPath, ivHeader);
        }
        if (StringUtils.isNotBlank(name)) {
            tvName.setText(name);
        }
        if (StringUtils.isNotBlank(industryName)) {
            tvFiled.setText(industryName);
        }
        if (StringUtils.isNotBlank(summary)) {
            tvIntroduction.setText(summary);
        }
    }

    private void initListener() {
        ivRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        FreeMediaInfoController controller = new FreeMediaInfoController(new UiDisplayListener<FreeMediaInfo>() {

            @Override
            public void onSuccessDisplay(ApiResponse<FreeMediaInfo> data) {
                // The tvAssist check drops a response that arrives after onDestroy has nulled the
                // views through ButterKnife.reset. Only a "success" flag with non-null info fills
                // the details.
                if (data != null && tvAssist != null) {
                    Log.e("TAG", "flag=" + data.flag);
                    if (data.flag.equals("success") && data.info != null) {

                        setInfo(data.info);
                    }

                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });
        controller.loadInfo();
    }

    /**
     * Fills the detail views, masking the personal values. The name keeps its first character
     * followed by "*", for example "Alice" becomes "A*". The id and phone keep their first two
     * characters, then six asterisks, then the characters at length-3 and length-2, with the last
     * one dropped. For example, "1234567890" becomes "12******89". These two values need at least
     * three characters for the substring calls. The mail is shown unmasked. The other contact
     * keeps its first two characters followed by six asterisks.
     */
    private void setInfo(FreeMediaInfo info) {
        if (StringUtils.isNotBlank(info.axtraInfo)) {
            tvAssist.setText(info.axtraInfo);

        }

        if (StringUtils.isNotBlank(info.name)) {
            String formatName = info.name.substring(0, 1) + "*";
            tvRealname.setText(formatName);

        }

        if (StringUtils.isNotBlank(info.operatorId)) {
            String formatNum = info.operatorId.substring(0, 2) + "******" + info.operatorId.substring(info.operatorId.length() - 3, info.operatorId.length() - 1);
            tvIdcardnum.setText(formatNum);

        }

        if (StringUtils.isNotBlank(info.operatorTel)) {
            String formatTel = info.operatorTel.substring(0, 2) + "******" + info.operatorTel.substring(info.operatorTel.length() - 3, info.operatorTel.length() - 1);
            tvOperatorsPhone.setText(formatTel);

        }

        if (StringUtils.isNotBlank(info.operatorMail)) {
            tvOperatorsMail.setText(info.operatorMail);

        }
        if (StringUtils.isNotBlank(info.operatorOtherContact)) {
            String formatContact = info.operatorOtherContact.substring(0, 2) + "******";
            tvOtherContact.setText(formatContact);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 根据按键进行判断
        if (keyCode == KeyEvent.KEYCODE_BACK  // 返回键
                && event.getRepeatCount() == 0) {
            finish();
            finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views so the request callback's null check can detect that the activity
        // was destroyed.
        ButterKnife.reset(this);
    }
}
