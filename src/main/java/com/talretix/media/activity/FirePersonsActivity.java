/*
 * A list screen titled with a fixed caption whose right title button opens RecordingActivity. Its
 * adapter produces a fixed number of rows without data, inflating and recycling row views. Each
 * list position plays an entry animation only the first time it is shown.
 */
package com.talretix.media.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 火百姓
 */
public class FirePersonsActivity extends AppCompatActivity {
    @InjectView(R.id.listview_common_)
    ListView listviewCommon;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefresh;
    @InjectView(R.id.tv_mid_title)
    TextView tvMidTitle;
    @InjectView(R.id.tv_right_title)
    TextView tvRightTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firepersons);
        ButterKnife.inject(this);
        // initView and initListener run after injection because both use the bound title views.
        initView();
        initListener();
        listviewCommon.setAdapter(new CommPersonAdapter(this));
    }

    private void initListener() {
        // Starts RecordingActivity with an empty intent and expects no result back.
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirePersonsActivity.this,RecordingActivity.class);
                FirePersonsActivity.this.startActivity(intent);
            }
        });
    }

    private void initView() {
        tvMidTitle.setText("我的火百姓");
        tvRightTitle.setText("上传视频");
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The first back event finishes the screen, and the event still reaches super.
            FirePersonsActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 描述：公用普通列表Adapter
     */
    class CommPersonAdapter extends BaseAdapter {
        /**
         * One Animation, loaded once, is shared by every row.
         */
        private Animation animation;
        /**
         * Maps each position to whether it still needs its entry animation; a missing key counts
         * as not yet shown.
         */
        private Map<Integer, Boolean> isFrist;
        private Context context;

        private int mScreenWidth = 0;
        private int mItemWidth = 0;

        public CommPersonAdapter(Context context) {
            this.context = context;
            animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
            isFrist = new HashMap<>();
        }

        @Override
        public int getCount() {
            // The row count is fixed at 15, and getItem returns null, so rows carry no data.
            return 15;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New row views are inflated without attaching to the parent and tagged with a
            // ViewHolder; recycled views reuse their tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_firepersons_view, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            }
            // Position 3 shown first has no entry, so it animates and stores false; when scrolled
            // back, the check fails and it does not animate. The map is keyed by position, not by
            // view, so recycling does not affect it.
            if (null == isFrist.get(position) || isFrist.get(position)) {
                convertView.startAnimation(animation);
                isFrist.put(position, false);
            }
            return convertView;
        }

        class ViewHolder {

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
