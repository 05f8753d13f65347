/*
 * Lets the user switch ten kinds of SMS notification on or off, all kept in one SetNotifceSms bean
 * whose fields hold "1" for on and "0" for off. On creation the bean is read from the ACache entry
 * "setNotifceSms". If it is found, the switches are bound at once; if not, getNoticeSms queries
 * the server through NotifyQueryCallback. Each tap flips one field and its image, and onPause
 * posts the whole bean with setNoticeSms whenever the bean is non-null. addNoticeSms is a separate
 * public request that shows the dialog first.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.model.json.bean.SetNotifceSms;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;

/**
 * 自定义短信通知,根据进入时获取短信通知状态的值来控制用户交互
 */
public class DIYMessageNotify extends BaseActivity implements View.OnClickListener {



    private ImageView orderWaitBtn;
    private ImageView orderPayBtn;
    private ImageView orderCancelBtn;
    private ImageView courseAppointBtn;
    private ImageView courseConfirmBtn;
    private ImageView courseCancelBtn;
    private ImageView dayBeforeBtn;
    private ImageView hourBeforeBtn;
    private ImageView offlineMsgBtn;
    private ImageView moneyBtn;
    /**
     * bindSwitches shows a switch as open only when its field equals ON_VALUE; "0" or any other
     * value is drawn as closed.
     */
    private static final String ON_VALUE="1";
    private static final String OFF_VALUE="0";
    /**
     * Images for the two switch states. Some lines use R.drawable.open and R.drawable.close
     * directly, which are the same resources.
     */
    private static final int CLOSE_RES=R.drawable.close;
    private static final int OPEN_RES=R.drawable.open;

