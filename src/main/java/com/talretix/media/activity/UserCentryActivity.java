/*
 * Shows the user-center screen: the login name and avatar, a blurred copy of the avatar as header
 * background, counts, balances, and entries that open other screens. onCreate inflates the layout,
 * binds views through ButterKnife and wires every clickable entry to onClick. Each onResume
 * re-reads the login state and either loads the profile with getUserCenter or resets everything to
 * logged-out placeholders. The loaded account status and balances are kept in fields and read
 * later by onClick to choose and fill the next screen.
 */
package com.talretix.media.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.UserCenter;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.UserCenterController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.FastBlur;
import com.talretix.media.utils.LoginUtil;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 个人中心
 */
public class UserCentryActivity extends Activity implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.inject in onCreate and stay null until then.
     */
    @InjectView(R.id.rl_footprints)
    RelativeLayout rlFootprints;
    @InjectView(R.id.rl_message)
    RelativeLayout rlMessage;
    @InjectView(R.id.gift_ll)
    LinearLayout giftLl;
    @InjectView(R.id.rl_comment)
    RelativeLayout commentRl;
    @InjectView(R.id.rl_setting)
    RelativeLayout settingRl;
    @InjectView(R.id.film_ll)
    LinearLayout filmLl;
    @InjectView(R.id.media_ll)
    LinearLayout mediaLl;

    @InjectView(R.id.login_now_tv)
    TextView loginNowTv;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.mine_icon)
    ImageView mine_icon;
    @InjectView(R.id.login_ll)
    LinearLayout loginLL;

    @InjectView(R.id.fire_film_num)
    TextView fireFilmNum;
    @InjectView(R.id.fire_media_num)
    TextView fireMediaNum;
    @InjectView(R.id.gift_num)
    TextView giftNum;
    @InjectView(R.id.balance_num)
    TextView balanceNum;
    @InjectView(R.id.wallet_num)
    TextView walletNum;
    @InjectView(R.id.userCenterBackImg)
    ImageView userCenterBackImg;

    @InjectView(R.id.balance_ll)
    LinearLayout balance_ll;
    @InjectView(R.id.wallet_ll)
    LinearLayout wallet_ll;
    /**
     * Refreshed on every onResume; onClick reads it to pick between the profile and login screens.
     */
    private boolean isLogin = false;
    private SharedPreferencesHelper helper;
    String nickName;
    /**
     * Zero while logged out or before a successful load; it is set from the server response and
     * chooses the target of the media entry.
     */
    private int accountStatus;
    private String userId;
    /**
     * One dialog reference is kept so a previous dialog can be dismissed before a new one is
     * shown.
     */
    private ProgressDialog progress;
    /**
     * These balance strings are forwarded to MyWalletActivity; they stay null until a successful
     * load and are reset to null on logout.
     */
    private String moneyBalance;
    private String redPacketBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because inject finds the views inside it.
        setContentView(R.layout.activity_usercentry);
        helper = SharedPreferencesHelper.getInstance();
        ButterKnife.inject(this);
        // Must run after inject: before it the view fields are null and setOnClickListener would
        // throw.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that coming back from login or logout updates the screen.
        isLogin = LoginUtil.getInstance().isLogin();
        if (isLogin) {
            // The value read with index 2 is shown as the name, and the one read with index 3 is
            // used as the avatar image address.
            nickName = helper.getSPUserInfoValue(2);
            loginNowTv.setText(nickName);
            String userImg = helper.getSPUserInfoValue(3);
            // Runs on every resume while logged in, so the counts and balances are refreshed each
            // time the screen returns.
            getUserCenter();

            if (!TextUtils.isEmpty(userImg)){
                // The loader puts the avatar into mine_icon and, when the load finishes, hands the
                // same bitmap to blur for the header background.
                ImageLoader.getInstance().displayImage(userImg, mine_icon,  new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (bitmap != null) {
                            blur(bitmap);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }

        } else {
            // Logged-out path: every field filled by a load goes back to a placeholder, so data
            // from an earlier session is not left on screen.
            loginNowTv.setText(R.string.login_to);
            fireFilmNum.setText(R.string.comment_num);
            fireMediaNum.setText(R.string.comment_num);
            giftNum.setText(R.string.comment_num);
            balanceNum.setText(R.string.balance_num);
            walletNum.setText(R.string.balance_num);
            userCenterBackImg.setBackgroundResource(R.color.colorPrimary);
            mine_icon.setImageResource(R.mipmap.icon_user_centry);
            // Status 0 makes the media entry open the apply screen.
            accountStatus = 0;
            moneyBalance = null;
            redPacketBalance = null;
        }
    }

    /**
     * Shrinks the bitmap by scaleFactor, blurs the small copy and sets it as the header
     * background, which stretches it back to size. For a 200x200 avatar the overlay is 50x50 and
     * is blurred with radius 8. Sizes are truncated, so 201/4 gives 50. A side under 4 pixels
     * gives 0, which Bitmap.createBitmap rejects.
     */
    private void blur(Bitmap bkg) {
        float scaleFactor = 4;
        float radius = 8;
        Bitmap overlay = Bitmap.createBitmap((int) (bkg.getWidth() / scaleFactor), (int) (bkg.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // The translate is applied before the scale, so the header's left and top offsets are
        // divided by scaleFactor to match overlay pixels.
        canvas.translate(-userCenterBackImg.getLeft() / scaleFactor, -userCenterBackImg.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the quarter-size downscale before the blur is applied.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            userCenterBackImg.setBackground(new BitmapDrawable(getResources(), overlay));
        } else {
            userCenterBackImg.setBackgroundDrawable(new BitmapDrawable(getResources(), overlay));
        }
    }

    /**
     * Without a network connection this returns without any message. With an empty stored userId
     * it calls Utily.dialogBack instead of loading.
     */
    public void getUserCenter() {
        // 是否有网络连接
        boolean service = AppNetworkInfo.isNetworkAvailable(this);
        if (service) {
            userId = helper.getString("userId");
            if (!TextUtils.isEmpty(userId)) {
                // Dismissing the old dialog first stops repeated resumes from stacking several
                // dialogs.
                if (progress != null) {
                    progress.dismiss();
                }
                // The dialog cannot be cancelled by the user, so it closes only when one of the
                // two callbacks dismisses it.
                progress = ProgressDialog.show(this, "", "正在加载...", true, false);
                // 实例化Controller
                UserCenterController userCenterController = new UserCenterController(new UiDisplayListener<UserCenter>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<UserCenter> data) {
                        // Only the flag "success" fills the views; any other flag shows the
                        // no-data toast, and the old values stay.
                        if(data.flag.equals("success")){
                            // Appending "" turns the number into a String, so the CharSequence
                            // overload of setText is used instead of the resource-id one.
                            fireFilmNum.setText(data.info.filmCount + "");
                            fireMediaNum.setText(data.info.mediaCount + "");
                            giftNum.setText(data.info.giftCount + "");
                            moneyBalance = String.valueOf(data.info.moneyBalance);
                            // A moneyBalance of 12.5 is shown as "￥12.5".
                            balanceNum.setText("￥" + data.info.moneyBalance);
                            redPacketBalance = String.valueOf(data.info.redPacketBalance);
                            walletNum.setText("￥" + data.info.redPacketBalance);
                            accountStatus = data.info.accountStatus;
                            balanceNum.setText("￥" + data.info.moneyBalance);
                            redPacketBalance = String.valueOf(data.info.redPacketBalance);
                            walletNum.setText("￥" + data.info.redPacketBalance);
                        }else{
                            Toast.makeText(getApplicationContext(), "未获取到数据!", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is closed on both the success and failure paths, after the
                        // views are updated.
                        if (progress!=null) {
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        if (progress!=null) {
                            progress.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "未获取到数据!", Toast.LENGTH_SHORT).show();
                    }
                });
                // Sends the request; the listener above updates the views when the result arrives.
                userCenterController.getUserInfo();
            } else {
                // Logged in but with no stored userId: Utily.dialogBack is shown instead of a
                // load.
                Utily.dialogBack(this);
            }
        }
    }

    /**
     * Every entry registered here is handled by onClick, which tells them apart by view id.
     */
    private void initListener() {
        rlFootprints.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        giftLl.setOnClickListener(this);
        commentRl.setOnClickListener(this);
        settingRl.setOnClickListener(this);
        filmLl.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        loginLL.setOnClickListener(this);
        mediaLl.setOnClickListener(this);
        balance_ll.setOnClickListener(this);
        wallet_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.img_back:
                finish();
                break;
            //登录
            case R.id.login_ll:
               // Uses the login state read in the last onResume.
               if (isLogin) {
                    Intent userEdit = new Intent(this, PersonalInfoActivity.class);
                    startActivity(userEdit);
                } else {
                    Intent login = new Intent(this, LoginRegisterActivity.class);
                    startActivity(login);
                }
                break;
            case R.id.media_ll: //公众号
                // Status 0 opens ApplyAccountActivity with class 48. Statuses 4, 3 and 2 open
                // FreeMediaAccountActivity with class 46, 47 and 45. Any other value, such as 1,
                // starts nothing.
                if (accountStatus == 0) {
                    Intent media = new Intent(this, ApplyAccountActivity.class);
                    media.putExtra("class", 48);
                    startActivity(media);
                } else {
                    Intent media = new Intent(this, FreeMediaAccountActivity.class);
                    if (accountStatus == 4) {
                        media.putExtra("class", 46);
                        startActivity(media);
                    } else if (accountStatus == 3) {
                        media.putExtra("class", 47);
                        startActivity(media);
                    } else if (accountStatus == 2) {
                        media.putExtra("class", 45);
                        startActivity(media);
                    }
                }
                break;
            case R.id.film_ll: //我的回顾
                // This entry and the ones after it check the stored userId, not isLogin. An empty
                // id shows Utily.dialogBack instead of opening the screen.
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))){
                    Utily.go2Activity(this, MyFilmReviewActivity.class, null);
                }else{
                    Utily.dialogBack(this);
                }
                break;
            case R.id.gift_ll: //我的礼物
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))){
                    Intent account = new Intent(this, NormalTabFragmentActivity.class);
                    account.putExtra("class", 3);
                    startActivity(account);
                }else{
                    Utily.dialogBack(this);
                }
                break;
            case R.id.balance_ll: //余额
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    Intent balance = new Intent(this, MyWalletActivity.class);
                    // Either balance may still be null if no load has succeeded yet.
                    balance.putExtra("moneyBalance", moneyBalance);
                    balance.putExtra("redPacketBalance", redPacketBalance);
                    startActivity(balance);
                    // Called right after startActivity so that this transition uses the slide-in
                    // animation.
                    overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                }else{
                    Utily.dialogBack(this);
                }
                break;
            case R.id.wallet_ll: //红包
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    Intent wallet = new Intent(this, MyWalletActivity.class);
                    // The "envelope" action is the only extra that sets this entry apart from the
                    // balance entry, which opens the same activity.
                    wallet.putExtra("action", "envelope");
                    wallet.putExtra("moneyBalance", moneyBalance);
                    wallet.putExtra("redPacketBalance", redPacketBalance);
                    startActivity(wallet);
                    overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                }else{
                    Utily.dialogBack(this);
                }
                break;
            case R.id.rl_footprints: //火焰人足迹
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    startActivity(new Intent(this, FooterPrintActivity.class));
                }else{
                    Utily.dialogBack(this);
                }
                break;
            case R.id.rl_message: //消息
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    Intent message = new Intent(this, UserMessageActivity.class);
                    // The message and comment entries open the same activity, told apart by class
                    // 1 and class 2.
                    message.putExtra("class", 1);
                    startActivity(message);
                }else{
                    Utily.dialogBack(this);
                }
                break;
            case R.id.rl_comment://评论
                if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    Intent comment = new Intent(this, UserMessageActivity.class);
                    comment.putExtra("class", 2);
                    startActivity(comment);
                }else{
                    Utily.dialogBack(this);
                }
                break;
            //设置
            case R.id.rl_setting:
                // Settings opens without any login check.
                Intent setting = new Intent(this, UserCenterSettingActivity.class);
                setting.putExtra("class", "USERCENTERYFIREPEOPLE");
                startActivity(setting);
                break;
        }
    }
}
