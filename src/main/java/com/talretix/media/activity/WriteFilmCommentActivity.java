/*
 * Screen for writing a film comment: onCreate sets the layout, binds views, sets up the title bar
 * and loads films into a horizontal strip of tappable cards. Tapping a card stores its filmId,
 * hides the strip and shows the rating section. The title bar's right button submits the title,
 * content and star rating through SaveMovieCommController. The friend text opens AddLabelActivity
 * with the same filmId, so filmId is the state shared by the card click, the label screen and the
 * save request.
 */
package com.talretix.media.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.CommMovie;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.ReviewMovieListController;
import com.talretix.media.controller.SaveMovieCommController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.RichEditText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class WriteFilmCommentActivity extends BaseActivity {
    @InjectView(R.id.edit_title)
    EditText editTitle;
    @InjectView(R.id.edit_content)
    RichEditText editContent;
    @InjectView(R.id.id_gallery)
    LinearLayout idGallery;
    /**
     * Map reused for each launch of the label screen; it is cleared before reuse so it holds only
     * the "filmid" entry.
     */
    private HashMap<String, Integer> param;
    /**
     * Must be set before initView, because initMovieList inflates each film card with it.
     */
    private LayoutInflater mInflater;
    @InjectView(R.id.movie_comment_film_tv)
    TextView movieCommentFilmTv;
    @InjectView(R.id.comment_score_rating)
    RatingBar commentScoreRating;
    String contentTxt;// 文章内容
    float score;// 评分
    String priceId;// 定价
    /**
     * Stays 0 until a film card is tapped; both onClick and SaveMovieComm send whatever value it
     * holds.
     */
    private int filmId;
    String title;// 文章标题
    int commentFilmId;// 评论电影id
    String oper;
    @InjectView(R.id.linear_comment_pingfeng)
    LinearLayout linearCommentPingfeng;
    @InjectView(R.id.txt_xuanze_movie)
    TextView txt_xuanze_movie;
    @InjectView(R.id.horizon_linear)
    HorizontalScrollView horizonLinear;
    @InjectView(R.id.txt_rating_number)
    TextView txtRatingNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_film_comment);
        // Injection has to follow setContentView so the required views can be found, and it has to
        // precede initView, which uses the injected fields.
        ButterKnife.inject(this);
        showLeftImg();
        setMidTxt(getResources().getString(R.string.add_comment));
        setShowRightTxt(getResources().getString(R.string.add_go));
        mInflater = LayoutInflater.from(this);
        initView();
    }

    @InjectView(R.id.txt_firend_img)
    TextView txt_firend_img;

    private void initView() {
        commentScoreRating.setMax(10);
        commentScoreRating
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                            float rating, boolean fromUser) {
                        // The label shows twice the star value, with a floor of "1". A rating of 0
                        // shows "1"; a rating of 4.5 shows "9.0", because concatenating a float
                        // keeps the decimal.
                        if (rating * 2 < 1) {
                            txtRatingNumber.setText("1");
                        } else {
                            txtRatingNumber.setText(rating * 2 + "");
                        }
                    }
                });
        txtRatingNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txt_xuanze_movie.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Fills the film strip that a card tap later hides.
        loadMovieList();
    }

    /**
     * 加载电影列表
     */
    private void loadMovieList() {
        ReviewMovieListController reviewmovie = new ReviewMovieListController(
                new UiDisplayListener<ArrayList<CommMovie>>() {
                    @Override
                    public void onSuccessDisplay(
                            ApiResponse<ArrayList<CommMovie>> data) {
                        // A null response or an empty list leaves the strip empty, and a failed
                        // load is ignored without a message.
                        if (data != null) {
                            if (data.info != null && data.info.size() > 0) {
                                initMovieList(data.info);
                            }
                        }
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                    }
                });
        reviewmovie.loadList();
    }

    /**
     * 初始化电影列表
     */
    private void initMovieList(ArrayList<CommMovie> myList) {
        ArrayList<CommMovie> commList = myList;
        if (commList != null && commList.size() > 0) {
            for (int i = 0; i < commList.size(); i++) {
                CommMovie comm = commList.get(i);
                // attachToRoot is false so each card is returned unattached, configured, and only
                // then added to the gallery.
                View view = mInflater.inflate(R.layout.add_comment_movie_view,
                        idGallery, false);
                ImageView img = (ImageView) view
                        .findViewById(R.id.img_movie_bg);
                TextView txt = (TextView) view.findViewById(R.id.txt_movie_name);
                // With no image path the card keeps the image from its layout, and with no title
                // the name text is left as inflated.
                if (!TextUtils.isEmpty(comm.imgPath)) {
                    ImageLoader.getInstance().displayImage(comm.imgPath, img,
                            ImageOptions.getListOptions());
                }
                if (!TextUtils.isEmpty(comm.title)) {
                    txt.setText(comm.title);
                }
                txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Each card gets its own listener holding that card's film, so the tap knows which
                // film was chosen.
                view.setOnClickListener(new MyJonionClick(commList.get(i)));
                idGallery.addView(view);
            }
        }
    }

    /**
     * 评论电影
     */
    class MyJonionClick implements View.OnClickListener {

        private CommMovie commovie;

        public MyJonionClick(CommMovie commovie) {
            super();
            this.commovie = commovie;
        }

        /**
         * Switches from choosing a film to rating it, and overwrites filmId with the tapped film's
         * id.
         */
        @Override
        public void onClick(View v) {
            linearCommentPingfeng.setVisibility(View.VISIBLE);
            horizonLinear.setVisibility(View.GONE);
            movieCommentFilmTv.setText(commovie.title);
            movieCommentFilmTv.setTypeface(Typeface
                    .defaultFromStyle(Typeface.BOLD));
            filmId = commovie.filmId;
        }

    }

    @OnClick(R.id.txt_firend_img)
    public void onClick(View view) {
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        // If no card has been tapped yet, this passes filmId 0.
        param.put("filmid", filmId);
        Utily.go2Activity(this, AddLabelActivity.class, param, null);
    }

    private void submitCooment() {
        // Submitting needs a non-empty title; with an empty title nothing is sent and no message
        // is shown. The content may be empty.
        if (!TextUtils.isEmpty(editTitle.getText().toString())) {
            title = editTitle.getText().toString();
            contentTxt = editContent.getText().toString();
            // This sends the raw star value, not the doubled label: 4.5 stars sends 4.5 while the
            // screen shows "9.0".
            score = commentScoreRating.getRating();
            SaveMovieComm();
        }
    }

    /**
     * 保存电影评论
     */
    private void SaveMovieComm() {
        // "add" is the operation string passed first to the controller.
        SaveMovieCommController savemovie = new SaveMovieCommController("add",
                title, contentTxt, filmId, score, priceId, commentFilmId,
                new UiDisplayListener<String>() {

                    @Override
                    public void onSuccessDisplay(ApiResponse<String> data) {
                        // A success toast needs both a non-null info and a flag equal to
                        // "success"; any other reply shows the failure toast.
                        if (data.info != null && data.flag.equals("success")) {
                            Toast.makeText(WriteFilmCommentActivity.this,
                                    "发布成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WriteFilmCommentActivity.this, "发布失败!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        Toast.makeText(WriteFilmCommentActivity.this, "发布失败!",
                                Toast.LENGTH_SHORT).show();
                    }
                });
        savemovie.saveComm();
    }

    @Override
    protected void onClickLeftBtn() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // After the base handling, the right text is hidden, the activity finishes and the
        // slide-right animation replaces the default exit animation.
        super.onBackPressed();
        hideRightText();
        finish();
        overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only a back key down goes to onBackPressed and is marked handled; every other key goes
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onClickRigthBtn() {
        // The right title-bar text is the submit button.
        submitCooment();
    }

    @Override
    protected void goMorecommentActivity() {

    }
}
