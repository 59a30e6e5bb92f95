/*
 * Lists FreeMediaField entries, showing each one's name in a single TextView row. The TextView
 * itself serves as the row's tag, so a recycled row skips the findViewById lookup.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.media.R;
import com.talretix.media.bean.FreeMediaField;

import java.util.List;

public class FreeMediaFieldAdapter extends BaseAdapter {
    private List<FreeMediaField> freeMediaFields;
    private Context context;

    public FreeMediaFieldAdapter(List<FreeMediaField> freeMediaFields, Context context) {
        this.freeMediaFields = freeMediaFields;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The size is read on each call, so list changes show once the adapter is told to redraw.
        return freeMediaFields.size();
    }

    @Override
    public Object getItem(int position) {
        return freeMediaFields.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        FreeMediaField field = (FreeMediaField) getItem(position);
        TextView text;
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(R.layout.item_field_text_view, viewGroup, false);
            // item_field_text_view must contain a TextView with the platform id text1, or the cast
            // or the later setText fails.
            text = (TextView) converView.findViewById(android.R.id.text1);
            converView.setTag(text);
        } else {
            text = (TextView) converView.getTag();
        }

        text.setText(field.name);
        return converView;
    }
}
