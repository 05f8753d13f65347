/*
 * Handles a tap on a subject. If its name differs from the cached one, the name and ID are stored
 * in ACache. The tap is then routed by the host SelectGradeSubjectActivity's from value.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;

class GradeSubjectItemClickListener implements AdapterView.OnItemClickListener {

    final GradeAndSujectFragment fragment;

    GradeSubjectItemClickListener(GradeAndSujectFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 去存储学科
        if (!this.fragment.subjectList.get(position).getSubject().equals(ACache.get(this.fragment.getActivity()).getAsString("xuekeName"))) {
            // A subject change also removes the cached "shitilan" entry; tapping the already
            // cached subject leaves all three keys as they were.
            ACache.get(this.fragment.getActivity()).put("xuekeName",this.fragment.subjectList.get(position).getSubject());
            ACache.get(this.fragment.getActivity()).put("xuekeId",this.fragment.subjectList.get(position).getID());
            ACache.get(this.fragment.getActivity()).remove("shitilan");
        }

        Intent intent;
        // A switch on a String throws NullPointerException when from is null; any other value
        // matches no case, so only the cache is updated.
        switch (((SelectGradeSubjectActivity) this.fragment.getActivity()).from){
            // The caller started this screen for a result: the two extras go back with RESULT_OK
            // and this activity finishes.
            case "SetFilterActivity":
                intent=new Intent();
                intent.putExtra("gradeSubjectDisplayName",this.fragment.subjectList.get(position).getSubject());
                intent.putExtra("GradeSubjectId",this.fragment.subjectList.get(position).getID());
                this.fragment.getActivity().setResult(this.fragment.getActivity().RESULT_OK,intent);
                this.fragment.getActivity().finish();
                LogUtils.e("dev", "班级名称:" + this.fragment.subjectList.get(position).getSubject() + ",班级ID:" + this.fragment.subjectList.get(position).getID());
                break;
            // Here the choice is forwarded to a new SetFilterActivity without finishing this
            // screen, so it stays on the back stack.
            case "MainActivity":
                intent=new Intent(this.fragment.getActivity(),SetFilterActivity.class);
                intent.putExtra("gradeSubjectDisplayName",this.fragment.subjectList.get(position).getSubject());
                intent.putExtra("GradeSubjectId",this.fragment.subjectList.get(position).getID());
                this.fragment.startActivity(intent);
                break;
        }

    }

}
