/*
 * Adapter for the right-hand area list, showing each area's name in a TextView and keeping the
 * current selection. The listener built in init reads a row's position from its tag, records and
 * repaints the selection, then forwards the click to a ProvinceListAdapter.OnItemClickListener.
 * Selection is drawn by comparing each row's text with selectedText, so every row whose name
 * equals the selected name is highlighted.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.media.R;
import com.talretix.media.bean.ProvinceBean;

import java.util.List;

/**
 * 选择地区的适配器(右侧的列表）
 * 
 */
public class AreaListAdapter extends BaseAdapter {
    private List<ProvinceBean.area> mAreaList;
    private Context mContext;
    private View.OnClickListener onClickListener; // 单击事件
    private ProvinceListAdapter.OnItemClickListener mOnItemClickListener; // 列表Item的单击事件接口
    /**
     * -1 means nothing selected; selectedText starts empty, so no row with a non-empty name
     * matches at first.
     */
    private int selectedPos = -1;
    private String selectedText = "";

    public AreaListAdapter(Context context, List<ProvinceBean.area> mAreaList) {
        this.mContext = context;
        this.mAreaList = mAreaList;

        init();
    }

    public void setmAreaList(List<ProvinceBean.area> mAreaList) {
        this.mAreaList = mAreaList;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAreaList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAreaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtArea;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_choose_area_right, parent, false);
            txtArea = (TextView) convertView.findViewById(R.id.txtArea);
            // The row view's tag holds its TextView, and the TextView's tag holds the position.
            // The position is reset on every bind so a recycled row reports its current position
            // when tapped.
            convertView.setTag(txtArea);
        } else {
            txtArea = (TextView) convertView.getTag();
        }
        txtArea.setTag(position);

        String mString = "";
        if (mAreaList != null && position < mAreaList.size()) {
            mString = mAreaList.get(position).getName();
        }
        txtArea.setText(mString);
        // A matching row only turns red and keeps whatever background it already had; the selector
        // background and grey text are set only on non-matching rows.
        if (selectedText != null && selectedText.equals(mString)) {
            txtArea.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            txtArea.setBackgroundResource(R.drawable.choose_eara_item_selector);
            txtArea.setTextColor(Color.parseColor("#666666"));
        }

        txtArea.setOnClickListener(onClickListener);
        return convertView;
    }

    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer stored in getView.
                selectedPos = (Integer) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }

            }
        };
    }

    /**
     * Positions at or past the list size are ignored, leaving the old selection.
     */
    public void setSelectedPosition(int pos) {
        if (mAreaList != null && pos < mAreaList.size()) {
            selectedPos = pos;
            selectedText = mAreaList.get(pos).getName();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the position even when it is out of range, but updates the name only when it is in
     * range. No redraw happens, so the caller has to refresh the list.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (mAreaList != null && pos < mAreaList.size()) {
            selectedText = mAreaList.get(pos).getName();
        }
    }

    public int getSelectedPosition() {
        // Returns -1 when the list is null or the stored position is past its end.
        return mAreaList != null && selectedPos < mAreaList.size() ? selectedPos
                : -1;
    }

    public void setOnItemClickListener(ProvinceListAdapter.OnItemClickListener l) {
        mOnItemClickListener = l;
    }

}
