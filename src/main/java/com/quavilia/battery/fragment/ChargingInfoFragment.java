/*
 * Inflates an empty layout and nothing more, so the page holds no views or state of its own.
 */
package com.quavilia.battery.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavilia.battery.R;

/**
 * Left page of FastChargingActivity; swiping to it closes the screen.
 */
public class ChargingInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
