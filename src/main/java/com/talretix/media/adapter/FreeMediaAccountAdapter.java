package com.talretix.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.media.R;
import com.talretix.media.bean.FreeMediaArticle;

import java.util.List;

/**
 * Rows of the user's self-media articles in a SwipeListView: image, title and review status, with
 * a delete button behind the row reported through FreemediaCallBackListener. The list passed in is
 * the one shown, so callers may change it and then call notifyDataSetChanged.
 */
public class FreeMediaAccountAdapter extends MeetBaseAdapter<FreeMediaArticle> {

    private FreemediaCallBackListener listener;

    public FreeMediaAccountAdapter(List<FreeMediaArticle> datas, Context context) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FreeMediaArticle article = (FreeMediaArticle) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_freemedia_account, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, so a recycled row deletes the article it now shows.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deletePostion(article);
                }
            }
        });
        holder.tvTitle.setText(article.title);
        // passTime carries the review status: "1" passed, "0" pending, "-1" rejected.
        if ("1".equals(article.passTime)) {
            holder.tvStatus.setText(R.string.view_status_passed);
        } else if ("0".equals(article.passTime)) {
            holder.tvStatus.setText(R.string.view_status_pending);
        } else if ("-1".equals(article.passTime)) {
            holder.tvStatus.setText(R.string.view_status_rejected);
        } else {
            holder.tvStatus.setText("");
        }
        imageLoader.displayImage(article.imgPath, holder.ivImg, options);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvStatus;
        Button btnDelete;

        ViewHolder(View view) {
            ivImg = (ImageView) view.findViewById(R.id.iv_freemedia_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_freemedia_title);
            tvStatus = (TextView) view.findViewById(R.id.tv_freemedia_status);
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
        }
    }

    public interface FreemediaCallBackListener {
        void deletePostion(FreeMediaArticle item);
    }

    public void setFreemediaCallBackListener(FreemediaCallBackListener listener) {
        this.listener = listener;
    }
}
