/*
 * Shows a teacher's orders under two tabs, unfinished and finished, and offers a search by phone
 * number or order number. Each tab switch or resume goes through getDatasForFragment. It stores
 * the filter codes in filterCodes and requests the first page of ten orders. On success it empties
 * fragments, adds one OrderFragment built from the response, and hands that list to a new
 * TabsAdapterOrder with the matching tab index. Pressing Enter in the search box sends the query
 * instead and rebuilds fragments the same way from the result.
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.ApiV2BaseHttpResponse;
import com.solteto.teacher.api.AsyncHttpResponseJsonHandler;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.model.json.bean.OrderListBean;
import com.solteto.teacher.model.json.bean.Pager;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单处理首页
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, RadioGroup.OnCheckedChangeListener {
    private ImageView backButton; // 后退按钮
    private RadioGroup radioGroup; // 列表选择按钮
    private RadioButton leftRadioButton; // 左按钮
    private RadioButton rightRadioButton; // 右按钮
    /**
     * Rows of the last successful load or search; each response reassigns this list rather than
     * appending to it.
     */
    List<OrderListBean> orderList = new ArrayList<OrderListBean>(); // 订单列表条目
    private EditText queryEditText; // 搜索输入框
    /**
     * Empty until the first load, then holds the codes most recently requested, even when that
     * request failed.
     */
    String filterCodes = ""; // 按类型筛选参数
    /**
     * Emptied and refilled with exactly one OrderFragment on each successful response.
     */
    public List<Fragment> fragments = new ArrayList(); // fragment的集合
    private ImageView titleChoiceImage; // 切换留白图片
    JsonOrderListBean jsonOrderList; // 订单集合
    List<Pager> items; // 分页集合
    /**
     * 0 for the unfinished codes and 1 for any other codes; passed to the adapter as its tab
     * index.
     */
    private int tabIndex; // 切换菜单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Views and listeners are wired here, before onResume starts the first load.
        resetConfiguration();
    }

    /**
     * 页面可见时刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so changes made on the detail screens are
        // fetched again.
        loadOrders();
    }

    /**
     * 初始化
     */
    private void resetConfiguration() {
        titleChoiceImage = (ImageView) findViewById(R.id.image_title_choice_items_fragment);
        backButton = (ImageView) findViewById(R.id.title_back_iv);
        backButton.setOnClickListener(this);
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);
        queryEditText = (EditText) findViewById(R.id.teacher_query);
        // The hint and both tab labels are set in code, replacing whatever the layout gives them.
        queryEditText.setHint("请输入手机号码或订单号");
        queryEditText.setOnKeyListener(this);
        leftRadioButton = (RadioButton) findViewById(R.id.fragment_message_rb_left);
        leftRadioButton.setText("未完成");
        rightRadioButton = (RadioButton) findViewById(R.id.fragment_message_rb_right);
        rightRadioButton.setText("已完成");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; any other clicked view falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 加载订单数据
     */
    private void loadOrders() {
        // An empty filter means no filter has been chosen yet, so the unfinished-tab codes are
        // used. filterCodes holds the codes last requested, so a resume reloads that tab's list.
        if (StringUtils.isEmpty(filterCodes)) {
            getDatasForFragment("B0,B1,E2,E3");
            // This toast shows only on the first load, while filterCodes is still empty.
            LogUtils.showToast(this, "初始化 ");
        } else {
            getDatasForFragment(filterCodes);
        }
    }

    /**
     * 按钮切换
     *
     * @param radioGroup 按钮组
     * @param checkedId  判断id
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each case recolours both tabs so the checked one has white text, moves the shared
        // background image to the matching side, then reloads with that tab's codes.
        switch (checkedId) {
            //未完成
            case R.id.fragment_message_rb_left:
                leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                rightRadioButton.setTextColor(getResources().getColor(R.color.black));
                titleChoiceImage.setImageResource(R.drawable.bg_btn_common_left);
                getDatasForFragment("B0,B1,E2,E3");
                break;
            //已完成
            case R.id.fragment_message_rb_right:
                rightRadioButton.setTextColor(getResources().getColor(R.color.white));
                leftRadioButton.setTextColor(getResources().getColor(R.color.black));
                titleChoiceImage.setImageResource(R.drawable.bg_btn_common_right);
                getDatasForFragment("E1,BX,E0,E1,EX");
                break;
            default:
                break;
        }
    }

    /**
     * 加载订单数据
     *
     * @param codes 种类类型
     */
    public void getDatasForFragment(final String codes) {
        // Stored before the request is sent, so a later resume repeats this filter whether or not
        // the call succeeds.
        filterCodes = codes;
        // Arguments are the leading "1", the codes, page 1 and a page size of 10; OrderFragment's
        // load-more continues from page 2.
        ApiRequests.getMyOrder("1", codes, 1, 10, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<JsonOrderListBean>>(OrderActivity.this) {
            @Override
            public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                jsonOrderList = result.getResults();
                orderList = jsonOrderList.getResults().getResults();

                //未完成
                if (codes.equals("B0,B1,E2,E3")) {
                    tabIndex = 0;
                    fragments.clear();
                    fragments.add(new OrderFragment(codes, jsonOrderList));
                    TabsAdapterOrder tabsAdapter = new TabsAdapterOrder(OrderActivity.this, getSupportFragmentManager(), fragments);
                    tabsAdapter.setTabIndex(tabIndex);
                    tabsAdapter.notifyDataSetChanged();

                    //已完成
                } else {
                    tabIndex = 1;
                    fragments.clear();
                    fragments.add(new OrderFragment(codes, jsonOrderList));
                    TabsAdapterOrder tabsAdapterOrder = new TabsAdapterOrder(OrderActivity.this, getSupportFragmentManager(), fragments);
                    tabsAdapterOrder.setTabIndex(tabIndex);
                    tabsAdapterOrder.notifyDataSetChanged();
                }
            }

            // Nothing happens on this result path, and the previous list stays in place.
            @Override
            public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
            }

            @Override
            public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<JsonOrderListBean> errorResult) {

            }
        });
    }

    /**
     * 查询按钮
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down of Enter starts a search, so the matching key-up does not send a
        // second request.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == keyEvent.ACTION_DOWN)) {
            //隐藏输入键盘
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Spaces around the input are trimmed, so an input of only spaces counts as empty.
            String querySearch = queryEditText.getText().toString().trim();
            if (StringUtils.isEmpty(querySearch)) {
                LogUtils.showToastForever(OrderActivity.this, "请输入查询条件");
                // Returning true consumes the Enter press when nothing was typed.
                return true;
            }
            // The query is sent with the same leading "1" as the list request, and without page
            // arguments.
            ApiRequests.searchOrderDetail("1", querySearch, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<JsonOrderListBean>>(OrderActivity.this) {
                @Override
                public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                    // The orders found, of either tab, replace the list shown, as a tab's load does.
                    jsonOrderList = result.getResults();
                    orderList = jsonOrderList.getResults().getResults();
                    fragments.clear();
                    // An empty type is passed, so the fragment's refresh and load-more switches
                    // match no case for search results.
                    fragments.add(new OrderFragment("", jsonOrderList));
                    new TabsAdapterOrder(OrderActivity.this, getSupportFragmentManager(), fragments).notifyDataSetChanged();
                }

                @Override
                public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                }

                @Override
                public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<JsonOrderListBean> errorResult) {
                }

            });
        }

        // After a search starts, and for every other key, returning false lets the event continue
        // to default handling.
        return false;
    }
}
