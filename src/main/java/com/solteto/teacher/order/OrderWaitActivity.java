/*
 * Shows one lesson's status, date, time, student, class way and message, with buttons to call,
 * change or cancel it. The lesson arrives in one of two ways. A "curriculumdetail" extra is copied
 * field by field into a Schedule in onCreate, with numeric strings parsed to ints; otherwise a
 * ready "schedule" extra is used. resetConfiguration then fills the views, and uses the state
 * label course_state_ex to choose the status image and which of the change and cancel buttons
 * show.
 */
package com.solteto.teacher.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.model.json.bean.OrderDetailsBean;
import com.solteto.teacher.model.json.bean.Schedule;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 待确认订单
 */
public class OrderWaitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built from the extras in onCreate; every view and click handler reads from it.
     */
    Schedule schedule; // 课程表对象
    private OrderDetailsBean.Curriculumdetail curriculumDetail; // 课程表对象
    
    ProgressDialog progressDialog; // 进度条
    private ImageView statusImage; // 状态图
    private ImageView headImage; // 填充一张图片
    private TextView statusView; // 状态提示
    private TextView dateView; // 课程日期
    private TextView timeView; // 课程时间
    private TextView nameView; // 老师姓名
    private TextView identityView; // 老师身份
    private TextView classWayView; // 上课方式
    private TextView remarksView; // 订单留言
    private TextView contactView; // 联系老师
    private Button updateButton; // 更改订单按钮
    private TextView classView; // 课程查看按钮
    private TextView cancelClassView; // 取消订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wait);
        // Sent by the lesson rows of OrderDetailsActivity. When it is absent, the "schedule" extra
        // is used instead.
        curriculumDetail = (OrderDetailsBean.Curriculumdetail) getIntent().getSerializableExtra("curriculumdetail");
        if (curriculumDetail != null) {
            schedule = new Schedule();
            schedule.setFull_name(curriculumDetail.getStudent_name());
            // Each parseInt throws NumberFormatException on a null or non-numeric string, so these
            // fields must hold integers.
            schedule.setBeen_class(Integer.parseInt(curriculumDetail.getBeen_class()));
            schedule.setClassWay(Integer.parseInt(curriculumDetail.getClass_type()));
            schedule.setCourse_state(Integer.parseInt(curriculumDetail.getCourse_state()));
            // States 0 to 3 map to labels. Any other state gets an empty label, which matches
            // none of the cases in resetConfiguration.
            switch (schedule.getCourse_state()){
                case 0:
                    schedule.setCourse_state_ex("待确认上课");
                    break;
                case 1:
                    schedule.setCourse_state_ex("待上课");
                    break;
                case 2:
                    schedule.setCourse_state_ex("待确认课酬");
                    break;
                case 3:
                    schedule.setCourse_state_ex("已完成");
                    break;
                default:
                    schedule.setCourse_state_ex("");
                    break;
            }
            schedule.setCourse_time(curriculumDetail.getCourse_time());
            schedule.setCurr_det_id(Integer.parseInt(curriculumDetail.getCurr_detail_id()));
            schedule.setName(curriculumDetail.getName());
            // The contact button dials the mobile field: the student's telephone.
            schedule.setMobile(curriculumDetail.getTelephone());
            schedule.setMessage(curriculumDetail.getMessage());
            schedule.setPic(curriculumDetail.getPic());
            // The 周 prefix is removed here and added back in the date line, so it does not appear
            // twice.
            schedule.setWeek_day(curriculumDetail.getCourse_week().replace("周",""));
            schedule.setTime_interval(Integer.parseInt(curriculumDetail.getSingle_course()));
            schedule.setTeacher_way(curriculumDetail.getClass_way());
            schedule.setShow_date(curriculumDetail.getCourse_date());
            schedule.setStudent_id(Integer.parseInt(curriculumDetail.getStudent_id()));
            schedule.setGrade_name(curriculumDetail.getGrade_name());
            schedule.setSubject_name(curriculumDetail.getSubject_name());
        }else {
            // The schedule extra must be present on this path, or the log line below throws on
            // null.
            schedule = (Schedule) getIntent().getSerializableExtra("schedule");
        }
        LogUtils.e("ykl",schedule.toString());
        // The title is the state label, for example 待上课 for state 1.
        setTitle(schedule.getCourse_state_ex());
        resetConfiguration();
    }

    private void resetConfiguration() {
        // 初始化
        cancelClassView = (TextView) findViewById(R.id.but_cancle_class_order_wait_activity);
        cancelClassView.setOnClickListener(this);
        classView = (TextView) findViewById(R.id.tv_class_order_wait_activity);
        classView.setOnClickListener(this);
        statusImage = (ImageView) findViewById(R.id.iv_image_book_order_wait_activity);
        if (!StringUtils.isEmpty("")) {
            ImageLoader.getInstance().displayImage(schedule.getPic(), statusImage);
        }
        headImage = (ImageView) findViewById(R.id.iv_head_image_order_wait_activity);
        // The head image is requested only when a pic URL exists.
        if (!StringUtils.isEmpty(schedule.getPic())) {
            ImageLoader.getInstance().displayImage(schedule.getPic(), headImage);
        }

        statusView = (TextView) findViewById(R.id.tv_class_status_order_wait_activity);
        statusView.setText(StringUtils.nullStrToEmpty(schedule.getCourse_state_ex()));
        dateView = (TextView) findViewById(R.id.tv_date_show_order_wait_activity);
        // Null parts become empty strings, so a missing date or weekday still produces the two
        // tabs and the parentheses.
        dateView.setText(StringUtils.nullStrToEmpty(schedule.getShow_date())+"\t\t(周"+StringUtils.nullStrToEmpty(schedule.getWeek_day())+")");
        timeView = (TextView) findViewById(R.id.tv_time_show_order_wait_activity);
        timeView.setText(StringUtils.nullStrToEmpty(schedule.getCourse_time()));
        nameView = (TextView) findViewById(R.id.tv_name_order_wait_activity);
        nameView.setText(StringUtils.nullStrToEmpty(schedule.getFull_name()));
        identityView = (TextView) findViewById(R.id.tv_identity_order_wait_activity);
        // Grade and subject are joined with a hyphen, each empty when null.
        identityView.setText(StringUtils.nullStrToEmpty(schedule.getGrade_name())+"-"+StringUtils.nullStrToEmpty(schedule.getSubject_name()));
        classWayView = (TextView) findViewById(R.id.tv_class_way_order_wait_activity);
        classWayView.setText(StringUtils.nullStrToEmpty(schedule.getTeacher_way()));
        remarksView = (TextView) findViewById(R.id.tv_remarks_order_wait_activity);
        remarksView.setText(StringUtils.nullStrToEmpty(schedule.getMessage()));
        contactView = (TextView) findViewById(R.id.but_contact_order_wait_activity);
        contactView.setOnClickListener(this);
         updateButton = (Button) findViewById(R.id.but_update_class_order_wait_activity);
        updateButton.setOnClickListener(this);
        // course_state_ex must be non-null. The curriculumdetail path always sets at least "",
        // which matches no branch, so no visibility is changed.
        if (schedule.getCourse_state_ex().equals("已完成")) {
            // 状态为已完成，则不显示更改按钮和取消按钮
            updateButton.setVisibility(View.GONE);
            cancelClassView.setVisibility(View.GONE);
            // 已完成，显示已完成图片
            statusImage.setImageResource(R.drawable.order_finish);
        } else if (schedule.getCourse_state_ex().equals("待确认课酬")) {
            // 老师申请消课，待用户确认，显示待付费图片
            updateButton.setVisibility(View.GONE);
            // Only the change button is hidden here; the cancel button keeps its layout
            // visibility.
            statusImage.setImageResource(R.drawable.wait_for_pay);
        }else if (schedule.getCourse_state_ex().equals("待上课")||schedule.getCourse_state_ex().equals("待确认上课")) {
            // 待上课或待确认上课，显示取消和更改按钮及待确认上课图片
            cancelClassView.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.wait_for_esure_class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_contact_order_wait_activity:
                // Dials the schedule's mobile straight away using the CALL action.
                startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + schedule.getMobile())));
                break;
            case R.id.tv_class_order_wait_activity:
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("schedule",schedule);
                LogUtils.showToast(this, "开始跳转");
                break;
            case R.id.but_cancle_class_order_wait_activity: // 取消按钮
                AlertDialog.Builder builder = DialogHelper.showAlertDialog(this);
                // The negative and positive buttons each get a listener object built with this
                // activity.
                builder.setMessage("确定删除课程？").setTitle("提示").setNegativeButton("取消", new DismissClickListener(this)).setPositiveButton("确定", new CancelClassClickListener(this));
                final AlertDialog dialog = builder.create();
                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.but_update_class_order_wait_activity: // 修改订单
                Intent intent1 = new Intent(this, EditClassStudyTimeActivity.class);
                // The schedule goes to the edit screen, and finish removes this screen, so going
                // back from the edit screen skips it.
                intent1.putExtra("schedule", schedule);
                startActivity(intent1);
                finish();
                break;
            default:
                break;
        }
    }
}
