/*
 * Shows ProvinceBean.Province names in a single-selection list and highlights the selected row.
 * Selection is stored twice, as selectedPos and selectedText. Rows are highlighted by comparing
 * their name with selectedText, not by position, so two provinces with the same name would both
 * highlight. One click listener, built in the constructor, reads the row position from the tapped
 * view's tag. It updates the selection, redraws the list and forwards the position to an optional
 * OnItemClickListener.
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
 * 区域适配器
 */
public class ProvinceListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProvinceBean.Province> mProvinceList;
    /**
     * -1 means nothing selected yet. getSelectedPosition also reports -1 for any index past the
     * list end.
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private OnItemClickListener mOnItemClickListener;

    public ProvinceListAdapter(Context context, List<ProvinceBean.Province> cities) {
        this.mContext = context;
        this.mProvinceList = cities;
        init();
    }

    /**
     * Builds the one listener shared by every row. It works only because getView tags each
     * TextView with its current position before attaching this listener.
     */
    private void init() {
        onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                selectedPos = (Integer) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }
            }
        };
    }

    /**
     * Positions at or past the list size, or a null list, are ignored. Otherwise the index and
     * name are stored and the list redraws. Example: with [A, B], position 1 stores "B" and row 1
     * turns red.
     */
    public void setSelectedPosition(int position) {
        if (mProvinceList == null || position >= mProvinceList.size()){
            return;
        }
        selectedPos = position;
        selectedText = mProvinceList.get(position).getName();
        notifyDataSetChanged();
    }

    /**
     * Same as setSelectedPosition, but without redrawing. The caller must refresh the list itself.
     * selectedPos is stored even when out of range, while selectedText then keeps its old value.
     */
    public void setSelectedPositionNoNotify(int position) {
        selectedPos = position;
        if (mProvinceList != null && position < mProvinceList.size()) {
            selectedText = mProvinceList.get(position).getName();
        }
    }

    /**
     * Linear search by id. It returns 0 when no id matches, which cannot be told apart from a
     * match on the first row.
     */
    public int getPositionById(String id) {
        int position = 0;
        for (int i = 0; i < mProvinceList.size(); i++) {
            if (mProvinceList.get(i).getId().equals(id)) {
                position = i;
                break;
            }
        }
        return position;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public int getSelectedPosition() {
        if (mProvinceList == null || selectedPos >= mProvinceList.size()) {
            return -1;
        }
        return selectedPos;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtArea;
        // The row's tag holds the TextView directly, so a recycled row skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_choose_area_left, parent, false);
            txtArea = (TextView) convertView.findViewById(R.id.txtArea);
            convertView.setTag(txtArea);
        }
        else {
            txtArea = (TextView) convertView.getTag();
        }

        // The current position is stored on the TextView, where the shared click listener reads it
        // back. It is rewritten on every bind because recycled rows change position.
        txtArea.setTag(position);

        String text = "";
        if (mProvinceList != null && position < mProvinceList.size()) {
            text = mProvinceList.get(position).getName();
        }

        txtArea.setText(text);

        // Highlighting matches by name. A row whose name equals selectedText gets the left-border
        // background and red text, and the rest get the right-border background and grey text.
        if (selectedText != null && selectedText.equals(text)) {
            txtArea.setBackgroundResource(R.drawable.shape_left_border_bg);
            txtArea.setTextColor(mContext.getResources().getColor(R.color.red));

        } else {
            txtArea.setBackgroundResource(R.drawable.shape_right_border_bg);
            txtArea.setTextColor(Color.parseColor("#666666"));
        }

        txtArea.setOnClickListener(onClickListener);

        return convertView;
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public int getCount() {
        return mProvinceList.size();
    }

    @Override
    public Object getItem(int i) {
        return mProvinceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Assigned by init() in the constructor, before any row is bound.
     */
    private View.OnClickListener onClickListener;

    class ViewHolder {
        TextView txtArea;
    }
}
