/*
 * Shows one order's details for a teacher: student, subject, prices, booked and unbooked lesson
 * hours, and the list of lessons. The order summary arrives as the "orderLists" extra. Each
 * onResume calls loadDetail, which requests the full detail by student id and order id, stores it
 * in orderDetails and binds it to the views through bindDetail. Lesson rows open
 * OrderWaitActivity, and the buttons cancel the order, open chat, call or text the student, or
 * start booking. Every action except booking returns early until a detail has loaded.
 */
package com.solteto.teacher.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.BaseViewHolder;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.ApiV2BaseHttpResponse;
import com.solteto.teacher.api.AsyncHttpResponseJsonHandler;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.BookingClassActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.activity.ChatActivity;
import com.solteto.teacher.model.json.bean.OrderDetailsBean;
import com.solteto.teacher.model.json.bean.OrderListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.TimeFormatUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A new dialog is assigned on every load.
     */
    ProgressDialog progressDialog; // 进度条
    /**
     * Summary passed in by the list screen. Its ids drive the detail request, and it is forwarded
     * to booking.
     */
    OrderListBean orderListBean; // 订单列表对象
    /**
     * Lessons of the current detail; null or empty when the response has none.
     */
    List<OrderDetailsBean.Curriculumdetail> curriculumDetails; // 课程集合
    private String type; // 标记
    /**
     * Null until the first successful load; onClick checks it before acting.
     */
    OrderDetailsBean orderDetails; // 订单详情对象
    private ImageView icon; // 头像
    private TextView studentNameView; // 学生姓名
    private TextView subjectView; // 科目
    private TextView simplePriceView; // 单价
    private TextView totalPriceView; // 总价
    private TextView notServicedTimeView; // 未约
    private TextView servicedTimeView; // 已约
    private TextView actualMoneyView; // 实付
    private TextView orderNumsView; // 订单号
    private TextView orderDateView; // 订单时间
    Button toolButton; // 功能按钮
    private ListView listView; // 列表
    private TextView discountPriceView; // 优惠金额
    private TextView contactView; // 联系我
    private TextView callView; // 打电话
    private TextView messageView; // 发信息
    private TextView bookingButton; // 约课按钮
    private TextView emptyView; // 空条目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_activity);
        // This extra must be present, because the log line below and every detail request
        // dereference it.
        orderListBean = (OrderListBean) getIntent().getSerializableExtra("orderLists"); // 获取上一个页面传的数据
        type = getIntent().getStringExtra("type");
        LogUtils.e("ykl", "获取的值：" + orderListBean.toString());
        setTitle("订单详情");
        // Views are wired in onCreate so the first load from onResume can bind to them.
        resetConfiguration();
    }

    /**
     * 页面可见时刷新订单详情
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from booking or a lesson screen shows updated
        // hours.
        loadDetail();
    }

    /**
     * 初始化
     */
    private void resetConfiguration() {
        discountPriceView = (TextView) findViewById(R.id.tv_discount_price_order_details_activity);
        emptyView = (TextView) findViewById(R.id.tv_class_lv_hide);
        icon = (ImageView) findViewById(R.id.ing_detail_icon);
        studentNameView = (TextView) findViewById(R.id.tv_student_name_order_detail_activity);
        notServicedTimeView = (TextView) findViewById(R.id.tv_time_not_service_order_details_activity); // 未约
        servicedTimeView = (TextView) findViewById(R.id.tv_time_serviced_order_details_activity); // 已约
        contactView = (TextView) findViewById(R.id.ing_detail_contact); // 联系我
        contactView.setOnClickListener(this);
        callView = (TextView) findViewById(R.id.ing_detail_call);
        callView.setOnClickListener(this);
        messageView = (TextView) findViewById(R.id.ing_detail_message);
        messageView.setOnClickListener(this);
        subjectView = (TextView) findViewById(R.id.tv_subject_name_order_details_activity);
        simplePriceView = (TextView) findViewById(R.id.tv_simple_price_order_details_activity);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price_order_details_activity);
        actualMoneyView = (TextView) findViewById(R.id.tv_actual_money_order_details_activity);
        orderNumsView = (TextView) findViewById(R.id.tv_order_nums_order_details_activity);
        orderDateView = (TextView) findViewById(R.id.tv_order_date_details_activity);
        listView = (ListView) findViewById(R.id.ing_detail_lv);
        toolButton = (Button) findViewById(R.id.title_tool_bt);
        bookingButton = (TextView) findViewById(R.id.but_booking_order_detail_activity);
        bookingButton.setOnClickListener(this);
        toolButton.setOnClickListener(this);
    }

    /**
     * 获取订单信息
     */
    private void loadDetail() {
        // A new dialog is created on each load. It is dismissed only when a non-null detail is
        // bound or the request fails. On a null detail it stays on screen.
        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.show();
        // The first argument is the same "1" that the order list requests send.
        ApiRequests.getOrderDetail("1", orderListBean.getStudent_id(), orderListBean.getOrders_id(), new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<OrderDetailsBean>>(OrderDetailsActivity.this) {
            @Override
            public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<OrderDetailsBean> result) {
                orderDetails = result.getResults();
                if (orderDetails != null) {
                    bindDetail();
                    progressDialog.dismiss();
                } else {
                    LogUtils.showToast(OrderDetailsActivity.this, "获取订单详情失败");
                }

            }

            @Override
            public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<OrderDetailsBean> result) {

            }

            @Override
            public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<OrderDetailsBean> errorResult) {
                progressDialog.dismiss();
                LogUtils.showToast(OrderDetailsActivity.this, "获取订单详情失败");
            }

        });
    }

    /**
     * 填充到适配器
     */
    final void bindDetail() {
        LogUtils.e("ykl", orderDetails + "");
        // The name is set only when non-empty, so an empty name keeps the layout's text.
        String student_name = orderDetails.getStudent_name();
        if (!StringUtils.isEmpty(student_name)) {
            studentNameView.setText(student_name);
        }
        // The avatar is requested by the URL from getPic on every bind.
        ImageLoader.getInstance().displayImage(orderDetails.getPic(), icon);

        LogUtils.e("ykl", subjectView + ":" + orderDetails + ":" + orderDetails.getCurriculum_detail());

        // Kept in a field so that the adapter and the item click listener below read the same
        // list.
        curriculumDetails = orderDetails.getCurriculum_detail();
        subjectView.setText(orderDetails.getGoodsName());
        // Unit price times hours, with hours cut to an int: formerPrice "100" and timeLength "3.5"
        // show ¥100, X and 3 separated by tabs.
        simplePriceView.setText("¥" + orderDetails.getFormerPrice() + "\tX\t" + (int) Double.parseDouble(orderDetails.getTimeLength()));
        // The total is the unrounded double product, so "100" times "3.5" shows ¥350.0. Both
        // strings must parse as numbers, or this throws NumberFormatException.
        totalPriceView.setText("¥" + (Double.parseDouble(orderDetails.getFormerPrice().toString().trim()) * Double.parseDouble(orderDetails.getTimeLength())));
        // The amount actually paid is shown exactly as returned, without formatting.
        actualMoneyView.setText("¥" + orderDetails.getPrice());

        LogUtils.e("ykl", "orderDetailsBean：" + orderDetails);
        // Two decimals are used for the discount: a ¥350.0 total minus a price of "300" shows
        // —¥50.00.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        discountPriceView.setText("—¥" + decimalFormat.format(Double.parseDouble(orderDetails.getFormerPrice().toString().trim()) * Double.parseDouble(orderDetails.getTimeLength()) - Double.parseDouble(orderDetails.getPrice().toString().trim())));

        // Booked hours are read from the last lesson entry's use_class, and unbooked hours are
        // timeLength minus that value.
        if (curriculumDetails != null && curriculumDetails.size() != 0) {
            String usedClass = curriculumDetails.get(curriculumDetails.size() - 1).getUse_class();
            // Example: timeLength "10" and use_class "4" give "6.0", because joining a double to a
            // string prints a decimal.
            String notUsedClass = Double.parseDouble(orderDetails.getTimeLength()) - Double.parseDouble(curriculumDetails.get(curriculumDetails.size() - 1).getUse_class()) + "";
            notServicedTimeView.setText("未约:" + notUsedClass + "课时");
            servicedTimeView.setText("已约:" + usedClass + "课时");
            // When no hours are left, zero or negative, the booking button is hidden.
            if (Double.parseDouble(notUsedClass) <= 0) {
                bookingButton.setVisibility(View.GONE);
            }
        } else {
            // With no lessons, all hours show as unbooked, using timeLength's raw string, and
            // booked shows zero.
            notServicedTimeView.setText("未约:" + orderDetails.getTimeLength() + "课时");
            servicedTimeView.setText("已约:" + "0" + "课时");
        }
        // The order id shown here comes from the detail, not from the summary passed in.
        orderNumsView.setText(orderDetails.getOrders_id());
        // Creation time arrives in seconds; multiplying by 1000 gives the milliseconds that Date
        // expects.
        Date data = new Date(Long.parseLong(orderDetails.getOrderCreateTime().toString().trim()) * 1000);
        orderDateView.setText(TimeFormatUtils.formatSetTime(data));

        // A null lesson list shows the empty view instead of the list.
        if (curriculumDetails == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            // 根据返回的条目数，更改lv高度
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            float scale = this.getResources().getDisplayMetrics().density;
            // Each row is 51 dp turned into pixels with rounding, then multiplied by the row
            // count. At density 2.0 that is 102.5 per row, so 3 rows cast to 307 pixels.
            layoutParams.height = (int) ((51 * scale + 0.5f) * curriculumDetails.size());
            listView.setLayoutParams(layoutParams);
            // A new adapter is built on each bind, which means once per successful load.
            BaseListAdapter adapter = new BaseListAdapter<OrderDetailsBean.Curriculumdetail>(this, curriculumDetails, R.layout.items_order_details_activity) {
                @Override
                public void convert(int position, BaseViewHolder holder) {
                    // course_state must be non-null. States other than "0", "1" and "2" get an
                    // empty label.
                    OrderDetailsBean.Curriculumdetail curriculumDetail = curriculumDetails.get(position);

                    // 判断哪种类型的课程
                    if (curriculumDetail.getCourse_state().equals("0")) { // 待确认
                        holder.setText(R.id.tv_class_not_sure_items_order_details_activity, "(待确认上课)");
                    } else if (curriculumDetail.getCourse_state().equals("1")) { // 待上课
                        holder.setText(R.id.tv_class_not_sure_items_order_details_activity, "(待上课)");
                    } else if (curriculumDetail.getCourse_state().equals("2")) { // 待确认课时
                        holder.setText(R.id.tv_class_not_sure_items_order_details_activity, "(待确认课酬)");
                    } else {
                        holder.setText(R.id.tv_class_not_sure_items_order_details_activity, "");
                    }

                    // The row title shows the lesson's sequence number curr_order, and the time
                    // column shows its date.
                    holder.setText(R.id.tv_num_items_order_details_activity, "第" + curriculumDetails.get(position).getCurr_order() + "次");
                    holder.setText(R.id.tv_time_items_order_details_activity, curriculumDetails.get(position).getCourse_date());

                }
            };
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The lesson is passed as the "curriculumdetail" extra, which is the key
                    // OrderWaitActivity reads first.
                    Intent intent = new Intent(OrderDetailsActivity.this, OrderWaitActivity.class);
                    intent.putExtra("curriculumdetail", curriculumDetails.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only booking goes ahead before the detail has loaded, and in that case it passes a null
        // orderDetails extra.
        if (orderDetails == null && v.getId() != R.id.but_booking_order_detail_activity) {
            return;
        }
        switch (v.getId()) {
            //取消订单
            case R.id.title_tool_bt:
                // The toast appears before the request is sent. The second argument to cancelOrder
                // is null.
                LogUtils.showToast(this, "开始取消");
                ApiRequests.cancelOrder(orderDetails.getOrders_id(), null, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<OrderDetailsBean>>(OrderDetailsActivity.this) {

                    @Override
                    public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<OrderDetailsBean> result) {
                        // Success only shows a toast; this screen is not reloaded here.
                        LogUtils.showToast(OrderDetailsActivity.this, "取消订单成功");
                    }

                    @Override
                    public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<OrderDetailsBean> result) {

                    }

                    @Override
                    public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<OrderDetailsBean> errorResult) {
                        LogUtils.showToast(OrderDetailsActivity.this, "取消订单失败");
                    }
                });
                break;
            //联系我
            case R.id.ing_detail_contact:
                // 与环信对接 start
                String userCode = orderDetails.getUser_code();
                String userName = MyApplication.getInstance().getUserName();
                // When the detail's user_code equals the logged-in user name, only a toast with
                // that name appears and chat is not opened.
                if (userCode.equals(MyApplication.getInstance().getUserName())) {
                    Toast.makeText(this, userName, Toast.LENGTH_SHORT).show();
                } else {
                    // 进入聊天页面
                    Intent intent = new Intent(this, ChatActivity.class);
                    // Chat extras are the student's user_code as id, the student name as nickname,
                    // and chat type 1.
                    intent.putExtra("userId", userCode);
                    intent.putExtra("userNick", orderDetails.getStudent_name());
                    intent.putExtra("chatType", 1);
                    startActivity(intent);
                }
                // 与环信对接 end
                break;
            //打电话
            case R.id.ing_detail_call:
                // The CALL action dials straight away instead of opening the dialer, which on
                // Android requires the CALL_PHONE permission.
                startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + orderDetails.getStudent_mobile())));
                break;
            case R.id.ing_detail_message:
                // An smsto: URI with the student's mobile opens a messaging app with a prefilled
                // body.
                Uri smsToUri = Uri.parse("smsto:" + orderDetails.getStudent_mobile());
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", "短信内容");
                startActivity(intent);
                break;
            //约课
            case R.id.but_booking_order_detail_activity:
                // This reuses the intent variable declared in the SMS case, which Java allows
                // because all cases share one switch block scope.
                intent = new Intent(OrderDetailsActivity.this, BookingClassActivity.class);
                // Both the detail and the original summary are forwarded to booking.
                intent.putExtra("orderDetailsBean", orderDetails);
                intent.putExtra("orderListBean", orderListBean);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
