/*
 * Shows video detail views from fragment_video_play_details using the platform
 * android.app.Fragment. The views are bound with ButterKnife in onCreateView and cleared in
 * onDestroyView. A click on the title row, wired through the injector, attaches a fade-in
 * animation to the linearJuqingjianjie container. A VideoPlayDetailsListener can be stored through
 * its setter.
 */
package com.talretix.media.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.R;
import com.talretix.media.callback_listener.VideoPlayDetailsListener;

/**
 * 描述：这是视频播放的一个简介的界面展示
 */
public class VideoPlayDetailsFragment extends Fragment {
    /**
     * Filled by ButterKnife.inject in onCreateView and null again after onDestroyView;
     * dereferencing them outside that window throws.
     */
    @InjectView(R.id.img_video_play_view)
    ImageView imgVideoPlayView;
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.txt_pinfen)
    TextView txtPinfen;
    @InjectView(R.id.img_down_up)
    ImageView imgDownUp;
    @InjectView(R.id.relative_voideo_content_title)
    RelativeLayout relativeVoideoContentTitle;
    @InjectView(R.id.txt_bofangliang)
    TextView txtBofangliang;
    @InjectView(R.id.img_dz_qxz)
    ImageView imgDzQxz;
    @InjectView(R.id.txt_dz_qxz)
    TextView txtDzQxz;
    @InjectView(R.id.txt_dz_number)
    TextView txtDzNumber;
    @InjectView(R.id.linear_zan)
    LinearLayout linearZan;
    @InjectView(R.id.img_cache)
    ImageView imgCache;
    @InjectView(R.id.relative_bofangliang)
    RelativeLayout relativeBofangliang;
    @InjectView(R.id.txt_daoyan)
    TextView txtDaoyan;
    @InjectView(R.id.txt_zhuyan)
    TextView txtZhuyan;
    @InjectView(R.id.txt_nianf)
    TextView txtNianf;
    @InjectView(R.id.txt_diqu)
    TextView txtDiqu;
    @InjectView(R.id.txt_jianjie)
    TextView txtJianjie;
    @InjectView(R.id.linear_juqingjianjie)
    LinearLayout linearJuqingjianjie;
    private VideoPlayDetailsListener videoPlayDetailsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_video_play_details,container,false);
        ButterKnife.inject(this,view);

        return view;
    }

    @OnClick(R.id.relative_voideo_content_title)
    public void onClick(View view){
        // setAnimation attaches the fade-in animation to the container; the click does not change
        // the container's visibility.
        linearJuqingjianjie.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the fragment holds no views.
        ButterKnife.reset(this);
    }
    /**
     * Replaces any listener set before.
     */
    public void setVideoPlayDetailsListener(VideoPlayDetailsListener mvideoPlayListener){
        this.videoPlayDetailsListener=mvideoPlayListener;
    }

}
