/*
 * Shows a grading card for one student's homework as a grid of question cells, built from the
 * serialized problem list passed in the starting intent. The "notShow" extra picks one of two
 * builders: a simple answered/unanswered grid, or a marking grid that also checks choice answers,
 * labels scores, sums integer scores into totalScore and fills markBeans with one
 * AfterMarkHomeWorkBean per problem. Listeners are attached only after the grid exists. Tapping a
 * cell hands its label back to the caller as the activity result and closes the card, and the
 * remark text is kept in ACache between visits.
 */
package com.solteto.teacher.pages;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.fragment.page.Topics;
import com.solteto.teacher.model.json.bean.MarkHomeWorkBean;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.pages.bean.AfterMarkHomeWorkBean;
import com.solteto.teacher.qa.utils.ContainsEmojiEditText;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JudgingCardActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {
    private GridView gridView;
    private TextView scoreView;//分数
    private Button submitButton;
    private TextView countView;//剩余字数
    ContainsEmojiEditText remarksEdit;//评语

    /**
     * Rows backing the grid, one per cell, in the order the cells are shown; onItemClick reads the
     * "num" label of the tapped row by its position.
     */
    private ArrayList<HashMap<String, Object>> itemData; // 网格数据源
    /**
     * Scratch slot reused for the row being built; each cell gets a new map before it is filled.
     */
    private HashMap<String, Object> itemMap;
    private List<Topics> subTopics;
    /**
     * Result code sent together with the chosen cell label when a grid cell is tapped.
     */
    public final static int RESULT_CODE = 10001;
    /** 是否只显示作答状态 */
    private boolean notShow;
    ArrayList<Problem> problems = new ArrayList<Problem>();
    MarkHomeWorkBean markHomeWorkBean;
    /** 页面加载的校验字段*/
    private boolean initialized = false;
    /**
     * Sum of the integer scores found while building the marking grid in onCreate.
     */
    int totalScore;//和
    /**
     * One entry per problem, in problem order, each holding that problem's answer, judging fields,
     * score, correctness code and its sub-question list.
     */
    ArrayList<AfterMarkHomeWorkBean> markBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judging_card);
        setTitle("批改卡");
        initViews();
        problems = (ArrayList<Problem>) getIntent().getSerializableExtra("problemses");
        LogUtils.e("ykl", "problemses:" + problems.toString());
        markHomeWorkBean = (MarkHomeWorkBean) getIntent().getSerializableExtra("markHomeWorkBean");
        notShow = getIntent().getBooleanExtra("notShow", false);
        // The flag defaults to false, so a caller that omits it gets the full marking grid.
        if (notShow) {
            // 部分不显示
            buildNotShowGrid();
        } else {
            // 完整显示
            buildMarkGrid();
        }
        // The remark is restored in initViews before the text watcher is attached here, so
        // restoring it does not run onTextChanged.
        resetConfiguration();

    }

    private void resetConfiguration() {
        gridView.setOnItemClickListener(this);
        remarksEdit.addTextChangedListener(this);
    }

    /**
     * 构造部分显示的网格
     */
    private void buildNotShowGrid() {
        // 为GRIDVIEW设置数据
        itemData = new ArrayList<HashMap<String, Object>>();
        // One cell per problem without sub-topics, otherwise one cell per sub-topic.
        for (int i = 0; i < problems.size(); i++) {
            subTopics = problems.get(i).getSubTopics();
            // A null and an empty sub-topic list both count as no sub-topics, so the problem gets
            // a single cell labelled with its number.
            if (subTopics == null || subTopics.size() == 0) {
                itemMap = new HashMap<>();
                // The label is an Integer here but a String for sub-topics; onItemClick turns
                // either into a String with String.valueOf.
                itemMap.put("num", i + 1);
                if (problems.get(i).getMyAnswer() != null) {
                    itemMap.put("image", R.drawable.selected);//选完后图标颜色改
                } else {
                    itemMap.put("image", R.drawable.normal);
                }
                itemData.add(itemMap);
            } else {
                for (int j = 0; j < subTopics.size(); j++) {
                    itemMap = new HashMap<String, Object>();
                    // Labels take the form problem-subtopic, both counted from 1, e.g. the second
                    // sub-topic of the third problem is "3-2".
                    itemMap.put("num", (i + 1) + "-" + (j + 1));
                    if (subTopics.get(j).getMyAnswer() != null) {
                        itemMap.put("image", R.drawable.selected);
                    } else {
                        itemMap.put("image", R.drawable.normal);
                    }
                    // Only sub-topic cells can carry a score; for rows without the "ch_score" key
                    // SimpleAdapter binds an empty text to the score view.
                    if (subTopics.get(j).getCh_score() != null) {
                        itemMap.put("ch_score", subTopics.get(j).getCh_score());
                    }
                    itemData.add(itemMap);
                }
            }
        }
        // The three keys bind in order to the label, icon and score views of each cell layout.
        SimpleAdapter adapter1 = new SimpleAdapter(this, itemData, R.layout.adapter_gradview_item, new String[]{"num", "image", "ch_score",}, new int[]{R.id.item_gv, R.id.image_gv, R.id.tv_score_gradview_item});
        gridView.setAdapter(adapter1);
    }

    /**
     * 构造完整显示的网格
     */
    private void buildMarkGrid() {
        // 为GRIDVIEW设置数据
        itemData = new ArrayList<HashMap<String, Object>>();
        // markBeans is created only when the list exists; with a null list the grid stays empty
        // and markBeans stays null.
        if (problems != null)
            markBeans = new ArrayList<>(problems.size());
        if (problems != null)
            for (int i = 0; i < problems.size(); i++) {
                subTopics = problems.get(i).getSubTopics();
                AfterMarkHomeWorkBean markGridData = new AfterMarkHomeWorkBean();
                markGridData.setAnswer(StringUtils.nullStrToEmpty(problems.get(i).getMyAnswer()));
                markGridData.setJudging_pic(StringUtils.nullStrToEmpty(problems.get(i).getJudging_pic()));
                markGridData.setJudging_text(StringUtils.nullStrToEmpty(problems.get(i).getJudging_text()));
                markGridData.setJudging_voi(StringUtils.nullStrToEmpty(problems.get(i).getJudging_voi()));
                markGridData.setOrigDocID(StringUtils.nullStrToEmpty(problems.get(i).getOrigDocID()));

                // The score goes through nullStrToZero, while the text fields go through
                // nullStrToEmpty.
                markGridData.setCh_score(StringUtils.nullStrToZero(problems.get(i).getCh_score()));

                List<AfterMarkHomeWorkBean.Subquestion> subquestions = new ArrayList<>();
                // Only a null sub-topic list counts as no sub-topics here; an empty list adds no
                // grid cell but still records a bean with an empty sub-question list.
                if (problems.get(i).getSubTopics() == null) {
                    // 没有子题目
                    itemMap = new HashMap<>();
                    itemMap.put("num", i + 1);
                    // Correctness codes stored in the beans: "0" for unanswered or not
                    // auto-checked, "1" for right, "2" for wrong.
                    if (problems.get(i).isChoose()) {
                        // 选择题
                        if (StringUtils.isEmpty(problems.get(i).getMyAnswer())) {
                            // 没有答案
                            itemMap.put("image", R.drawable.dt_wd);
                            markGridData.setIs_right("0");
                        } else {
                            // Whole-question choices compare the raw answer strings with equals,
                            // without removing any markup.
                            if (problems.get(i).getMyAnswer().equals(problems.get(i).getRightAnswer())) {
                                // 正确
                                itemMap.put("image", R.drawable.dt_right);
                                markGridData.setIs_right("1");
                            } else {
                                // 错误
                                itemMap.put("image", R.drawable.dt_wrong);
                                markGridData.setIs_right("2");
                            }
                        }
                    } else {
                        // 非选择题
                        markGridData.setIs_right("0");
                        // Non-choice answers are not graded automatically: they keep "0" and get
                        // the yellow note icon when any text, picture or voice answer exists.
                        if (StringUtils.isEmpty(problems.get(i).getMyAnswer()) && StringUtils.isEmpty(problems.get(i).getAnswer_pic())
                                && StringUtils.isEmpty(problems.get(i).getAnswer_voi())) {
                            // 没有答案
                            itemMap.put("image", R.drawable.dt_wd);
                        } else {
                            itemMap.put("image", R.drawable.circle_note_yellow);
                        }
                    }
                    // Example: a score of "5" shows "5分" and adds 5 to the total; a non-integer
                    // score such as "2.5" still shows "2.5分", but parseInt throws
                    // NumberFormatException and the catch leaves the total unchanged.
                    if (!StringUtils.isEmpty(problems.get(i).getCh_score())) {
                        // 有批改打分,看看有多少分
                        itemMap.put("score_set", problems.get(i).getCh_score() + "分");
                        try {
                            totalScore += Integer.parseInt(StringUtils.nullStrToZero(problems.get(i).getCh_score()));
                        } catch (Exception e) {
                        }
                    } else {
                        // 没有批改打分
                        itemMap.put("score_set", "未评分");
                    }
                    itemData.add(itemMap);
                } else {
                    // 有子问题
                    for (int j = 0; j < problems.get(i).getSubTopics().size(); j++) {
                        // Subquestion is an inner class, so each instance is tied to the bean of
                        // the problem it belongs to.
                        AfterMarkHomeWorkBean.Subquestion subquestion = markGridData.new Subquestion();
                        subquestion.setTq_id(StringUtils.nullStrToEmpty(problems.get(i).getSubTopics().get(j).getTq_id()));
                        subquestion.setJudging_voi(StringUtils.nullStrToEmpty(problems.get(i).getSubTopics().get(j).getJudging_voi()));
                        subquestion.setJudging_pic(StringUtils.nullStrToEmpty(problems.get(i).getSubTopics().get(j).getJudging_pic()));
                        subquestion.setJudging_text(StringUtils.nullStrToEmpty(problems.get(i).getSubTopics().get(j).getJudging_tex()));
                        // Sub-scores go through nullStrToEmpty, so the emptiness check below can
                        // tell unscored sub-topics apart.
                        subquestion.setCh_score(StringUtils.nullStrToEmpty(problems.get(i).getSubTopics().get(j).getCh_score()));
                        itemMap = new HashMap<String, Object>();
                        itemMap.put("num", (i + 1) + "-" + (j + 1));
                        Topics topics = problems.get(i).getSubTopics().get(j);
                        // If either the standard answer or the student answer is empty, the cell
                        // shows as unanswered and is_right is left unset on the sub-question.
                        if (topics.isChoice()) {
                            // 选择题
                            if (StringUtils.isEmpty(topics.getAnswer()) || StringUtils.isEmpty(topics.getMyAnswer())) {
                                // 没有标准答案或没有作答
                                itemMap.put("image", R.drawable.dt_wd);
                            } else {
                                Log.e("ykl", "子题目答案:" + topics.toString());
                                // Sub-question choices are matched by exact string equality
                                // on the answer without its markup, e.g. "<p>AB</p>" gives "AB",
                                // like the match used for whole questions.
                                if (topics.getAnswer().replaceAll("<[^>]*>", "").equals(topics.getMyAnswer())) {
                                    // 正确
                                    itemMap.put("image", R.drawable.dt_right);
                                    subquestion.setIs_right("1");
                                } else {
                                    // 错误
                                    itemMap.put("image", R.drawable.dt_wrong);
                                    subquestion.setIs_right("2");
                                }
                            }
                        } else {
                            // 非选择题
                            if (StringUtils.isEmpty(topics.getMyAnswer()) && StringUtils.isEmpty(topics.getAnswer_pic())
                                    && StringUtils.isEmpty(topics.getAnswer_voi())) {
                                itemMap.put("image", R.drawable.dt_wd);
                            } else {
                                itemMap.put("image", R.drawable.circle_note_yellow);
                            }
                            subquestion.setIs_right("0");
                        }
                        // Same labelling and summing as for whole questions, e.g. sub-scores "2"
                        // and "3" add 5 to totalScore.
                        if (!StringUtils.isEmpty(subquestion.getCh_score())) {
                            // 有批改打分,看看有多少分
                            itemMap.put("score_set", subquestion.getCh_score() + "分");
                            try {
                                totalScore += Integer.parseInt(StringUtils.nullStrToZero(subquestion.getCh_score()));
                            } catch (Exception e) {
                            }
                        } else {
                            // 没有批改打分
                            itemMap.put("score_set", "未评分");
                        }
                        itemData.add(itemMap);
                        subquestions.add(subquestion);
                    }
                }
                // The list is set even when empty, so a problem without sub-topics carries an
                // empty list rather than null.
                markGridData.setSubTopics(subquestions);
                markBeans.add(markGridData);
                LogUtils.e("ykl", markBeans.toString());

            }
        // Here the score view shows the "score_set" label rather than a raw score.
        SimpleAdapter adapter1 = new SimpleAdapter(this, itemData, R.layout.adapter_gradview_item, new String[]{"num", "image", "score_set",}, new int[]{R.id.item_gv, R.id.image_gv, R.id.tv_score_gradview_item});// 绑定数据
        gridView.setAdapter(adapter1);
    }

    /**
     * 初始化窗体资源
     */
    private void initViews() {
        gridView = (GridView) findViewById(R.id.activity_answer_card_gv);//答案视图
        submitButton = (Button) findViewById(R.id.btn_judging_card_activity);//提交作业
        submitButton.setOnClickListener(this);
        scoreView = (TextView) findViewById(R.id.tv_score_gradview_item);//评分
        remarksEdit = (ContainsEmojiEditText) findViewById(R.id.remarks_judging_card_activity);//评语
        // Restores the remark that onStop saves under the same "homework_remark" key.
        remarksEdit.setText(ACache.get(this).getAsString("homework_remark"));
        countView = (TextView) findViewById(R.id.num_judging_card_activity);
    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled before the confirmation dialog opens; both dialog listeners
        // receive this activity.
        ViewUtils.disabledView(view);
        switch (view.getId()) {
            case R.id.btn_judging_card_activity:// 提交作业
                new AlertDialog.Builder(this).setMessage("确定要提交批改吗?").setPositiveButton("确定", new SubmitMarkingListener(this)).setNegativeButton("取消", new JudgingDismissDialogListener(this)).show();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved trimmed under the key that initViews reads, so the remark survives leaving and
        // reopening the card.
        ACache.get(this).put("homework_remark", remarksEdit.getText().toString().trim());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This intent is never started; it only carries the result back to the caller, with the
        // cell label as a string such as "3" or "3-2" under "position".
        Intent intent = new Intent(this, PaperActivity.class);
        intent.putExtra("notShow", notShow);
        String num = String.valueOf(itemData.get(position).get("num"));
        intent.putExtra("position", num);
        Log.e("ykl", "position:" + num);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remaining count from a 250-character budget, e.g. 40 typed characters show "210字".
        countView.setText((250 - s.length()) + "字");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
