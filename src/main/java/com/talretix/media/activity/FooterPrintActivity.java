/*
 * A two-tab footprint screen (history and collect) in which a ViewPager and a RadioGroup keep each
 * other on the same index. The right title toggles an edit mode and posts a FooterPrintEventBus
 * event with DataType 33 and the new isSelect. An incoming DataType 35 event resets the mode and
 * its label. The activity registers with the default EventBus in onCreate and unregisters in
 * onDestroy. The back icon and the back key both finish, remove the activity from the
 * application's list and play a right slide-out.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.adapter.FooterPrintsPagerAdapter;
import com.talretix.media.bean.FooterPrintEventBus;

import de.greenrobot.event.EventBus;

/**
 * 描述：足迹界面
 */

public class FooterPrintActivity extends AppCompatActivity{

    @InjectView(R.id.vp_container)
    ViewPager vpContainer;
    @InjectView(R.id.rg_group)
    RadioGroup rgGroup;
    @InjectView(R.id.rb_history)
    RadioButton rbHistory;
    @InjectView(R.id.rb_collect)
    RadioButton rbCollect;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_mid_title)
    TextView tvMidTitle;
    @InjectView(R.id.tv_right_title)
    TextView tvRightTitle;

    /**
     * The edit-mode flag. The right title button toggles it, a DataType 35 event clears it, and
     * the title label always follows it.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footerprints);
        ButterKnife.inject(this);
        // initData checks the history button before initListener installs the listeners, so that
        // first check triggers no page change.
        initData();
        initListener();
        setTitle(R.string.text_footer_prints);
        // Registration makes onEventMainThread receive posted FooterPrintEventBus events; the
        // matching unregister in onDestroy stops delivery to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化数据
     **/
    private void initData() {
        tvMidTitle.setText(getResources().getString(R.string.text_footer_prints));
        tvRightTitle.setText(getResources().getString(R.string.text_edit));
        tvRightTitle.setVisibility(View.VISIBLE);
        rgGroup.check(R.id.rb_history);
        // The adapter gets a page count of 2; an offscreen limit of 2 keeps both pages alive while
        // switching tabs.
        vpContainer.setAdapter(new FooterPrintsPagerAdapter(getSupportFragmentManager(), this, 2));
        vpContainer.setOffscreenPageLimit(2);
    }

    /**
     * 初始化监听器
     **/
    private void initListener() {
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio id to page: history is page 0 and collect is page 1.
                switch (checkedId) {
                    case R.id.rb_history:
                        vpContainer.setCurrentItem(0);
                        break;
                    case R.id.rb_collect:
                        vpContainer.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });

        vpContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page to radio id, the reverse of the listener above. RadioGroup.check ignores an
                // id that is already checked, which ends the round trip between the two listeners.
                switch (position) {
                    case 0:
                        rgGroup.check(R.id.rb_history);
                        break;
                    case 1:
                        rgGroup.check(R.id.rb_collect);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes, drops the activity from the application's list, then slides out with
                // no enter animation; onKeyDown repeats these steps.
                FooterPrintActivity.this.finish();
                AppApplication.getInstance().removeActivity(FooterPrintActivity.this);
                FooterPrintActivity.this.overridePendingTransition(0,
                        R.anim.base_slide_right_out);
            }
        });

        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FooterPrintEventBus eventBus = new FooterPrintEventBus();
                // DataType 33 marks the edit toggle. The first tap sets isSelect to true, shows
                // the cancel label and posts 33 with true; the next tap posts 33 with false and
                // restores the edit label.
                eventBus.DataType = 33;
                isSelect = !isSelect;
                if (isSelect) {
                    tvRightTitle.setText(getResources().getString(R.string.concel));
                } else {
                    tvRightTitle.setText(getResources().getString(R.string.text_edit));

                }
                eventBus.isSelect = isSelect;
                // The event also reaches this activity's own onEventMainThread, which ignores type
                // 33.
                EventBus.getDefault().post(eventBus);
            }
        });

    }


    /**
     * EventBus calls this on the main thread for each posted FooterPrintEventBus, so the label can
     * be changed directly.
     */
    public void onEventMainThread(FooterPrintEventBus eventBus) {
        // DataType 35 leaves edit mode: the label reads edit again and isSelect is cleared.
        if (eventBus.DataType == 35) {
            isSelect = false;
            tvRightTitle.setText(getResources().getString(R.string.text_edit));
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event runs the exit sequence; super still receives the event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            FooterPrintActivity.this.finish();
            AppApplication.getInstance().removeActivity(FooterPrintActivity.this);
            //主界面下一个页面出现的时候就没有动画了
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
