/*
 * Shows a list of orders handed in by the activity, and fetches more pages or a fresh first page
 * when the user pulls. The type string is one of the two filter codes, or empty for search
 * results. It picks which status badges and buttons each row shows, and which request the refresh
 * and load-more paths send. orders is the one list behind the adapter: the constructor seeds it
 * from the response, and both pull paths append to it and notify the adapter. pageNumber tracks
 * the next page to request, and tapping a row opens OrderDetailsActivity with that order.
 */
package com.solteto.teacher.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.ApiV2BaseHttpResponse;
import com.solteto.teacher.api.AsyncHttpResponseJsonHandler;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.BaseViewHolder;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.model.json.bean.OrderListBean;
import com.solteto.teacher.model.json.bean.Pager;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * These keys, together with ARG_PARAM1 above, are where newInstance stores its two strings and
     * where onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach; onButtonPressed forwards only while this is non-null.
     */
    private OnFragmentInteractionListener listener;
    PullToRefreshListView listView; // 列表
    BaseListAdapter adapter; // 适配器
    TextView emptyTextView; // 空条目提示信息
    /**
     * Pager info from the latest pull response, replaced on each one.
     */
    List<Pager> items; // 分页对象
    /**
     * Backs the adapter. Every pull appends here, so the list grows with each page.
     */
    ArrayList<OrderListBean> orders = new ArrayList<>(); // 条目对象
    JsonOrderListBean jsonOrderList; // 条目集合
    private ProgressDialog progressDialog; // 进度条
    /**
     * Filter codes this list was built with. It is empty after a search, which makes both pull
     * switches fall to default.
     */
    private String type = ""; // 标记
    /**
     * Next page for load-more. The activity requested page 1 of 10, so the first pull-up asks for
     * page 2, and each response sets this to its current page plus one.
     */
    int pageNumber = 2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderFragment.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        // Arguments stored in a Bundle are restored when the system recreates the fragment, unlike
        // the fields that the two-argument constructor sets.
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * jsonOrderList and its nested results must be non-null, and the nested list must be an
     * ArrayList for the cast to succeed.
     */
    public OrderFragment(String type, JsonOrderListBean jsonOrderList) {
        this.type = type;
        this.jsonOrderList = jsonOrderList;
        // orders refers to the response's own list object, because a cast does not copy.
        orders = (ArrayList<OrderListBean>) jsonOrderList.getResults().getResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with either constructor directly, which
        // leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        emptyTextView = (TextView) view.findViewById(R.id.tv_isshow_content_fragment_order); // 空条目

        progressDialog = DialogHelper.showProgressDialog(getActivity()); // 初始化进度条
        listView = (PullToRefreshListView) view.findViewById(R.id.order_lv); // 初始化列表
        // The empty state is decided once, from the rows held at creation; rows added by later
        // pulls do not change it here.
        if (orders.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // The progress dialog is shown here and dismissed right after setAdapter, within this same
        // call.
        progressDialog.show();
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.setPullToRefreshOverScrollEnabled(true); // 拉到顶部是否有回弹的效果
        // Only pulling up from the list's end is enabled, and that drives onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 设置从底部上拉
        adapter = new BaseListAdapter<OrderListBean>(getActivity(), orders, R.layout.list_item_order) {
            @Override
            public void convert(int position, BaseViewHolder holder) {
                // The image is requested only when a URL is present; otherwise the row's image
                // view is not touched.
                if (!StringUtils.isEmpty(orders.get(position).getImgurl())) {
                    ImageView imageView = holder.getView(R.id.order_iv);
                    ImageLoader.getInstance().displayImage(orders.get(position).getImgurl(), imageView);
                }
                holder.setText(R.id.order_tv_goodsname, orders.get(position).getGoodsname());
                holder.setText(R.id.order_tv_price, "¥" + orders.get(position).getPrice());
                holder.setText(R.id.name, orders.get(position).getName()); // 姓名
                // ClassType "1" labels a trial lesson and "0" a regular one; null or any other
                // value clears the label.
                if (orders.get(position).getClassType() == null) {
                    holder.setText(R.id.order_tv_ordertype, "");
                } else if (orders.get(position).getClassType().equals("1")) {
                    holder.setText(R.id.order_tv_ordertype, "(试听课)");
                } else if (orders.get(position).getClassType().equals("0")) {
                    holder.setText(R.id.order_tv_ordertype, "(正式课)");
                } else {
                    holder.setText(R.id.order_tv_ordertype, "");
                }
                // orderState and paystate are boxed and may be null. Either one being null clears
                // the label before any comparison unboxes them.
                if (orders.get(position).getOrderState() == null || orders.get(position).getPaystate() == null) {
                    holder.setText(R.id.order_tv_orderstate, "");
                } else if (orders.get(position).getOrderState() == 0) {
                    // State 0 with paystate 0 shows unpaid; state 0 with any other paystate shows
                    // payment not successful. States above 3 set no text.
                    if (orders.get(position).getOrderState() == 0 && orders.get(position).getPaystate() == 0) {
                        holder.setText(R.id.order_tv_orderstate, "未付款");
                    } else {
                        holder.setText(R.id.order_tv_orderstate, "付款未成功");
                    }
                } else if (orders.get(position).getOrderState() == 1) {
                    holder.setText(R.id.order_tv_orderstate, "未完成");
                } else if (orders.get(position).getOrderState() == 2) {
                    holder.setText(R.id.order_tv_orderstate, "订单关闭");
                } else if (orders.get(position).getOrderState() == 3) {
                    holder.setText(R.id.order_tv_orderstate, "订单完成");
                }
                // The pay button and the three notices start hidden on every row, so each branch
                // below only turns on what it needs.
                holder.setViewVisible(R.id.bt_pay, View.GONE);

                holder.setVisible(R.id.tv_notice, false);
                holder.setVisible(R.id.fl_error, false);
                holder.setVisible(R.id.tv_noticeB, false);

                // For unfinished rows one notice is chosen, in this order. The error frame shows
                // when change_had and atClassroom are both "1". Otherwise the used-up notice shows
                // when timeLength minus hadTimeLength is zero or less. Otherwise the general
                // notice shows.
                if ("B0,B1,E2,E3".equals(type)) {
                    if (("1".equals(orders.get(position).getChange_had())) && ("1".equals(orders.get(position).getAtClassroom()))) {
                        holder.setVisible(R.id.fl_error, true);
                    } else if ((Double.parseDouble(orders.get(position).getTimeLength()) - Double.parseDouble(orders.get(position).getHadTimeLength())) <= 0) { // 订单课时已用完
                        holder.setVisible(R.id.tv_noticeB, true);
                    } else {
                        holder.setVisible(R.id.tv_notice, true);
                    }
                    // The classroom button follows atClassroom, but may be hidden again below when
                    // no whole hours remain.
                    if ("1".equals(orders.get(position).getAtClassroom())) {
                        holder.setViewVisible(R.id.bt_classroom, View.VISIBLE);
                    } else {
                        holder.setViewVisible(R.id.bt_classroom, View.GONE);
                    }
                    // The pay button appears only for state 0 or 1 with paystate 0, and its click
                    // is registered by row position.
                    if (orders.get(position).getOrderState() != null && orders.get(position).getPaystate() != null && (orders.get(position).getOrderState() == 0 || orders.get(position).getOrderState() == 1)) {
                        if (orders.get(position).getPaystate() == 0) {
                            //未付款，显示支付按钮
                            holder.setViewVisible(R.id.bt_pay, View.VISIBLE);
                            holder.setOnClickListener(R.id.bt_pay, position);
                        }
                    } else {
                        holder.setViewVisible(R.id.bt_pay, View.GONE);
                    }
                    // Hours are truncated to ints before subtracting. timeLength "10.5" and
                    // hadTimeLength "10" give 10 - 10 = 0, which hides the classroom button and
                    // notice even though the double check above found 0.5 left.
                    int wateToOrder = Double.valueOf(orders.get(position).getTimeLength()).intValue() - Double.valueOf(orders.get(position).getHadTimeLength()).intValue(); // 待约时长
                    if (wateToOrder <= 0) {
                        holder.setViewVisible(R.id.bt_classroom, View.GONE);
                        holder.setViewVisible(R.id.tv_notice, View.GONE);
                    }
                } else {
                    // Finished and search rows use the same error and used-up checks, but get no
                    // general notice and no buttons.
                    if (("1".equals(orders.get(position).getChange_had())) && ("1".equals(orders.get(position).getAtClassroom()))) {
                        holder.setVisible(R.id.fl_error, true);
                    } else if ((Double.parseDouble(orders.get(position).getTimeLength()) - Double.parseDouble(orders.get(position).getHadTimeLength())) <= 0) { // 订单课时已用完
                        holder.setVisible(R.id.tv_noticeB, true);
                    }
                    holder.setVisible(R.id.tv_notice, false);
                }
                TextView baseCount = (TextView) holder.getView(R.id.classcount_kaike);
                // The opened-hours column shows baseHadTimeLength as received.
                baseCount.setText(orders.get(position).getBaseHadTimeLength() + "");
                TextView classCount = (TextView) holder.getView(R.id.classcount_dai_kaike);
                // The remaining column subtracts baseHadTimeLength, not hadTimeLength: "12" minus
                // "4" shows "8.0".
                Double d = Double.parseDouble(orders.get(position).getTimeLength()) - Double.parseDouble(orders.get(position).getBaseHadTimeLength());
                classCount.setText(d + "");
                // When no base hours have been opened, both notices are hidden, overriding the
                // branches above.
                if (Double.parseDouble(orders.get(position).getBaseHadTimeLength()) == 0) {
                    holder.setViewVisible(R.id.tv_notice, View.GONE);
                    holder.setVisible(R.id.tv_noticeB, false);
                }
            }
        };
        listView.setAdapter(adapter);
        progressDialog.dismiss();
        // 点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The click position is one ahead of the orders index, so position - 1 picks the
                // row's order.
                intent.putExtra("orderLists", orders.get(position - 1));
                // type travels with the order as the "type" extra.
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // 加载更多
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Items are removed from the adapter before page 1 is requested again and
                // appended.
                adapter.removeAllItems();
                reflaseData(listView, adapter);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                loadMoreData(listView, adapter);
            }

        });
        return view;
    }

    /**
     * 下拉
     *
     * @param listView
     * @param adapter
     */
    public void reflaseData(final PullToRefreshListView listView, final BaseListAdapter adapter) {
        // A switch on a String compares with equals. Any type other than the two codes, including
        // empty, sends no request.
        switch (type) {
            case "B0,B1,E2,E3":
                // Asks for page 1 without the page-size argument that the activity's call passes.
                ApiRequests.getMyOrder("1", "B0,B1,E2,E3", 1, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<JsonOrderListBean>>(getActivity()) {
                    @Override
                    public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                        LogUtils.e("ykl", "刷新订单列表:" + result);
                        JsonOrderListBean jsonOrderListBean = result.getResults();
                        List<OrderListBean> orderList = jsonOrderListBean.getResults().getResults();
                        items = jsonOrderListBean.getResults().getPager();
                        // The next pull-up continues after the page just received: current 1 sets
                        // pageNumber to 2.
                        pageNumber = jsonOrderListBean.getResults().getCurrent() + 1;
                        orders.addAll(orderList);
                        adapter.notifyDataSetChanged();
                        // onRefreshComplete ends the pull indicator once the rows are in.
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                    }

                    @Override
                    public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<JsonOrderListBean> errorResult) {
                    }
                });
                break;
            // Same refresh as above, for the finished codes.
            case "E1,BX,E0,E1,EX":
                ApiRequests.getMyOrder("1", "E1,BX,E0,E1,EX", 1, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<JsonOrderListBean>>(getActivity()) {
                    @Override
                    public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                        LogUtils.e("ykl", "刷新订单列表:" + result);
                        JsonOrderListBean jsonOrderListBean = result.getResults();
                        List<OrderListBean> orderList = jsonOrderListBean.getResults().getResults();
                        items = jsonOrderListBean.getResults().getPager();
                        pageNumber = jsonOrderListBean.getResults().getCurrent() + 1;
                        orders.addAll(orderList);
                        adapter.notifyDataSetChanged();
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                    }

                    @Override
                    public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<JsonOrderListBean> errorResult) {
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * 上拉
     *
     * @param listView
     * @param adapter
     */
    public void loadMoreData(final PullToRefreshListView listView, final BaseListAdapter adapter) {
        switch (type) {
            //未完成
            case "B0,B1,E2,E3":
                // Requests the page stored in pageNumber with the unfinished codes.
                ApiRequests.getMyOrder("1", "B0,B1,E2,E3", pageNumber, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<JsonOrderListBean>>(getActivity()) {
                    @Override
                    public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                        LogUtils.e("ykl", "获取订单列表:" + result);
                        JsonOrderListBean jsonOrderListBean = result.getResults();
                        List<OrderListBean> orderList = jsonOrderListBean.getResults().getResults();
                        items = jsonOrderListBean.getResults().getPager();
                        pageNumber = jsonOrderListBean.getResults().getCurrent() + 1;
                        // The rows of every page are appended; once the current page equals the
                        // page count, pulling is disabled.
                        orders.addAll(orderList);
                        adapter.notifyDataSetChanged();
                        // Example: with pageCount 3, after page 3 arrives current equals 3,
                        // pulling is disabled and pageNumber becomes 4.
                        if (jsonOrderListBean.getResults().getCurrent() == jsonOrderListBean.getResults().getPageCount()) {
                            listView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {

                    }

                    @Override
                    public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<JsonOrderListBean> errorResult) {
                        // Failure stops the indicator without changing pageNumber, so the next
                        // pull asks for the same page.
                        listView.onRefreshComplete();
                    }
                });
                break;

            //已完成
            case "E1,BX,E0,E1,EX":
                // The finished-tab version of the case above, with the same paging and disable
                // rule.
                ApiRequests.getMyOrder("1", "E1,BX,E0,E1,EX", pageNumber, new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<JsonOrderListBean>>(getActivity()) {
                    @Override
                    public void successForResultA(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {
                        LogUtils.e("ykl", "获取订单列表:" + result);
                        JsonOrderListBean jsonOrderListBean = result.getResults();
                        List<OrderListBean> orderList = jsonOrderListBean.getResults().getResults();
                        items = jsonOrderListBean.getResults().getPager();
                        pageNumber = jsonOrderListBean.getResults().getCurrent() + 1;
                        orders.addAll(orderList);
                        adapter.notifyDataSetChanged();
                        if (jsonOrderListBean.getResults().getCurrent() == jsonOrderListBean.getResults().getPageCount()) {
                            listView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void successForResultB(int statusCode, Header[] headers, ApiV2BaseHttpResponse<JsonOrderListBean> result) {

                    }

                    @Override
                    public void failedForResult(int statusCode, Header[] headers, Throwable throwable, ApiV2BaseHttpResponse<JsonOrderListBean> errorResult) {
                        listView.onRefreshComplete();
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Forwards the URI to the listener when one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {

        // Only the superclass call runs here; listener is not assigned.
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * A host implements this to receive URIs passed up from onButtonPressed.
         */
        public void onFragmentInteraction(Uri uri);
    }

}
