/*
 * Shows a pick list of bill categories for BillDetailsActivity and writes the choice into that
 * activity's static state. The label set depends on the activity's static bigType: five labels
 * when it is 1, three otherwise. The adapter and the last bigType are kept in static fields so a
 * reopened list can restore the previous highlight. After layout the list's height is set to the
 * sum of its rows, and a tap on a new row updates the activity, redraws the highlight and closes
 * the fragment.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.BillDetailsActivity;
import com.talretix.media.view.ResizeListView;

public class BillDetailsFragment extends BaseFragment {

    @InjectView(R.id.type_list)
    ResizeListView type_list;

    /**
     * Static so the previously selected row survives into the next instance of this fragment.
     */
    public static TypeAdapter adapter;
    public static int oldBigType;

    String[] type1 = {"全部", "充值", "消费", "提现", "收益"};
    String[] type2 = {"全部", "消费", "获得"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_bill_details, container, false);
        ButterKnife.inject(this, contentView);
        // Keeps the old selection only if bigType is unchanged: e.g. bigType 1 with row 3 chosen
        // restores 3, while a switch to bigType 2 resets to 0.
        int selected = (oldBigType == BillDetailsActivity.bigType && adapter != null) ? adapter.old : 0;
        adapter = new TypeAdapter();
        adapter.old = selected;
        oldBigType = BillDetailsActivity.bigType;
        type_list.setAdapter(adapter);
        // Must follow setAdapter, because the height is computed from the adapter's rows.
        setPullLvHeight(type_list);
        type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the already-selected row does nothing and leaves the fragment open.
                if (position == adapter.old) return;
                // The static state is written before changeType so the activity reads the new type
                // when it reloads.
                BillDetailsActivity.isLastData = false;
                BillDetailsActivity.type = position;
                ((BillDetailsActivity) getActivity()).changeType();
                adapter.selectItem(position);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        return contentView;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Sizes the list to show every row at once: e.g. five rows of 40 px each with a 1 px divider
     * gives 200 + 4 × 1 = 204 px.
     */
    private void setPullLvHeight(ListView pull) {
        int totalHeight = 0;
        Adapter adapter = pull.getAdapter();
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, pull);
            // Measuring with 0 for both specs asks each row for its natural, unconstrained size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = pull.getLayoutParams();
        params.height = totalHeight
                + (pull.getDividerHeight() * (pull.getCount() - 1));
        pull.setLayoutParams(params);
    }

    public class TypeAdapter extends BaseAdapter {

        private LayoutInflater lf = LayoutInflater.from(getActivity());
        private String[] type;
        public int old;

        public void selectItem(int position) {
            old = position;
            notifyDataSetChanged();
        }

        public TypeAdapter() {
            // Chosen once when the adapter is built; a later change to bigType needs a new
            // adapter.
            type = BillDetailsActivity.bigType == 1 ? type1 : type2;
        }

        @Override
        public Object getItem(int i) {
            return type[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            return type.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = null;
            if (convertView == null) {
                convertView = lf.inflate(R.layout.list_bill_details_type, parent, false);
                view = (TextView) convertView.findViewById(R.id.type_text);
                convertView.setTag(view);
            } else view = (TextView) convertView.getTag();

            view.setText(type[position]);
            // The selected row is drawn in red and every other row in the primary text color;
            // selectItem moves this mark.
            if (old == position) {
                view.setTextColor(getResources().getColor(R.color.red));
            } else {
                view.setTextColor(getResources().getColor(R.color.primary_text_color));
            }
            return convertView;
        }

    }


}
