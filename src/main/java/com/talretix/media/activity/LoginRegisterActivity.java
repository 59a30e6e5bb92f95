/*
 * Hosts the login, register and two-step forgot-password pages as LoginFragment instances in one
 * container. A "fragment" argument from 9 to 12 chooses each page. Page changes arrive as
 * LoginEventBus events whose DataType from 5 to 8 picks the page, and the static SHOWFLAG
 * remembers which page is shown. The back key walks back through the pages by posting such events
 * to this activity, and finishes it only from the login page. A touch-down that no view consumes
 * hides the soft keyboard.
 */
package com.talretix.media.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.bean.LoginEventBus;
import com.talretix.media.fragment.LoginFragment;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import de.greenrobot.event.EventBus;

public class LoginRegisterActivity extends AppCompatActivity {

    /**
     * One cached fragment per page, each created on first use and reused with fresh arguments when
     * the page is shown again.
     */
    private Fragment mLoginFragment;
    private Fragment mForgotPwdFragment;
    private Fragment mRegiestFragment;
    private Fragment mForgotNextFragment;
    private InputMethodManager imm;

    @InjectView(R.id.content_view)
    FrameLayout fragment_container;
    // Page shown: 9 login, 10 register, 11 forgot password, 12 forgot password next step
    private static int SHOWFLAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.inject(this);
        initFragment();
        // Registers for LoginEventBus events handled by onEventMainThread; they are unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        AppApplication.getInstance().addActivity(this);
        // Kept for onTouchEvent, which hides the keyboard with it.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initFragment() {

        if (mLoginFragment == null) {
            mLoginFragment = new LoginFragment();
        }

        Bundle b = new Bundle();
        b.putInt("fragment", 9);

        mLoginFragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, mLoginFragment).commit();
        // Marks the login page as shown, so a first back press finishes the activity.
        SHOWFLAG = 9;
        Log.e("Bundle","initFragment");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called on the main thread for each posted LoginEventBus. DataType 8 shows register (10), 6
     * shows forgot password (11), 7 shows its next step (12) and 5 shows login (9). Each case sets
     * new arguments, replaces content_view and updates SHOWFLAG, and any other value is ignored.
     */
    public void onEventMainThread(LoginEventBus event) {
        Log.e("BUS", event.DataType + "");
        switch (event.DataType) {

            case 8:// 注册页面
                if (mRegiestFragment == null) {
                    mRegiestFragment = new LoginFragment();
                }
                Bundle b = new Bundle();
                b.putInt("fragment", 10);

                mRegiestFragment.setArguments(b);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_view, mRegiestFragment).commit();
                SHOWFLAG = 10;

                break;
            case 6:// 找回密码
                if (mForgotPwdFragment == null) {
                    mForgotPwdFragment = new LoginFragment();
                }
                Bundle b1 = new Bundle();
                b1.putInt("fragment", 11);

                mForgotPwdFragment.setArguments(b1);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_view, mForgotPwdFragment).commit();
                SHOWFLAG = 11;
                break;
            case 7:

                if (mForgotNextFragment == null) {
                    mForgotNextFragment = new LoginFragment();
                }
                Bundle b2 = new Bundle();
                b2.putInt("fragment", 12);

                mForgotNextFragment.setArguments(b2);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_view, mForgotNextFragment).commit();
                SHOWFLAG = 12;
                break;
            case 5:// 登录
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }

                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 9);

                mLoginFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_view, mLoginFragment).commit();
                SHOWFLAG = 9;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Steps one page back: from 12 it posts DataType 6, which onEventMainThread turns into
            // page 11; from 11 or 10 it posts 5, which gives page 9. For example, three back
            // presses from page 12 show 11, then 9, then finish.
            switch (SHOWFLAG) {
                case 9:
                    // Only the login page leaves the activity: it finishes, removes itself from
                    // AppApplication, and consumes the key.
                    this.finish();
                    AppApplication.getInstance().removeActivity(this);
                    return true;
                case 12:
                    LoginEventBus forgotNextBack = new LoginEventBus();
                    forgotNextBack.DataType = 6;
                    EventBus.getDefault().post(forgotNextBack);
                    break;
                case 11:
                    LoginEventBus forgotBackLogin = new LoginEventBus();
                    forgotBackLogin.DataType = 5;
                    EventBus.getDefault().post(forgotBackLogin);
                    break;
                case 10:
                    LoginEventBus regiestBackLogin = new LoginEventBus();
                    regiestBackLogin.DataType = 5;
                    EventBus.getDefault().post(regiestBackLogin);
                    break;
            }

        }
        // All other cases, and every other key, return false without passing through
        // super.onKeyDown.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            System.out.println("down");

            // Hides the keyboard only when some view has focus and is attached to a window;
            // otherwise there is no token to pass.
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
