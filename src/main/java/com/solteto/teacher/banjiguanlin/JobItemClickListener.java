/*
 * Opens ClassRoomStudentListActivity for a tapped homework row. It passes the whole JobBean as a
 * Serializable extra, its individual fields as separate extras and the fragment's class id.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.zuoyeguanli.ClassRoomStudentListActivity;
import com.solteto.teacher.zuoyeguanli.JobBean;

import java.io.Serializable;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    final ClassRoomJobListFragment fragment;

    JobItemClickListener(ClassRoomJobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // List positions are one ahead of the jobs index, so position 1 reads jobs.get(0);
        // position 0 would index -1 and throw, so that row must not reach this handler.
        String homeWorkId = ((JobBean) fragment. jobs.get(position - 1)).getId();
        String isPub = ((JobBean) fragment. jobs.get(position - 1)).getIs_pub();
        Intent intent = new Intent(fragment. getActivity(), ClassRoomStudentListActivity.class);
        intent.putExtra("homework", (Serializable) fragment. jobs.get(position - 1));
        intent.putExtra("title", ((JobBean) fragment. jobs.get(position - 1)).getClass_name());
        intent.putExtra("homework_id", homeWorkId);
        intent.putExtra("class_id", fragment. classId);
        // Appending "" turns a null name or submit time into the text "null" instead of a null
        // extra.
        intent.putExtra("name", ((JobBean) fragment. jobs.get(position - 1)).getName() + "");
        intent.putExtra("submit_time", ((JobBean) fragment. jobs.get(position - 1)).getSubmit_time() + "");
        intent.putExtra("is_pub", isPub);
        intent.putExtra("questionurl", ((JobBean) fragment. jobs.get(position - 1)).getQuestion_img_url());
        intent.putExtra("set_type", ((JobBean) fragment. jobs.get(position - 1)).getSet_type());
        intent.putExtra("paperId", ((JobBean) fragment. jobs.get(position - 1)).getPaper_id());
        intent.putExtra("home_id", ((JobBean) fragment. jobs.get(position - 1)).getHome_id());

        // The activity is started from the host activity, not for a result, so this list is not
        // told when the student screen closes.
        fragment.getActivity().startActivity(intent);
    }
}
