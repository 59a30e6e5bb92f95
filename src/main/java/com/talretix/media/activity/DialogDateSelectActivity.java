/*
 * A date picker shown as a dialog-style activity: it reads a yyyy-MM-dd string from the "date"
 * extra, places three numeric wheels for year, month and day on it, and rebuilds the day wheel
 * when the year or month changes. The wheel listeners write year_i and month_i, and notifyDay
 * reads them to size the day list. Confirm turns the wheel indexes back into a date, returns it
 * under result code 4 in two formats and closes. Cancel and back only close; every exit goes
 * through close for the slide animation.
 */
package com.talretix.media.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.view.adapter.NumericWheelAdapter;
import com.talretix.media.view.sponnerwheel.AbstractWheel;
import com.talretix.media.view.sponnerwheel.OnWheelChangedListener;
import com.talretix.media.view.sponnerwheel.WheelVerticalView;

import java.util.Calendar;

/**
 * 描述:时间选择器
 */
public class DialogDateSelectActivity extends Activity{

    //选取时间
    @InjectView(R.id.cancel_date_tv)
    TextView cancel_tv;
    @InjectView(R.id.confirm_date_tv)
    TextView confirm_tv;
    @InjectView(R.id.wvv_year)
    WheelVerticalView year;
    @InjectView(R.id.wvv_month)
    WheelVerticalView month;
    @InjectView(R.id.wvv_day)
    WheelVerticalView day;

    //MyOnClink
    private MyOnClink myOnClink = new MyOnClink();

    //表示年月日
    int year_i;
    /**
     * month_i and year_i keep Java's default 0 until a wheel listener assigns them; notifyDay uses
     * both.
     */
    int month_i;
    int day_i;

    //标识滚轮是否正在滚动状态
    private boolean scrolling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_date_select);
        // Injection must come before initview and setListenter, because both dereference the
        // injected fields.
        ButterKnife.inject(this);
        //初始化视图
        initview();
        //设置监听器对象
        setListenter();

    }

    private void setListenter() {
        cancel_tv.setOnClickListener(myOnClink);
        confirm_tv.setOnClickListener(myOnClink);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initview(){
        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        // A missing or empty extra falls back to a fixed default date, so the parsing below always
        // has a string.
        if(date == null || "".equals(date)){
            date = "1989-11-25";
        }

        // The input is expected as yyyy-MM-dd. The year is the first four characters, the month
        // lies between index 5 and the last dash, and the day follows the last dash; "2003-07-09"
        // gives 2003, "07" and "09".
        int yea = Integer.parseInt(date.substring(0,4));
        String mon = date.substring(5, date.lastIndexOf("-"));
        String da = date.substring(date.lastIndexOf("-")+1, date.length());
        // A leading '0' is dropped before parsing, so "07" becomes 7 and "09" becomes 9.
        if('0' == mon.charAt(0))
            mon = mon.substring(1);
        int mm = Integer.parseInt(mon);
        if('0' == da.charAt(0))
            da = da.substring(1);
        int dd = Integer.parseInt(da);

        //获取当前时间
        Calendar c = Calendar.getInstance();

        //初始化年
        year.setSelectionDivider(getResources().getDrawable(R.drawable.date_line_hint));
        // The range runs from 1970 to the current year, so wheel index 0 is 1970. Every conversion
        // here uses index = year - 1970.
        year.setViewAdapter(new NumericWheelAdapter(this,1970,c.get(Calendar.YEAR)));
        year.setCyclic(true);
        year.setVisibleItems(7);
        year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // Index to year, e.g. index 33 gives 2003.
                year_i = 1970 + newValue;
                notifyDay();
            }
        });

        //初始化月
        month.setSelectionDivider(getResources().getDrawable(R.drawable.date_line_hint));
        month.setViewAdapter(new NumericWheelAdapter(this,1,12));
        month.setCyclic(true);
        month.setVisibleItems(7);
        month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // The month wheel holds 1..12, so index 0 is January.
                month_i = 1 + newValue;
                notifyDay();
            }
        });

        //初始化日
        day.setSelectionDivider(getResources().getDrawable(R.drawable.date_line_hint));
        // The list starts at 30 days; notifyDay replaces it with the real month length whenever
        // the year or month changes.
        day.setViewAdapter(new NumericWheelAdapter(this,1,30));
        day.setCyclic(true);
        day.setVisibleItems(7);

        // Value to index, e.g. 1989-11-25 selects indexes 19, 10 and 24. The day is set last
        // because, if these calls fire the change listeners, notifyDay resets the day wheel to its
        // first item.
        year.setCurrentItem(yea - 1970);
        month.setCurrentItem(mm - 1);
        day.setCurrentItem(dd - 1);
    }

    /**
     * 重新设置天数
     */
    private void notifyDay(){
        //获取当前设置时间
        Calendar c = Calendar.getInstance();
        //从月初开始计算，避免当天日期溢出到下个月
        c.set(Calendar.DATE, 1);
        c.set(Calendar.YEAR, year_i);
        c.set(Calendar.MONTH, month_i - 1);
        // Calendar.MONTH is zero-based, hence month_i - 1. For example, year 2000 and month 2 give
        // 29, while 2001 gives 28.
        int max_day = c.getActualMaximum(Calendar.DATE);

        // A fresh adapter spans 1..max_day and the selection returns to day 1, so the previously
        // chosen day is not kept.
        day.setViewAdapter(new NumericWheelAdapter(this,1,max_day));
        day.setCyclic(true);
        day.setCurrentItem(0);
    }

    private void close(){
        // overridePendingTransition follows finish so that the bottom animations apply to this
        // closing.
        finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press closes with the animation; the event still goes on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            close();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    class MyOnClink implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cancel_date_tv:
                    close();
                    break;
                case R.id.confirm_date_tv:
                    //年
                    int yea = year.getCurrentItem()+1970;
                    //月
                    String mon = "";
                    // Zero-pads the month to two digits: 3 becomes "03" and 12 stays "12". The day
                    // below is padded the same way.
                    if((""+(month.getCurrentItem()+1)).length()<2)
                        mon = "0"+(month.getCurrentItem()+1);
                    else
                        mon = ""+(month.getCurrentItem()+1);
                    //日
                    String s = "";
                    if((""+(day.getCurrentItem() + 1)).length()<2)
                        s = "0"+(day.getCurrentItem()+1);
                    else
                        s =""+(day.getCurrentItem()+1);
                    // For 2003, "07" and "09", changedate is "20030709" and showdate is
                    // "2003-07-09".
                    Bundle bundle = new Bundle();
                    //用于改变数值存储的格式yyyyMMdd
                    bundle.putString("changedate", yea + mon + s);
                    //用于显示到其他页面上面的格式yyyy-MM-dd
                    bundle.putString("showdate",yea+"-"+mon+"-"+s);
                    // The launching intent, now carrying both strings, is returned with result
                    // code 4.
                    DialogDateSelectActivity.this.setResult(4, DialogDateSelectActivity.this.getIntent().putExtras(bundle));
                    close();
                    break;
                default:
                    break;
            }
        }
    }
}
