/*
 * Lists the user's shipping addresses, animating each position the first time it is drawn and
 * marking the default address. It routes two row actions outward: the delete button reports the
 * address to an AddressCallBackListener, and tapping the row opens AddAddressActivity with that
 * address for editing. refresh replaces the backing list and resets the animation record, and
 * deleteSuccess removes one entry and returns how many remain. The context must be an Activity,
 * because the constructor casts it and the edit screen is started from it.
 */
package com.talretix.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.activity.AddAddressActivity;
import com.talretix.media.bean.UserInfo;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.Utily;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的地址列表adapter
 */
public class MyAddressAdapter extends MeetBaseAdapter {
    private AddressCallBackListener listener;
    private Activity activity;
    private Animation animation;
    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    private Context context;
    private List<UserInfo.Address> myList;
    private Map<Integer, Boolean> isFrist;//记录该view是否是第一次加载 ，true表示第一次加载 显示 动画  false 表示不是第一次加载 不显示 动画

    public MyAddressAdapter(List<UserInfo.Address> datas, Context context) {
        super(datas, context);
        this.context = context;
        myList = datas;
        activity = (Activity) context;
        mScreenWidth = Utily.getWindowsWidth(activity);
        // The item width is the value from Utily.getWindowsWidth divided by three, in integer
        // division; for example, 1080 gives 360.
        mItemWidth = mScreenWidth / 3;
        animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
        isFrist = new HashMap<Integer, Boolean>();
        options = ImageOptions.getListOptions();
    }

    /**
     * Removes the item from the list returned by returnDatas, redraws, and returns the remaining
     * size, so the caller can react when it reaches zero. Passing an address that is not in the
     * list leaves the count unchanged.
     */
    public int deleteSuccess(UserInfo.Address item) {
        returnDatas().remove(item);
        notifyDataSetChanged();
        return returnDatas().size();
    }

    public void refresh(List<UserInfo.Address> list) {
        // Clearing isFrist makes every position animate again once the new data is drawn.
        isFrist.clear();
        myList.clear();
        myList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final UserInfo.Address userAddr = (UserInfo.Address) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_swipelistview,
                    viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A position with no entry, or one still marked true, plays the animation once and is then
        // marked false. Because the map is keyed by position, scrolling back to that slot does not
        // replay it, even if a different address now sits there.
        if (isFrist.get(position) == null || isFrist.get(position)) {
            convertView.startAnimation(animation);
            isFrist.put(position, false);
        }
        // Both click listeners are reassigned on every call, so a recycled row acts on its current
        // address, captured as the final userAddr.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deletePostion(userAddr);
            }
        });
        viewHolder.consignee_name_tv.setText(userAddr.reciverName);
        viewHolder.consignee_phone_tv.setText(userAddr.reciverMobile);
        // Only an isFirst value of exactly "1" counts as the default. That address gets the red
        // [默认] tag through Html.fromHtml, while others show area name and address as plain text.
        if ("1".equals(userAddr.isFirst)) {
            viewHolder.address_item_tv.setText(Html.fromHtml("<font color='red'>[默认]</font>" + userAddr.areaName + userAddr.address));
        } else {
            viewHolder.address_item_tv.setText(userAddr.areaName + userAddr.address);
        }
        viewHolder.address_item_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent modify = new Intent(activity, AddAddressActivity.class);
                modify.putExtra("modify_address", userAddr);
                activity.startActivity(modify);
            }
        });
        return convertView;
    }

    public void setAddressCallBackListener(AddressCallBackListener listener) {
        this.listener = listener;
    }

    public interface AddressCallBackListener {
        void deletePostion(UserInfo.Address userAddr);
    }

    static class ViewHolder {

        @InjectView(R.id.tv_time)
        TextView tvTime;

        @InjectView(R.id.consignee_name_tv)
        TextView consignee_name_tv;

        @InjectView(R.id.consignee_phone_tv)
        TextView consignee_phone_tv;

        @InjectView(R.id.address_item_tv)
        TextView address_item_tv;

        @InjectView(R.id.btn_delete)
        Button btnDelete;

        @InjectView(R.id.address_item_linear)
        LinearLayout address_item_linear;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
