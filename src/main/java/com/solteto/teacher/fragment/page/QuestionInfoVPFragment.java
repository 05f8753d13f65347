/*
 * Shows one sub-topic of a paper question in a web view inside PaperActivity. getFragment passes
 * the sub-topic index and the parent question index as arguments, but puts the topic and problem
 * lists directly on fields. onCreateView renders a choice sub-topic with its options through
 * QuestionWebViewUtils.setProblem and a SubTopicWebClient. Any other sub-topic is rendered as
 * content, key, analysis and the student's text or picture answer through setChoiceAndAnswer, with
 * an ImageOnlyWebClient.
 */
package com.solteto.teacher.fragment.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.pages.PaperActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.QuestionWebViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionInfoVPFragment extends Fragment{

    private WebView webView;
    private PaperActivity activity;
    private static final String POSITION_KEY = "position";
    private static final String PARENT_POSITION_KEY = "parent_position";
    private Button submitButton;
    public static final String CHARSET_NAME = "UTF-8";
    private ArrayList<Problem> problems;
    /**
     * topics and problemList are set only by getFragment and are not in the arguments bundle.
     */
    List<Topics> topics;
    List<Problem> problemList;

    /**
     * Index in problemList of the question that owns these sub-topics; SubTopicWebClient reads and
     * writes answers there.
     */
    int parentPosition;

    private int position;
    /**
     * Copy of PaperActivity.initialized taken in onCreateView; SubTopicWebClient reads it to
     * choose between restoring an answer and showing the result.
     */
    boolean showAnswer;

    /**
     * position goes both into the arguments and onto the field; parentPosition goes only into the
     * arguments.
     */
    public static QuestionInfoVPFragment getFragment(int position,List<Topics> topics,int parentPosition,List<Problem> problemList) {
        QuestionInfoVPFragment fragment = new QuestionInfoVPFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        args.putInt(PARENT_POSITION_KEY, parentPosition);
        fragment.setArguments(args);
        fragment.topics = topics;
        fragment.problemList=problemList;
        fragment.position = position;
        return fragment;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to be a PaperActivity.
        this.activity=(PaperActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_questioninfo_vp,null);
        // The literal "parent_position" matches PARENT_POSITION_KEY.
        parentPosition=getArguments().getInt("parent_position");
        webView=(WebView) view.findViewById(R.id.questioninfo_web);
        webView.getSettings().setJavaScriptEnabled(true);


        // This local value, read from the arguments, shadows the position field for the rest of
        // the method.
        int position = getArguments().getInt(POSITION_KEY);
        // A fragment not built through getFragment has null topics, so it shows only the empty
        // layout.
        if (topics == null) {
            return view;
        }
        if (topics.get(position).isChoice()){
            List<String> option=topics.get(position).getOption();

            // problemList must actually be an ArrayList, or this cast throws.
            problems = (ArrayList<Problem>) problemList;

            // The flag is read once, so later changes to initialized reach this page only when the
            // view is created again.
            showAnswer = activity.initialized;

            QuestionWebViewUtils.setProblem(problems, parentPosition, showAnswer, topics.get(position).getElementContent(), activity, option, position,topics.size(),webView);

            webView.setWebViewClient(new SubTopicWebClient(this, position));

        }else{
            webView.setWebViewClient(new ImageOnlyWebClient(this));
            Map<String,String> map = new HashMap<String, String>();
            map.put("content",topics.get(position).getElementContent());
            map.put("answer",topics.get(position).getAnswer());
            map.put("analytical",topics.get(position).getAnalytical());
            // The label is the one-based index in parentheses: position 0 gives "(1)".
            map.put("subjectName","("+(position+1)+")");
            // answer_tex and answer_pic are added only when non-null, so the map holds no null
            // values for them.
            if (topics.get(position).getMyAnswer() !=null){
                map.put("answer_tex",topics.get(position).getMyAnswer());
            }
            if (topics.get(position).getAnswer_pic() != null){
                map.put("answer_pic",topics.get(position).getAnswer_pic());
            }
            QuestionWebViewUtils.setChoiceAndAnswer(map,activity,position, topics.size(),webView);
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
