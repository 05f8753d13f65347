/*
 * Lists answered questions: onCreateView builds the list and asks the server for the first page,
 * and the callback passes the parsed results to showQuestions, which refills two parallel lists.
 * questions keeps the summaries for taps and lines keeps their text for the adapter; both are
 * cleared and filled together, so a row's position picks the matching summary in onItemClick.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.question.JsonQuestion;
import com.solteto.teacher.model.json.question.QuestionSummary;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions the teacher has answered, one line each; a tap opens the question.
 */
public class NewQuestionFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Kept index for index with lines; onItemClick depends on that to turn a row position into a
     * question id.
     */
    final List<QuestionSummary> questions = new ArrayList<QuestionSummary>();
    final List<String> lines = new ArrayList<String>();
    NewQuestionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_question, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        // Created before the request below is sent, because the response handler calls
        // notifyDataSetChanged on it.
        adapter = new NewQuestionAdapter(this, getActivity(), lines, R.layout.list_item_contact);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.tv_answered).setOnClickListener(new QAAnsweredClickListener(this));
        TeacherApi.Get_list_answer("1", "1", new AnsweredListCallback(this, getActivity()));
        return view;
    }

    void showQuestions(List<QuestionSummary> results) {
        questions.clear();
        lines.clear();
        // A null result clears the list instead of leaving the old rows.
        if (results != null) {
            questions.addAll(results);
            for (QuestionSummary question : results) {
                lines.add(question.getContent());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("id", questions.get(position).getId());
        startActivity(intent);
    }

    /**
     * The first page of answered questions.
     */
    static class AnsweredListCallback extends ResponseCallback {
        final NewQuestionFragment fragment;

        AnsweredListCallback(NewQuestionFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String response) {
            // The response can arrive after the fragment has left its activity; then the views are
            // not touched.
            if (fragment.getActivity() == null) {
                return;
            }
            JsonQuestion json = JsonUtils.getObject(response, JsonQuestion.class);
            // A missing results wrapper is passed on as null, which shows an empty list.
            fragment.showQuestions(json.getResults() == null ? null : json.getResults().getResults());
        }
    }
}
