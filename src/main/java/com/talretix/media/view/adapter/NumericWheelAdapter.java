/*
 * Maps wheel indexes to consecutive integers for the wheel views: index i reads as minValue + i.
 */
package com.talretix.media.view.adapter;

import android.content.Context;

/**
 * The numbers minValue..maxValue as wheel items: item 0 is minValue.
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        // Inclusive range: 1..12 gives 12 items; a max below min gives 0.
        return Math.max(0, maxValue - minValue + 1);
    }

    public String getItemText(int index) {
        return String.valueOf(minValue + index);
    }
}
