/*
 * Shows the about screen inside SettingActivity: the version label, a privacy-policy row, a
 * service-phone row and a new-version row. onCreateView inflates the layout, binds views,
 * registers this fragment with the activity, wires click handlers and starts an update check. The
 * update check runs asynchronously; only when it reports an available update does the new-version
 * row become clickable and carry the update data in its tag. onClick then dispatches by view id to
 * open the agreement screen, show the update dialog or place a call.
 */
package com.talretix.media.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.activity.UserAgreementActivity;
import com.talretix.media.utils.AppUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AboutOurFragment extends BaseFragment implements View.OnClickListener ,SettingActivity.BtnClickListener{

    @InjectView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;

    @InjectView(R.id.rl_new_version)
    RelativeLayout rlNewVersion;

    @InjectView(R.id.rl_commnet)
    RelativeLayout rlCommnet;

    @InjectView(R.id.rl_service_tel)
    RelativeLayout rlServiceTel;

    //提示更新
    @InjectView(R.id.img_new_version)
    ImageView img_new_version;
    //版本号
    @InjectView(R.id.tv_version_code)
    TextView tv_version_code;
    @InjectView(R.id.tv_version_code2)
    TextView tv_version_code2;

    /**
     * Captured in onCreate so the update dialog and update check have a context.
     */
    private Context mContext;
    @Override
    protected int getLayoutResId() {
        // Returns 0; this fragment inflates fragment_about_our itself in onCreateView.
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.fragment_about_our, container, false);
        ButterKnife.inject(this,contentView);
        ((SettingActivity)getActivity()).setBtnClickListener(this);
        initListener();
        // Must run after injection, because the update callback touches img_new_version and
        // rlNewVersion.
        umengUpdateCheck();
        return contentView;
    }

    private void initListener() {
        // Both labels show the same text, e.g. "V1.2" when AppUtil.getAppVersion returns "1.2".
        tv_version_code.setText("V"+ AppUtil.getAppVersion(getActivity()));
        tv_version_code2.setText("V"+ AppUtil.getAppVersion(getActivity()));
        // rlNewVersion is deliberately not wired here; it only gets a listener once an update is
        // found.
        rlPrivacyPolicy.setOnClickListener(this);
        rlCommnet.setOnClickListener(this);
        rlServiceTel.setOnClickListener(this);
    }

    @Override
    public void btnClick() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.rl_privacy_policy:
                //用户协议
                Intent intent=new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_new_version:
                //版本检测
                UpdateResponse updateInfo=(UpdateResponse)v.getTag();
                UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
                break;
            case R.id.rl_service_tel:
                //客服电话
                String number=getResources().getString(R.string.service_phone);
                Intent intent2 = new Intent(
                        Intent.ACTION_CALL, Uri.parse("tel:" + number));
                startActivity(intent2);
                break;

        }
    }

    /**
     * 版本检测
     */
    private void umengUpdateCheck() {
        // Turns off the automatic dialog so the user opens it by tapping the new-version row.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,
                                         UpdateResponse updateInfo) {
                // Only status 0 is handled; any other status leaves the indicator hidden and the
                // row inert.
                switch (updateStatus) {
                    case 0: // has update
                        img_new_version.setVisibility(View.VISIBLE);
                        rlNewVersion.setTag(updateInfo);
                        rlNewVersion.setOnClickListener(AboutOurFragment.this);
                        break;
                }
            }
        });
        UmengUpdateAgent.update(mContext);
    }
}
