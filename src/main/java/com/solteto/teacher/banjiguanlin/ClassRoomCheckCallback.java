/*
 * Handles the reply listing the teacher's classes before homework is assigned. An empty result
 * list shows a no-classroom dialog whose OK opens ClassRoomActivity. Otherwise it resets the
 * fragment's page to 1 and opens ArrangeHomeWorkActivity preset to the fragment's own class. A
 * reply that arrives after the fragment has been detached is ignored.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.zuoyeguanli.ArrangeHomeWorkActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ClassRoomCheckCallback extends ResponseCallback {
    final ClassRoomJobListFragment fragment;

    ClassRoomCheckCallback(ClassRoomJobListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        // getActivity() is null once the fragment is detached, and then there is no context to
        // start a dialog or activity from.
        if (fragment. getActivity() != null) {
            TeatherAndClassRoomBeanJson classRoomBeanJson = JSON.parseObject(data, TeatherAndClassRoomBeanJson.class);
            if (classRoomBeanJson.getResults().getRes().size() == 0) {
                DialogUtils.showNoClassroom(fragment.getActivity(), new NoClassroomDialogListener(this));
            } else {
                fragment.pageNo = 1;
                Intent intent = new Intent(fragment.getActivity(), ArrangeHomeWorkActivity.class);
                // A one-item list holding only the fragment's class, built from classId and the
                // name in extraArg, is sent as the gradeList bundle.
                List<ClassRoomBean> classRoomBeans = new ArrayList<ClassRoomBean>();
                ClassRoomBean classRoomBean = new ClassRoomBean();
                classRoomBeans.add(classRoomBean);
                classRoomBean.setId(fragment. classId);
                classRoomBean.setClass_name(fragment. extraArg);
                // The same class id is also sent as a JSON object such as {"class_id":"12"} under
                // classIdJsons.
                Map< String, String> mapJson = new HashMap< String, String>();
                mapJson.put("class_id", fragment. classId);
                String classIdJson = JSON.toJSONString(mapJson);
                Bundle bundle = new Bundle();
                bundle.putSerializable("gradeList", (Serializable) classRoomBeans);
                intent.putExtra("gradeList", bundle);
                intent.putExtra("classIdJsons", classIdJson);
                fragment.startActivity(intent);
            }
        }
    }

}