    LinearLayout noticeLayout;
    ProgressDialog progressDialog;
    /**
     * Obtained from ACache.get(this). This class only reads the "setNotifceSms" entry from it.
     */
    ACache spCache;
    /**
     * Shared state of the screen: bindSwitches reads it, onClick flips its fields and onPause
     * posts it. It stays null until it is loaded from the cache or assigned elsewhere.
     */
    SetNotifceSms noticeSms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_message_notify);
        super.setTitle("自定义短信通知");
        resetConfiguration();
    }

    /**
     * 初始化各个控件与数据加载
     */
    private void resetConfiguration() {
        spCache=ACache.get(this);
        noticeSms=(SetNotifceSms)spCache.getAsObject("setNotifceSms");
        progressDialog= DialogHelper.showProgressDialog(this);
        // The dialog is shown before the branch. On a cache hit it is dismissed right away; on the
        // server path it is still showing when this method returns.
        progressDialog.show();
        if (noticeSms==null){
            getNoticeSms();
        }else {
            bindSwitches();
            progressDialog.dismiss();
        }


    }

    /**
     * 绑定开关组件与判断作出相应
     */

    final void bindSwitches() {
        // bindSwitches is package-visible, so it can run again once data is available. Each call
        // looks up the views again and reattaches this activity as the listener, so switches
        // respond to taps only after it has run.
        orderWaitBtn = (ImageView) findViewById(R.id.image_ques_access_order_wait_but);
        orderWaitBtn.setOnClickListener(this);
        orderPayBtn = (ImageView) findViewById(R.id.image_ques_access_order_offer_but);
        orderPayBtn.setOnClickListener(this);
        orderCancelBtn = (ImageView) findViewById(R.id.image_ques_cancel_order_ques);
        orderCancelBtn.setOnClickListener(this);
        courseAppointBtn = (ImageView) findViewById(R.id.image_ques_open_class_from_student);
        courseAppointBtn.setOnClickListener(this);
        courseConfirmBtn = (ImageView) findViewById(R.id.image_ques_esure_class_from_student);
        courseConfirmBtn.setOnClickListener(this);
        courseCancelBtn = (ImageView) findViewById(R.id.image_ques_cancel_class);
        courseCancelBtn.setOnClickListener(this);
        dayBeforeBtn = (ImageView) findViewById(R.id.image_ques_notify_by_day);
        dayBeforeBtn.setOnClickListener(this);
        hourBeforeBtn = (ImageView) findViewById(R.id.image_ques_notify_by_hours);
        hourBeforeBtn.setOnClickListener(this);
        offlineMsgBtn = (ImageView) findViewById(R.id.image_ques_someone_send_meg_offline);
        offlineMsgBtn.setOnClickListener(this);
        moneyBtn = (ImageView) findViewById(R.id.image_ques_money_has_on_your_count);
        moneyBtn.setOnClickListener(this);
        noticeLayout=(LinearLayout)findViewById(R.id.ll_all_notice_meg);
        // With a null bean the switches still get listeners but keep their layout images.
        if (noticeSms!=null){
            // Each field is compared to "1" only, so "0", "" or any other string shows the closed
            // image. A null field throws here, because equals is called on it.
            if (noticeSms.getOrder_add_status_t().equals(ON_VALUE))
            {orderWaitBtn.setImageResource(OPEN_RES);}else {orderWaitBtn.setImageResource(CLOSE_RES);}
            if (noticeSms.getOrder_cancel_status_t().equals(ON_VALUE))
            {orderCancelBtn.setImageResource(R.drawable.open);}else {orderCancelBtn.setImageResource(CLOSE_RES);}
            if (noticeSms.getOrder_pay_status_t().equals(ON_VALUE))
            {orderPayBtn.setImageResource(R.drawable.open);}else {orderPayBtn.setImageResource(R.drawable.close);}
            if (noticeSms.getCourse_appointment_status_t().equals(ON_VALUE))
            {courseAppointBtn.setImageResource(R.drawable.open);}else {courseAppointBtn.setImageResource(CLOSE_RES);}
            if (noticeSms.getCourse_cancel_status_t().equals(ON_VALUE))
            {courseCancelBtn.setImageResource(R.drawable.open);}else {courseCancelBtn.setImageResource(R.drawable.close);}
            if (noticeSms.getCourse_confirm_status_t().equals(ON_VALUE))
            {courseConfirmBtn.setImageResource(R.drawable.open);}else {courseConfirmBtn.setImageResource(CLOSE_RES);}
            if (noticeSms.getCourse_day_before_status_t().equals(ON_VALUE))
            {dayBeforeBtn.setImageResource(R.drawable.open);}else {dayBeforeBtn.setImageResource(R.drawable.close);}
            if (noticeSms.getCourse_hour_before_status_t().equals(ON_VALUE))
            {hourBeforeBtn.setImageResource(OPEN_RES);}else {hourBeforeBtn.setImageResource(CLOSE_RES);}
            if (noticeSms.getMessage_status_t().equals(ON_VALUE))
            {offlineMsgBtn.setImageResource(R.drawable.open);}else {offlineMsgBtn.setImageResource(R.drawable.close);}
            if (noticeSms.getMoney_status_t().equals(ON_VALUE))
            {moneyBtn.setImageResource(R.drawable.open);}else {moneyBtn.setImageResource(R.drawable.close);}
        }
        // Logged once per call, after the optional image update.
        LogUtils.e("xyz","组件状态初始化完成");
    }

    /**
     * 切换开关状态，并在Bean中记录1或0
     *
     * @param view 触发控件
     */
    @Override
    public void onClick(View view) {
        // Each case flips one bean field and swaps that switch's image in the same step, so the
        // image keeps matching the bean. Nothing is sent here; changes reach the server only from
        // onPause.
        switch (view.getId()) {
            case R.id.image_ques_access_order_wait_but:
                // This switch tests for ON_VALUE, while the other nine test for OFF_VALUE. For "1"
                // and "0" both forms flip the same way, but a field holding any other value turns
                // on here and turns off in the other cases.
                if (noticeSms.getOrder_add_status_t().equals(ON_VALUE)) {
                    orderWaitBtn.setImageResource(CLOSE_RES);
                    noticeSms.setOrder_add_status_t(OFF_VALUE);
                } else {
                    orderWaitBtn.setImageResource(R.drawable.open);
                    noticeSms.setOrder_add_status_t(ON_VALUE);

                }

                break;
            case R.id.image_ques_access_order_offer_but:

                // Example: "0" becomes "1" with the open image, and "1" becomes "0" with the
                // closed image.
                if (noticeSms.getOrder_pay_status_t().equals(OFF_VALUE)) {
                    orderPayBtn.setImageResource(R.drawable.open);
                    noticeSms.setOrder_pay_status_t(ON_VALUE);
                } else {
                    orderPayBtn.setImageResource(R.drawable.close);
                    noticeSms.setOrder_pay_status_t(OFF_VALUE);
                }
                break;
            case R.id.image_ques_cancel_order_ques:

                if (noticeSms.getOrder_cancel_status_t().equals(OFF_VALUE)) {
                    orderCancelBtn.setImageResource(R.drawable.open);
                    noticeSms.setOrder_cancel_status_t(ON_VALUE);
                } else {
                    orderCancelBtn.setImageResource(R.drawable.close);
                    noticeSms.setOrder_cancel_status_t(OFF_VALUE);
                }

                break;
            case R.id.image_ques_open_class_from_student:

                if (noticeSms.getCourse_appointment_status_t().equals(OFF_VALUE)) {
                    courseAppointBtn.setImageResource(R.drawable.open);
                    noticeSms.setCourse_appointment_status_t(ON_VALUE);
                } else {
                    courseAppointBtn.setImageResource(R.drawable.close);
                    noticeSms.setCourse_appointment_status_t(OFF_VALUE);
                }

                break;
            case R.id.image_ques_esure_class_from_student:

                if (noticeSms.getCourse_confirm_status_t().equals(OFF_VALUE)) {
                    courseConfirmBtn.setImageResource(R.drawable.open);
                    noticeSms.setCourse_confirm_status_t(ON_VALUE);
                } else {
                    courseConfirmBtn.setImageResource(R.drawable.close);
                    noticeSms.setCourse_confirm_status_t(OFF_VALUE);
                }

                break;
            case R.id.image_ques_cancel_class:

                if (noticeSms.getCourse_cancel_status_t().equals(OFF_VALUE)) {
                    courseCancelBtn.setImageResource(R.drawable.open);
                    noticeSms.setCourse_cancel_status_t(ON_VALUE);
                } else {
                    courseCancelBtn.setImageResource(R.drawable.close);
                    noticeSms.setCourse_cancel_status_t(OFF_VALUE);
                }

                break;
            case R.id.image_ques_notify_by_day:

                if (noticeSms.getCourse_day_before_status_t().equals(OFF_VALUE)) {
                    dayBeforeBtn.setImageResource(R.drawable.open);
                    noticeSms.setCourse_day_before_status_t(ON_VALUE);
                } else {
                    dayBeforeBtn.setImageResource(R.drawable.close);
                    noticeSms.setCourse_day_before_status_t(OFF_VALUE);
                }
                break;
            case R.id.image_ques_notify_by_hours:

                if (noticeSms.getCourse_hour_before_status_t().equals(OFF_VALUE)) {
                    hourBeforeBtn.setImageResource(R.drawable.open);
                    noticeSms.setCourse_hour_before_status_t(ON_VALUE);
                } else {
                    hourBeforeBtn.setImageResource(R.drawable.close);
                    noticeSms.setCourse_hour_before_status_t(OFF_VALUE);
                }

                break;
            case R.id.image_ques_someone_send_meg_offline:

                if (noticeSms.getMessage_status_t().equals(OFF_VALUE)) {
                    offlineMsgBtn.setImageResource(R.drawable.open);
                    noticeSms.setMessage_status_t(ON_VALUE);
                } else {
                    offlineMsgBtn.setImageResource(R.drawable.close);
                    noticeSms.setMessage_status_t(OFF_VALUE);
                }

                break;
            case R.id.image_ques_money_has_on_your_count:

                if (noticeSms.getMoney_status_t().equals(OFF_VALUE)) {
                    moneyBtn.setImageResource(R.drawable.open);
                    noticeSms.setMoney_status_t(ON_VALUE);
                } else {
                    moneyBtn.setImageResource(R.drawable.close);
                    noticeSms.setMoney_status_t(OFF_VALUE);
                }

                break;

            default:
                break;
        }
    }
    /**
     * onPause触发时存储用户点击情况到后台
     */
    @Override
    protected void onPause() {
        // Saves whenever the activity loses the foreground, including each time the user leaves,
        // and sends the whole bean even if nothing was tapped.
        super.onPause();
        // The null check skips saving when no bean was ever assigned, for example on a cache miss
        // before any data arrives.
        if (noticeSms!=null){
        ApiRequests.setNoticeSms(noticeSms, new NotifySaveCallback(this,this));
        }
    }

    /**
     * 从后台获取短信通知设置
     */
    public void getNoticeSms(){
        // Only starts the request. NotifyQueryCallback receives this activity.
        ApiRequests.getNoticeSms(new NotifyQueryCallback(this,this));
    }


    /**
     * 访问后台短信通知初始化
     */
    public void addNoticeSms(){
        // Shows the shared dialog and sends addNoticeSms with NotifyInitCallback. It is public and
        // no code in this class calls it.
        progressDialog.show();
        ApiRequests.addNoticeSms(new NotifyInitCallback(this,this));
    }

}
