/*
 * A sex picker shown as a dialog-style activity with three rows: male, female and cancel. Choosing
 * male or female returns result code 3 with an int "sex" extra and closes. Cancel, the back key,
 * or a touch that no view handles closes without setting a result. Every exit goes through close
 * for the bottom slide animation.
 */
package com.talretix.media.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;

/**
 * 描述：性别选择器
 */
public class DialogSexSelectActivity extends Activity implements View.OnClickListener{

    @InjectView(R.id.sex_man_ll)
    LinearLayout sex_man_ll;
    @InjectView(R.id.sex_woman_ll)
    LinearLayout sex_woman_ll;
    @InjectView(R.id.cancel_ll)
    LinearLayout cancel_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_sex_select);
        ButterKnife.inject(this);
        //设置监听器
        setListenter();
    }

    private void setListenter() {
        sex_man_ll.setOnClickListener(this);
        sex_woman_ll.setOnClickListener(this);
        cancel_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The male row sends 1 and the female row sends 2. Cancel calls no setResult, so the
        // caller gets the default canceled result.
        switch (v.getId()){
            case R.id.sex_man_ll:
                Intent in_man = new Intent();
                in_man.putExtra("sex", 1);
                setResult(3, in_man);
                close();
                break;
            case R.id.sex_woman_ll:
                Intent in_woman = new Intent();
                in_woman.putExtra("sex", 2);
                setResult(3, in_woman);
                close();
                break;
            case R.id.cancel_ll:
                close();
                break;
            default:
                break;
        }
    }

    private void close(){
        // The animation is overridden right after finish so it applies to this closing.
        finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity receives only touches that no view consumed, such as taps outside the rows.
        // These close the picker on press down.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            close();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event closes with the animation; super still receives the event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            close();
        }
        return super.onKeyDown(keyCode, event);
    }
}
