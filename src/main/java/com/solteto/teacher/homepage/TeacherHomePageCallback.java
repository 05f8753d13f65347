/*
 * Fills HomePageActivity's views from the teacher homepage response. It parses the JSON and takes
 * the detail bean. From it, it writes counts, intro, features, areas, methods, subject and header
 * image into the fields the activity assigned in onCreate. Areas and methods each produce a
 * labelled line and an unlabelled detail text from one builder.
 */
package com.solteto.teacher.homepage;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.JsonTeacherHomePage;
import com.solteto.teacher.model.json.bean.CodeNameBean;
import com.solteto.teacher.model.json.bean.GradeSubject;
import com.solteto.teacher.model.json.bean.TeacherDetailBean;
import com.solteto.teacher.model.json.bean.TeachAreaBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class TeacherHomePageCallback extends ResponseCallback {
    final HomePageActivity activity;
	TeacherHomePageCallback(HomePageActivity homePageActivity, Context context) {
		super(context);
        activity = homePageActivity;
	}

	@Override
	public void onSuccess(String result) {
        JsonTeacherHomePage homePageBean = JsonUtils.getObject(result, JsonTeacherHomePage.class);
        TeacherDetailBean detailBean = homePageBean.getResults();
        activity. evalCountTv.setText("课程评价:"+detailBean.getEval_num()+"条");
        activity. introLabelTv.setText("简介： "+detailBean.getInfo_t());
        activity. introDetailTv.setText(detailBean.getInfo_t());

        activity.teacherIdTv.setText("教师ID："+detailBean.getUser_code());
        activity.specialLabelTv.setText("教学特点:"+detailBean.getSpecial_t());
        activity. specialDetailTv.setText(detailBean.getSpecial_t());
        List<TeachAreaBean> teachAreas = detailBean.getTeach_area();

        // A null or empty area list leaves both area views as they were.
        if(teachAreas==null||teachAreas.size()==0){

        }else{
            StringBuilder builder = new StringBuilder();
            builder.append("授课区域：");
            for(TeachAreaBean teachArea :teachAreas){
                builder.append(teachArea.getAddress()+"  ");
            }

            // Example: addresses A and B give "授课区域：A  B  ". The label is 5 characters, so
            // substring(5) leaves "A  B  " for the detail view.
            activity.areaLabelTv.setText(builder.toString());
            // the detail text drops the leading label
            activity.areaDetailTv.setText(builder.toString().substring(5, builder.toString().length()));
        }

        List<CodeNameBean> techMethods = detailBean.getTeach_method();

        if(techMethods==null||techMethods.size()==0){

        }else{
            StringBuilder builder  = new StringBuilder();
            builder.append("教学方式： ");
            for (CodeNameBean method : techMethods) {
                builder.append(method.getName()+"  ");
            }

            activity. methodLabelTv.setText(builder.toString());
            // The label "教学方式： " is 6 characters including its trailing space, so substring(6)
            // leaves only the names, each followed by two spaces.
            activity. methodDetailTv.setText(builder.toString().substring(6, builder.toString().length())        );

        }
        // The adapter receives this callback as its parent and the course price list taken
        // straight from the response.
        activity. courseList.setAdapter(new CoursePriceAdapter(this, activity, detailBean.getCourse_prices(), R.layout.list_item_cousre));
        ImageLoader.getInstance().displayImage(homePageBean.getResults().getHead_pic(),activity. headerImg, CommonConfig.avatarFallbackOptions);
        activity. eduAgeTv.setText(detailBean.getEdu_age_t());

        activity. certifyCountTv.setText("认证: "+detailBean.getIdentify_num()+"项认证");
        activity. teachTimeTv.setText(detailBean.getTotal_teach_time()+"小时");
        // Values are shown as received with a unit appended; for example, an eval_good of 98
        // becomes "98%".
        activity. goodRateTv.setText(detailBean.getEval_good()+"%");
        activity. studentCountTv.setText(detailBean.getStudent_num()+"人");

        List<GradeSubject> list =  detailBean.getClass_course();
        if(list==null||list.size()==0){

        }else{
            // Only the first grade and subject pair is shown, as "grade|subject". A null or empty
            // list leaves the text unchanged.
            activity. subjectTv.setText(list.get(0).getGrade_name()+"|"+list.get(0).getSubject_name());
        }


	}
}
