/*
 * Shows a pop-up share panel for the NewsInfo passed in the intent under "newsInfo". onCreate
 * binds views, animates two rows of buttons up into place and rotates the close icon. onClick
 * sends each button to a Umeng ShareAction for a platform, to an app-store intent when the needed
 * package is missing, to a report confirmation, or to the exit animation. The exit animation
 * finishes the activity once the first child of layoutButtons1 has slid out, so the close button,
 * the background and the back key all go through showExitAnimations. Share results come back
 * through onActivityResult to UMShareAPI and then to umShareListener.
 */
package com.talretix.media.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.R;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.InformController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.AppUtil;
import com.talretix.media.utils.KickBackAnimator;
import com.talretix.media.utils.Utily;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareActivity extends Activity {

    /**
     * Set to this in onCreate; used as the Context for toasts, dialogs, sharing and app-store
     * intents, and finished by the exit animation.
     */
    private Activity context;

    /**
     * Read once from the intent; its title, shareUrl, bizType and bizRid feed sharing and
     * reporting.
     */
    private NewsInfo newsInfo;
    @InjectView(R.id.linear_close)
    LinearLayout linearClose;
    @InjectView(R.id.relative_pop_view)
    RelativeLayout relativePopView;
    @InjectView(R.id.ll_layoutButtons1)
    LinearLayout layoutButtons1;
    @InjectView(R.id.ll_layoutButtons2)
    LinearLayout layoutButtons2;
    @InjectView(R.id.rl_layoutButtons)
    RelativeLayout rl_layoutButtons;

    /**
     * Posts the staggered per-child animation steps on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Confirmation dialog for reporting; inform's callbacks dismiss it, so it is shown before
     * inform can run.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_windown_view);
        // Injection must follow setContentView, because it looks views up in the inflated layout.
        // It must also precede showEnterAnimations, which uses the injected rows.
        ButterKnife.inject(this);
        context = this;
        newsInfo = (NewsInfo) getIntent().getSerializableExtra("newsInfo");
        showEnterAnimations();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can complete the platform's flow and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tapping close or the pop-up background plays the exit animation rather than finishing at
     * once.
     */
    @OnClick({R.id.linear_close, R.id.relative_pop_view, R.id.linear_qq_friend,R.id.linear_qq_kj, R.id.linear_wx_friend,
            R.id.linear_pyq, R.id.linear_sina, R.id.linear_inform})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_pop_view:
                showExitAnimations();
                break;
            case R.id.linear_close:
                showExitAnimations();
                break;
            case R.id.linear_inform:
                // The confirming button runs listener, which reports the current news item; the
                // other button is handled inside Utily.dialogCommon.
                dialog = Utily.dialogCommon(context, "确定要举报该内容吗？", "再考虑一下", "确定", listener);
                break;
            case R.id.linear_qq_friend:
                // Each of these platform buttons first checks for an installed package. Two
                // platforms share each checked package, so both buttons of a pair fall back to the
                // same app-store intent.
                if (AppUtil.checkApkExist(context, "com.tencent.mobileqq"))
                    shareAction(SHARE_MEDIA.QQ);
                else
                    goDownloadApp("com.tencent.mobileqq");
                break;
            case R.id.linear_qq_kj:
                if (AppUtil.checkApkExist(context, "com.tencent.mobileqq"))
                    shareAction(SHARE_MEDIA.QZONE);
                else
                    goDownloadApp("com.tencent.mobileqq");
                break;
            case R.id.linear_wx_friend:
                if (AppUtil.checkApkExist(context, "com.tencent.mm"))
                    shareAction(SHARE_MEDIA.WEIXIN);
                else
                    goDownloadApp("com.tencent.mm");
                break;
            case R.id.linear_pyq:
                if (AppUtil.checkApkExist(context, "com.tencent.mm"))
                    shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                else
                    goDownloadApp("com.tencent.mm");
                break;
            case R.id.linear_sina:
                // SINA is shared without any install check.
                shareAction(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inform(newsInfo.bizType, newsInfo.bizRid, "举报");
        }
    };

    /**
     * Builds the share from the bundled share logo and the news item. For SINA, the URL is
     * appended straight after the title inside the text with no separator. Every other platform
     * gets the title, the text and a separate target URL.
     */
    private void shareAction(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(ShareActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo));
        if (share_media == SHARE_MEDIA.SINA){
            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener).withText(newsInfo.title+newsInfo.shareUrl).withMedia(image).share();
        }else {
            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener).withTitle(newsInfo.title)
                    .withText(newsInfo.title).withMedia(image).withTargetUrl(newsInfo.shareUrl).share();
        }
    }

    /**
     * Only a successful share closes the panel; an error or a cancel shows a toast and leaves the
     * panel open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Gets an intent for the package from AppUtil and starts it only when AppUtil.judge returns
     * false for that intent.
     */
    private void goDownloadApp(String marketName) {
        Intent intent = AppUtil.getIntent(context, marketName);
        AppUtil.judge(context, intent);
        boolean judge = AppUtil.judge(context, intent);
        if (!judge) {
            context.startActivity(intent);
        }
    }

    /**
     * The slide distance is 42.5% of Utily.getHeight, truncated: a height of 1920 gives (int)
     * 816.0 = 816 pixels.
     */
    private int getDistance() {
        return (int) (0.425 * Utily.getHeight(this));
    }

    public void showEnterAnimations() {
        showAnimation(layoutButtons1);
        showAnimation(layoutButtons2);
        showXEnterAnimation();
    }

    /**
     * layoutButtons2 is passed type 2 and layoutButtons1 type 1; only type 1 can finish the
     * activity.
     */
    public void showExitAnimations() {
        closeAnimation(layoutButtons2, 2);
        closeAnimation(layoutButtons1, 1);
        showXExitAnimation();
    }

    private void showXEnterAnimation() {
        // On enter, the close icon rotates from 45 to 0 degrees over 200 ms; the exit turns it
        // back to 45.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(linearClose, "rotation", new float[]{45.0f, 0.0f});
        rotation.setDuration(200);
        rotation.start();
    }

    private void showXExitAnimation() {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(linearClose, "rotation", new float[]{0.0f, 45.0f});
        rotation.setDuration(200);
        rotation.start();
    }

    /**
     * Hides every child, then reveals each one after i * 50 ms. Each child fades its alpha from 0
     * to 1 and slides from getDistance up to 0 over 400 ms. With four children, the starts are at
     * 0, 50, 100 and 150 ms.
     */
    private void showAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // Hidden at once so that children still waiting for their delay don't appear in their
            // final place.
            child.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(child, "alpha", new float[]{0.0f, 1.0f});
                    alpha.setDuration(400);
                    ValueAnimator transY = ObjectAnimator.ofFloat(child, "translationY", new float[]{(float) getDistance(), 0.0f});
                    transY.setDuration(400);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(200);
                    // The slide uses KickBackAnimator as its evaluator, so the path between the
                    // start and end values comes from that class.
                    transY.setEvaluator(kickAnimator);
                    transY.start();
                    alpha.start();
                }
            }, i * 50);
        }
    }

    /**
     * Runs the enter order in reverse: child i starts after (count - i - 1) * 50 ms. With four
     * children, child 3 leaves at 0 ms and child 0 at 150 ms. Each child slides down by
     * getDistance over 300 ms and is hidden when its slide ends.
     */
    private void closeAnimation(final ViewGroup layout, final int type) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // A final copy of i, captured by the end callback to recognise child 0.
            final int j = i;
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator transY = ObjectAnimator.ofFloat(child, "translationY", new float[]{0.0f, (float) getDistance()});
                    transY.setDuration(300);
                    transY.start();
                    transY.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                            // Child 0 of the type 1 row starts last in that row, so its end, 300
                            // ms after its delay, closes the activity.
                            if (type == 1 && j == 0) {
                                context.finish();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            }, (layout.getChildCount() - i - 1) * 50);
        }
    }

    /**
     * Returns the bitmap held by a BitmapDrawable. A NinePatchDrawable is drawn at its intrinsic
     * size into a new bitmap, which is RGB_565 when the drawable is opaque and ARGB_8888
     * otherwise. Any other drawable type gives null.
     */
    Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down plays the exit animation and returns true to consume the key; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitAnimations();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 举报
     */
    private void inform(int bizType, String bizRid, String remark) {
        // Sends the report with bizType, bizRid and remark, and dismisses the confirmation dialog
        // on either reply. The activity finishes only when the response flag is "success". A
        // failed request closes the dialog without a toast.
        InformController informController = new InformController(bizType, bizRid, remark, new UiDisplayListener<String>() {
            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {
                dialog.dismiss();
                if (data.flag.equals("success")) {
                    Toast.makeText(context, "举报成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(context, "举报失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                dialog.dismiss();
            }
        });
        informController.loadDetails();
    }
}
