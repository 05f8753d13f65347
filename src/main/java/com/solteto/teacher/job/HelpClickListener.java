package com.solteto.teacher.job;

import android.view.View;

import com.solteto.teacher.activity.BaseWebViewActivity;

/**
 * Click handler that opens the help page through BaseWebViewActivity's webViewShare helper.
 */
class HelpClickListener implements View.OnClickListener {
    JobPlazaFragment fragment;

    HelpClickListener(JobPlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Skipped while the fragment is detached, since there is no activity to start from.
        if(fragment.getActivity()==null){
            return;
        }
        BaseWebViewActivity.webViewShare(fragment.getActivity(), "http://www.homework-service.example/mobile/pageview/help/2", true);
    }
}
