/*
 * Shows a list of bank names and reports the tapped bank back to the hosting activity. The bank
 * list comes from the constructor or setBanks and is read live by the inner adapter. onAttach
 * tries to treat the activity as the callback receiver; an item tap sends the chosen bank to it
 * and then pops this fragment off the back stack, as does tapping the viewBank image.
 */
package com.talretix.media.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.bean.WithDrawCashBean;

import java.util.ArrayList;

/**
 *  银行列表Listing
 */
public class BankInfoFragment extends BaseFragment implements View.OnClickListener {


    @InjectView(R.id.viewBank)
    ImageView viewBank;
    @InjectView(R.id.listBank)
    ListView listBank;

    private Context mContext;
    private BankInfoItemListener mListener;
    private ArrayList<WithDrawCashBean.BankInfo> banks;

    public BankInfoFragment() {

    }

    /**
     * Lint's ValidFragment warning is suppressed because this constructor takes arguments; the
     * list it stores is not saved, so a fragment recreated through the empty constructor starts
     * with banks null.
     */
    @SuppressLint("ValidFragment")
    public BankInfoFragment(ArrayList<WithDrawCashBean.BankInfo> banks) {

        this.banks = banks;

    }

    /**
     * The adapter reads this field on every count and row request, so whatever list is set before
     * the list first draws is what appears.
     */
    public void setBanks(ArrayList<WithDrawCashBean.BankInfo> banks) {
        this.banks = banks;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement BankInfoItemListener the cast throws, the exception
        // is ignored and mListener stays null, so taps just close the list.
        try {
            mListener = (BankInfoItemListener) activity;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_bank_list, container, false);
        ButterKnife.inject(this, contentView);
        initView();
        initListener();
        return contentView;
    }

    private void initView() {
        listBank.setAdapter(new BankInfoAdapter());
    }

    private void initListener() {
        viewBank.setOnClickListener(this);
        listBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The callback runs before the pop so the activity has the chosen bank when this
                // fragment leaves.
                if (mListener != null) {
                    mListener.callBackListItem(banks.get(i));
                }
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBank:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
        }
    }


    private class BankInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of failing.
            return banks == null ? 0 : banks.size();
        }

        @Override
        public Object getItem(int i) {
            return banks.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated only when there is no view to reuse, and
            // its holder travels in the view's tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_info, viewGroup, false);
                holder = new ViewHolder();
                holder.txtBankName = (TextView) view.findViewById(R.id.txtBankName);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Guards against an empty or null list; with a reused row and no data, the old text
            // would remain.
            if (banks != null && banks.size() > 0) {
                holder.txtBankName.setText(banks.get(i).bankName);
            }

            return view;
        }

        class ViewHolder {
            TextView txtBankName;
        }
    }


    /**
     * Implemented by the hosting activity to receive the bank picked from the list.
     */
    public interface BankInfoItemListener {


        void callBackListItem(WithDrawCashBean.BankInfo banks);

    }
}
