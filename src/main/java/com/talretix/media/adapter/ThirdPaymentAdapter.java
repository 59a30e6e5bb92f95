/*
 * Lists PayFirmBean.PartnersBean entries as radio-style rows that show each partner's name and a
 * text built from its redPacket value. The checked state lives in each bean's isCheck flag, not in
 * the views. setCheck rewrites those flags and redraws, and getView copies them onto the recycled
 * radio buttons.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.PayFirmBean;

import java.util.ArrayList;

public class ThirdPaymentAdapter extends MeetBaseAdapter<PayFirmBean.PartnersBean> {
    private ArrayList<PayFirmBean.PartnersBean> myList;


    public ThirdPaymentAdapter(Context context, ArrayList<PayFirmBean.PartnersBean> datas) {
        super(datas, context);
        myList = datas;

    }

    /**
     * Sets isCheck to true on every entry whose name equals p's name and to false on all others,
     * then redraws. Entries sharing a name are all checked.
     */
    public void setCheck(PayFirmBean.PartnersBean p) {
        for (PayFirmBean.PartnersBean mp : myList) {
            if (p.name.equals(mp.name)) {
                mp.isCheck = true;
            } else {
                mp.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (converView == null) {
            converView = inflater.inflate(R.layout.thred_pay_item_view,
                    viewGroup, false);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }


        PayFirmBean.PartnersBean partnersBean = (PayFirmBean.PartnersBean) getItem(position);


        holder.txt_thred_pay_name.setText(partnersBean.name);
        // Built by string concatenation. Example: name "X" with redPacket 5 gives the fixed
        // prefix, then "X5", then the fixed suffix.
        holder.txt_thred_content.setText("获得" + partnersBean.name +
                partnersBean.redPacket + "元红包");
        // Always written from the bean, so a recycled row never keeps another item's checked
        // state.
        holder.radio_bot.setChecked(partnersBean.isCheck);


        return converView;
    }


    static class ViewHolder {
        @InjectView(R.id.radio_bot)
        RadioButton radio_bot;
        @InjectView(R.id.txt_thred_pay_name)
        TextView txt_thred_pay_name;
        @InjectView(R.id.txt_thred_content)
        TextView txt_thred_content;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
