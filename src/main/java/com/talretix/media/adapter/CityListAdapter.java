/*
 * Adapter for the left-hand city list, showing city names and tracking the selected city by name.
 * The click path matches AreaListAdapter: the tapped row's tag gives the position,
 * setSelectedPosition stores it and repaints, and the listener registered through this class's
 * OnItemClickListener gets the view and position. getPositionByCode maps an area id to the index
 * of the city that contains it.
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

public class CityListAdapter extends BaseAdapter {
    private List<ProvinceBean.city> mCityList;
    private Context mContext;
    private View.OnClickListener onClickListener; // 单击事件
    private OnItemClickListener mOnItemClickListener; // 列表Item的单击事件接口
    /**
     * -1 means nothing selected until a row is tapped or a position is set.
     */
    private int selectedPos = -1;
    private String selectedText = "";

    public CityListAdapter(Context context, List<ProvinceBean.city> cityList) {
        this.mContext = context;
        this.mCityList = cityList;

        init();
    }

    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = (Integer) v.getTag();
                // Updates the selection and repaints before the outside listener runs, so the
                // listener already sees the new selection.
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }

            }
        };
    }

    public void setSelectedPosition(int pos) {
        // Positions at or past the size are ignored.
        if (mCityList != null && pos < mCityList.size()) {
            selectedPos = pos;
            selectedText = mCityList.get(pos).getName();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list but keeps the old selected position and name; a city in the new list with
     * the same name is shown as selected.
     */
    public void setCityList(List<ProvinceBean.city> mCityList) {
        this.mCityList = mCityList;
        notifyDataSetChanged();
    }

    /**
     * Does not repaint; callers must refresh the list after changing it.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (mCityList != null && pos < mCityList.size()) {
            selectedText = mCityList.get(pos).getName();
        }
    }

    /**
     * The labeled break leaves both loops at the first matching area. For cities [A with areas x
     * and y, B with area z], code "z" gives 1. An unknown code gives 0, which is the same as the
     * first city.
     */
    public int getPositionByCode(String areaCode) {
        int position = 0;
        cityLoop:
        for (int i = 0; i < mCityList.size(); i++) {
            List<ProvinceBean.area> areas = mCityList.get(i).getArea();
            for (ProvinceBean.area area : areas) {
                if (area.getId().equals(areaCode)) {
                    position = i;
                    break cityLoop;
                }
            }
        }
        return position;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public int getSelectedPosition() {
        // Returns -1 when the list is null or the stored position is past its end.
        return mCityList != null && selectedPos < mCityList.size() ? selectedPos
                : -1;
    }

    @Override
    public int getCount() {
        return mCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityList.get(position);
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
                    R.layout.list_item_choose_area_left, parent, false);
            txtArea = (TextView) convertView.findViewById(R.id.txtArea);
            convertView.setTag(txtArea);
        } else {
            txtArea = (TextView) convertView.getTag();
        }
        // The position is rebound on every call so recycled rows report the right index when
        // clicked.
        txtArea.setTag(position);

        String mString = "";
        if (mCityList != null && position < mCityList.size()) {
            mString = mCityList.get(position).getName();
        }
        txtArea.setText(mString);
        // Both branches set the background and the text colour, so a recycled row always loses the
        // previous row's highlight: the selected city gets the left-border shape and red text, the
        // others the right-border shape and grey text.
        if (selectedText != null && selectedText.equals(mString)) {
            txtArea.setBackgroundResource(R.drawable.shape_left_border_bg);
            txtArea.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            txtArea.setBackgroundResource(R.drawable.shape_right_border_bg);
            txtArea.setTextColor(Color.parseColor("#666666"));
        }

        txtArea.setOnClickListener(onClickListener);
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped TextView and its list position.
         */
        public void onItemClick(View v, int position);
    }

    class ViewHolder {
        TextView txtArea;
    }
}
