/*
 * Hands an untyped data list and context to MeetBaseAdapter; its getView returns null for every
 * position instead of a row view.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FreeMediaInfoAdapter extends MeetBaseAdapter{

    public FreeMediaInfoAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        return null;
    }
}
