/*
 * Registers the fragment with the shared Otto bus on resume and unregisters it on pause, so
 * subclasses receive events only while resumed.
 */
package com.solteto.teacher.fragment;

import com.solteto.teacher.utils.BusHolder;

/**
 * Base class for Otto enabled fragments
 */
public class OttoBaseFragment extends BaseFragment {
    @Override
    public void onResume() {
        super.onResume();
        BusHolder.getBusInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusHolder.getBusInstance().unregister(this);
    }
}
