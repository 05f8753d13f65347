/*
 * Page fragment that shows one test question in a WebView. getFragment stores the page position in
 * the arguments and the topic list in a plain field. onCreateView reads the topic at that
 * position, builds a map of content, answer, analysis and a numbered label, and passes it to
 * QuestionWebViewUtils, with a different page builder and WebViewClient for choice and non-choice
 * questions.
 */
package com.solteto.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solteto.teacher.model.json.zujuan.collection.Topics;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.QuestionWebViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowTestVPFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    public static final String CHARSET_NAME = "UTF-8";

    private WebView webView;

    List<Topics> topics;

    public static ShowTestVPFragment getFragment(int position, List<Topics> topics) {
        ShowTestVPFragment f = new ShowTestVPFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        f.setArguments(bundle);
        f.topics = topics;
        return f;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_showtest_vp, null);
        webView = (WebView) v.findViewById(R.id.showtest_web);
        int position = getArguments().getInt(ARG_POSITION);
        // Only the arguments survive when the system recreates a fragment, so topics is then null
        // and the page stays empty.
        if (topics == null) {
            return v;
        }

        Map<String, String> map = new HashMap<>();
        map.put("content", topics.get(position).getElementContent());
        map.put("answer", topics.get(position).getAnswer());
        map.put("analytical", topics.get(position).getAnalytical());//解析
        // The label is one-based: position 0 becomes "(1)".
        map.put("subjectName", "(" + (position + 1) + ")");

        // Choice questions also pass their option list and get an AnswerPageWebViewClient bound to
        // the position; other questions get a BigImageWebViewClient.
        if (topics.get(position).isChoice()) {
            List<String> list = topics.get(position).getOption();
            QuestionWebViewUtils.setProblem_Zujuan(map, getActivity(), list, position, topics.size(), webView);// list: 选项集合
            webView.setWebViewClient(new AnswerPageWebViewClient(this, position));
        } else {
            QuestionWebViewUtils.setChoiceAndAnswer_Zujuan(map, getActivity(), position, topics.size(), webView);
            webView.setWebViewClient(new BigImageWebViewClient(this));
        }
        return v;
    }
}
