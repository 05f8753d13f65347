/*
 * Fragment form of the paper list: it loads the teacher's papers into a pull-to-refresh list and
 * searches them when Enter is pressed in the search box. newInstance stores two string arguments
 * that onCreate reads back. onCreateView inflates the layout, shows a loading dialog, wires the
 * search box, clear button, adapter and refresh listener, and then calls loadPages. The papers
 * list is one instance shared with the adapter. The callbacks get this fragment, its activity and
 * the list view, and dismissLoading closes the dialog only while the fragment is attached.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 作业试卷列表Fragment
 */
public class PageListFragment extends BaseFragment implements TextWatcher,View.OnClickListener,View.OnKeyListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both must match.
     */
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";

    /**
     * Both stay null when the fragment was created without an arguments bundle.
     */
    private String param1;
    private String param2;

    PullToRefreshListView listView;

    //适配器
    BaseListAdapter adapter;

    //数据源
    List<Paper> papers = new ArrayList<>();

    EditText searchEditText;

    ImageButton clearButton;


    //加载中
    private ProgressDialog loadingDialog;

    /**
     * Arguments set through setArguments are kept by the framework when it recreates the fragment,
     * which plain constructor fields would not be.
     */
    public static PageListFragment newInstance(String param1, String param2) {
        PageListFragment fragment = new PageListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance built without newInstance, and then both params
        // keep their null default.
        if (getArguments() != null) {
            param1 = getArguments().getString(PARAM1_KEY);
            param2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_page_list, container, false);

        initViews(root);
        searchEditText = (EditText) root.findViewById(R.id.editText);
        searchEditText.setOnKeyListener(this);
        // The loading dialog opens before loadPages sends its request; dismissLoading is the way
        // to close it.
        loadingDialog = DialogUtils.showLoading(getActivity(),"正在加载数据请稍后...");
        searchEditText.addTextChangedListener(new FragmentSearchWatcher(this));
        clearButton = (ImageButton) root.findViewById(R.id.teacher_clear);
        clearButton.setOnClickListener(this);
        listView = (PullToRefreshListView) root.findViewById(R.id.lv);
        // PULL_FROM_END limits refresh to pulling past the bottom of the list.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The adapter gets this fragment, a context and the shared papers list, so papers must
        // keep its identity for the adapter to show what the callbacks load.
        adapter = new PaperListAdapter(this,getContext(),papers,R.layout.list_item_page);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullRefreshListener(this));

        //加载试卷
        loadPages();
        return root;
    }


    @Override
    public void onDetach() {
        // Only forwards to the base class; no fields are released here.
        super.onDetach();
    }

    //初始化数据
    final void loadPages(){
        // Old entries are dropped before the request so a reload does not append to them.
        papers.clear();
        // The callback gets the fragment, its activity and the list view, so it can reach the
        // fragment's fields and the list when the response arrives.
        PaperApi.getPages(new PageLoadCallback(this, getActivity(), listView));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_clear://搜索删除记录
                if(searchEditText!=null){
                    searchEditText.setText("");
                }
                // Hides the clear button right after the search text is emptied.
                clearButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //搜索
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of Enter, so a single press runs one search.
        if(keyCode== KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
            //输入完成点击隐藏键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard through the window token of the activity's focused view.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //search
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                // Empty or whitespace-only input only shows a toast; no request is sent.
                Toast.makeText(getActivity(), "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
            }else{
                // Search results use RefreshCallback with the same list view, while loadPages uses
                // PageLoadCallback.
                PaperApi.search_papers(searchEditText.getText().toString().trim(), new RefreshCallback(this, getActivity(), listView));
            }
        }
        // Returning false lets the EditText process the key as well.
        return false;
    }

    String filePath ;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Takes the directory of filePath with its slash, e.g. "/a/b/x.docx" gives "/a/b/"; a path
        // without '/' gives an empty prefix.
        String math = filePath.substring(0,filePath.lastIndexOf("/")+1);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    /**
     * 加载框消失
     */
    final void dismissLoading(){
        //加载框状态
        if(getActivity()!=null) {
            // The getActivity() check skips the dialog once the fragment is detached. isShowing
            // keeps a dialog that is already closed from being dismissed again.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
