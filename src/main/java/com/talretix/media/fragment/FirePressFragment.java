/*
 * Inflates the tab's layout and wires its single button to ask the host to leave this tab. The
 * host must be MainActivity, because getActivity is cast to it on each click.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.media.MainActivity;
import com.talretix.media.R;

/**
 * 火票务 tab. Its button leads back to the first tab through MainActivity.fireTicketGoBack.
 */
public class FirePressFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fire_press, container, false);
        view.findViewById(R.id.btn_fire_press_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).fireTicketGoBack();
            }
        });
        return view;
    }
}
