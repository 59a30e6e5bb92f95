/*
 * Help centre page hosted by SettingActivity. Eight fixed topic labels each open
 * HelpCenterDetailActivity with a string key. A list built from the help_center.json asset opens
 * the same activity with the selected entry itself. The fragment registers itself as the
 * activity's button listener, though btnClick and onRefresh do nothing.
 */
package com.talretix.media.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.HelpCenterDetailActivity;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.adapter.HelpCenterAdapter;
import com.talretix.media.bean.HelpCenterBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

/**
 * 帮助中心主界面
 */
public class HelpCenterFragment extends BaseFragment implements View.OnClickListener, SettingActivity.BtnClickListener {

    @InjectView(R.id.help_account_tv1)
    TextView help_account_tv1;
    @InjectView(R.id.help_account_tv2)
    TextView help_account_tv2;
    @InjectView(R.id.help_account_tv3)
    TextView help_account_tv3;
    @InjectView(R.id.help_account_tv4)
    TextView help_account_tv4;
    @InjectView(R.id.help_pay_tv1)
    TextView help_pay_tv1;
    @InjectView(R.id.help_pay_tv2)
    TextView help_pay_tv2;
    @InjectView(R.id.help_pay_tv3)
    TextView help_pay_tv3;
    @InjectView(R.id.help_pay_tv4)
    TextView help_pay_tv4;
    @InjectView(R.id.help_list)
    ListView help_list;

    HelpCenterAdapter hcAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_help_center, container, false);
        ButterKnife.inject(this, contentView);

        ((SettingActivity) getActivity()).setBtnClickListener(this);
        // Listeners and data are set up only after inject, since both use the injected views.
        initListener();
        initData();
        return contentView;
    }

    private void initData() {
        HelpCenterBean bean = loadHelps();
        // The asset is parsed synchronously inside onCreateView, and its helps entries become the
        // list rows.
        hcAdapter = new HelpCenterAdapter(bean.helps, getActivity());
        help_list.setAdapter(hcAdapter);
    }

    public void initListener() {
        help_account_tv1.setOnClickListener(this);
        help_account_tv2.setOnClickListener(this);
        help_account_tv3.setOnClickListener(this);
        help_account_tv4.setOnClickListener(this);
        help_pay_tv1.setOnClickListener(this);
        help_pay_tv2.setOnClickListener(this);
        help_pay_tv3.setOnClickListener(this);
        help_pay_tv4.setOnClickListener(this);
        help_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is cast to HelpCenterBean.Help, so the adapter must return
                // those objects.
                HelpCenterBean.Help help_v = (HelpCenterBean.Help) hcAdapter.getItem(position);
                // 级别为0的条目不打开详情
                if (help_v != null && help_v.help_level != 0) {
                    forwardDetail(help_v);
                }

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // The layout is inflated directly in onCreateView, so this value is not what this fragment
        // uses for its view.
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Each label id maps to a key of the same shape: help_pay_tv3 gives "help_pay_3". A click
        // from any other view keeps the empty string and still opens the detail screen.
        String detailUrl = "";
        switch (view.getId()) {
            case R.id.help_account_tv1:
                detailUrl = "help_account_1";
                break;
            case R.id.help_account_tv2:
                detailUrl = "help_account_2";
                break;
            case R.id.help_account_tv3:
                detailUrl = "help_account_3";
                break;
            case R.id.help_account_tv4:
                detailUrl = "help_account_4";
                break;
            case R.id.help_pay_tv1:
                detailUrl = "help_pay_1";
                break;
            case R.id.help_pay_tv2:
                detailUrl = "help_pay_2";
                break;
            case R.id.help_pay_tv3:
                detailUrl = "help_pay_3";
                break;
            case R.id.help_pay_tv4:
                detailUrl = "help_pay_4";
                break;
        }
        forwardDetail(detailUrl);
    }

    /**
     * Passes the topic key as the "url" extra.
     */
    private void forwardDetail(String detailUrl) {
        Intent intent = new Intent(getActivity(), HelpCenterDetailActivity.class);
        intent.putExtra("url", detailUrl);
        startActivity(intent);
    }

    /**
     * Passes the whole entry as the "help" extra, so Help has to be a type an Intent can carry.
     */
    private void forwardDetail(HelpCenterBean.Help help) {
        Intent intent = new Intent(getActivity(), HelpCenterDetailActivity.class);
        intent.putExtra("help", help);
        startActivity(intent);
    }

    /**
     * Required by the interfaces this fragment implements; both this and btnClick are empty.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void btnClick() {

    }

    /**
     * Reads the whole asset in one read, sizing the buffer from available(). It decodes the bytes
     * with the platform default charset and parses the text with Gson into a HelpCenterBean.
     */
    public HelpCenterBean loadHelps() {
        InputStream is = null;
        byte[] buffer = null;
        try {
            is = getResources().getAssets().open("help_center.json");
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuffer result = new StringBuffer(new String(buffer));
        HelpCenterBean bean = HelpCenterFragment.fromJson(result.toString(), HelpCenterBean.class);

        return bean;
    }

    /**
     * Generic Gson helper that builds a new Gson on each call and maps the JSON text onto the
     * given class.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }
}
