/*
 * Shows one media detail page in a WebView, with an animated progress indicator that stays up
 * until the page finishes loading. The page address comes from the linkUrl extra when it is
 * non-empty, and otherwise from the server base plus the mediaId extra. Back, whether from the
 * left title button or the back key, goes through onBackPressed, which finishes the activity with
 * a slide animation.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.GifView;
import com.talretix.media.view.ProgressWebView;

import de.greenrobot.event.EventBus;

public class DetailsWebActivity extends BaseActivity {

    @InjectView(R.id.web_view)
    ProgressWebView webView;

    @InjectView(R.id.gif_refresh)
    GifView gifRefresh;

    @InjectView(R.id.load_progress)
    LinearLayout loadProgress;

    /**
     * Built once when the class loads. The base comes from the media.server system property,
     * falling back to a fixed host, and initView appends the mediaId to it.
     */
    private static String URL_ROST = System.getProperty("media.server", "http://203.0.113.10:11080") + "/uc/appOwnMedia/getMediaDetail.htm?mediaId=";
    private int mediaId;
    private String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_web);
        ButterKnife.inject(this);
        setMidTxt(getResources().getString(R.string.geren_details));
        showLeftImg();
        setNeedBackGesture(true);
        // Defaults to 0 when the extra is absent, and is used only when linkUrl is empty.
        this.mediaId = getIntent().getIntExtra("mediaId", 0);
        this.linkUrl = getIntent().getStringExtra("linkUrl");

        // 开启动态效果
        Utily.showProgress(loadProgress, gifRefresh);

        initView();
    }

    private void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // webview的下载监听器
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String arg0, String arg1, String arg2,
                                        String arg3, long arg4) {
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // 关闭动态效果
            @Override
            public void onPageFinished(WebView view, String url) {
                Utily.dissProgress(loadProgress, gifRefresh);
                webView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }
        });
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(linkUrl))
            webView.loadUrl(linkUrl);
        else
            webView.loadUrl(URL_ROST + mediaId);
    }

    @Override
    protected void onClickLeftBtn() {
        onBackPressed();
    }

    @Override
    protected void onClickRigthBtn() {

    }

    @Override
    protected void goMorecommentActivity() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Unregisters this activity from the default EventBus as it leaves.
        EventBus.getDefault().unregister(this);
        overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it always runs this class's onBackPressed; other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
