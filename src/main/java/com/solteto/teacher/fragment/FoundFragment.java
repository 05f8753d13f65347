/*
 * Builds the discover tab. onCreateView inflates the layout, and init registers this fragment as
 * click listener on five text entries. onClick then routes by view id to the peer showcase, usage
 * guide or service content screens, or shows a toast for the share-download entry. The activity
 * captured in onAttach starts the peer screen, while the other screens open through ActivityUtils
 * with getActivity().
 */
package com.solteto.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.teacher.activity.PeerShowActivity;
import com.solteto.teacher.found.GuideServiceActivity;
import com.solteto.teacher.found.ServiceContentActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.LogUtils;

public class FoundFragment extends Fragment implements View.OnClickListener {
    
    private TextView shareToFriendView, serviceView,usersGuideView,sameView,shareDownloadView;
    private FragmentTransaction fragmentTransaction;
    /**
     * Set in onAttach and used in onClick only for the peer showcase case.
     */
    private Activity hostActivity;
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
       
        
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        init(view);
        return view;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            
        case R.id.fragment_found_same://同行展示
            
            // Explicit intent naming PeerShowActivity, carrying no extras.
            Intent it = new Intent();
            it.setClass(getActivity(), PeerShowActivity.class);
            hostActivity.startActivity(it);
            
            break;
        
        case R.id.fragment_users_guide://使用指南
            
            ActivityUtils.intentActivity(getActivity(), GuideServiceActivity.class, false);
            break;
         case R.id.fragment_found_service://服务内容

              ActivityUtils.intentActivity(getActivity(), ServiceContentActivity.class, false);
                 break;
        case R.id.fragment_found_shareToFriendDownload:
            // Shows a toast saying sharing is not available yet, and opens nothing.
            LogUtils.showToast(getActivity(), "暂不能共享");
            
            break;

        
        // Ids without a case, including fragment_found_shareToFriend, end here and do nothing.
        default:
            
            break;
        }
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens a transaction on the fragment manager and keeps it in a field. onCreate runs
        // before onCreateView, once per fragment creation.
        fragmentTransaction = getFragmentManager().beginTransaction();
        
    }
    
    /**
     * Expects the inflated fragment_found view. Each id must exist in that layout, or findViewById
     * returns null and setOnClickListener throws.
     */
    public void init(View view) {
        shareToFriendView = (TextView) view.findViewById(R.id.fragment_found_shareToFriend);
        shareToFriendView.setOnClickListener(this);
        
        serviceView = (TextView) view.findViewById(R.id.fragment_found_service);
        serviceView.setOnClickListener(this);
        
        usersGuideView = (TextView) view.findViewById(R.id.fragment_users_guide);
        usersGuideView.setOnClickListener(this);
        
        sameView = (TextView) view.findViewById(R.id.fragment_found_same);
        sameView.setOnClickListener(this);
        
        shareDownloadView = (TextView) view.findViewById(R.id.fragment_found_shareToFriendDownload);
        shareDownloadView.setOnClickListener(this);
    }
}
