/*
 * Screen for publishing a homework answer with photos, a publish mode and an optional correction.
 * show() either opens it directly or, for is_pub "2", first loads the saved answer through
 * OpenAnswerCallback, which receives the homework id and flag. In that mode onCreate parses the
 * answer JSON from the intent, fills TakePhotosFragment with the saved image URLs and restores the
 * mode radio button. Submission goes through resetConfiguration, which reads the homework extras
 * and sends them with the collected URLs to HomeworkApi.publishAnswerNew. Image uploads go through
 * uploadImage, whose callback gets this activity and the picture size.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishAnswerActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to receive the correction result.
     */
    public static final int REQUEST_CODE_CORRECT = 101;
    /**
     * Static so getPublishState can read its visibility; it is assigned at the end of onCreate.
     */
    public static LinearLayout settingLayout;
    String correctResult;
    TextView correctView;
    private RadioGroup radioGroup;
    private RadioButton publishNowButton;
    private RadioButton autoButton;
    boolean modified;
    private AnswerDetail answer;
    /**
     * Publish mode sent to the server: "1" marks the automatic option, and "2" makes
     * resetConfiguration require a publish time.
     */
    String answerType = "";
    private TextView submitView;
    ProgressDialog progressDialog;
    TakePhotosFragment photoFragment;
    String isPub;
    String publishTime = ""; // 发布具体时间
    TextView infoView;
    private String imgUrl = "";
    int pageType;
    private String homeWorkName;
    private String timeLong;
    private String classIdJsons;
    private String picListString;
    /**
     * Collected image addresses; getImgUrl keeps only entries beginning with "http" when joining
     * them.
     */
    public ArrayList<String> imgUrls = new ArrayList<>();
    private String homeWorkId;
    private String resultAnswerJson;
    int submitState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_answer);
        autoButton = (RadioButton) findViewById(R.id.auto);
        submitView = (TextView) findViewById(R.id.submit_tv);
        correctView = (TextView) findViewById(R.id.tv_collection_homework_answer);
        correctView.setOnClickListener(new CorrectAnswerClickListener(this));
        infoView = (TextView) findViewById(R.id.info);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        publishNowButton = (RadioButton) findViewById(R.id.tong_yi_fa_bu);
        homeWorkId = getIntent().getStringExtra("homeWorkId");
        isPub = getIntent().getStringExtra("is_pub");
        setTitle("布置作业");
        // Only is_pub "2" takes the edit path; any other value, including null, opens an empty
        // form.
        if ("2".equals(isPub)) {
            setTitle("答案");
            submitView.setText("重新发布");
            resultAnswerJson = getIntent().getStringExtra("resultStringAnswer");
            // Assumes the caller put the answer JSON under "resultStringAnswer"; show() uses
            // OpenAnswerCallback to fetch it before opening this path.
            AnswerJson answerTemp = JSON.parseObject(resultAnswerJson, AnswerJson.class);
            LogUtils.e("ykl", "当前作业答案:" + resultAnswerJson);
            answer = answerTemp.getResults();
            answerType = answer.getType();
            List<AnswerImg> source = answer.getSource();
            List<String> imgsUrl = new ArrayList<String>();
            // Image URLs are pulled out of the AnswerImg objects and re-encoded as a JSON string
            // array, which is what TakePhotosFragment.newInstance takes.
            for (AnswerImg img : source) {
                imgsUrl.add(img.getImg_url());
            }
            String imgsJsonString = JSON.toJSONString(imgsUrl);
            photoFragment = TakePhotosFragment.newInstance(imgsJsonString, "");
            // Type "1" checks the automatic option and leaves publishTime empty; any other type
            // restores the saved time and checks the other option.
            if ("1".equals(answerType)) {
                autoButton.setChecked(true);
            } else {
                // The saved publish time is multiplied by 1000L, so the product is computed in
                // long before formatting; the shown info text formats the unscaled value with a
                // different helper.
                publishTime = DateUtils.longToStringTime2(answer.getPublish_time() * 1000L, "yyyy-MM-dd HH:mm:ss");
                publishNowButton.setChecked(true);
                infoView.setText("您的答案发布时间为" + DateUtils.longToStringTime("" + answer.getPublish_time(), "yyyy年MM月dd日 HH:mm"));
            }
        } else {
            photoFragment = TakePhotosFragment.newInstance("", "");
        }
        publishNowButton.setOnClickListener(new ChooseDateClickListener(this));
        submitView.setOnClickListener(new SubmitAnswerClickListener(this));
        // Both branches create photoFragment, so it is never null here; it replaces whatever is in
        // the R.id.fl container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, photoFragment).commit();
        // 单选按钮监听
        radioGroup.setOnCheckedChangeListener(new PublishModeListener(this));
        settingLayout = (LinearLayout) findViewById(R.id.ll_show_setting_homework);
    }

    /**
     * For flag "2" the answer is loaded first and the screen opens later from the callback;
     * otherwise the screen starts at once with request code 13 and no answer extras.
     */
    public static void show(Activity context, String homeWorkId, String isPubflag) {
        // 调获取答案接口
        if ("2".equals(isPubflag)) {
            loadAnswer(context, homeWorkId, isPubflag);
        } else {
            Intent i = new Intent(context, PublishAnswerActivity.class);
            i.putExtra("homeWorkId", homeWorkId);
            i.putExtra("is_pub", isPubflag);
            context.startActivityForResult(i, 13);
        }
    }

    final void resetConfiguration() {
        // Only mode "2" needs a time; with an empty publishTime the request is not sent and a
        // toast is shown instead.
        if ("2".equals(answerType)) { // 不是实时发布要判断发布时间
            if (publishTime != null && "".equals(publishTime)) {
                Toast.makeText(this, "统一发布需要选择发布时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Homework fields come from the intent at submit time rather than in onCreate, so they
        // follow whatever intent the activity holds now.
        homeWorkName = getIntent().getStringExtra("homeWorkName");
        timeLong = getIntent().getStringExtra("timeLong");
        classIdJsons = getIntent().getStringExtra("classIdJsons");
        picListString = getIntent().getStringExtra("picListString");
        // imgUrl must be refreshed before getPublishState runs, because that method reads it.
        imgUrl = getImgUrl();
        HomeworkApi.publishAnswerNew(homeWorkName, timeLong, classIdJsons, answerType, picListString, imgUrl, publishTime, correctResult, getPublishState(),
                new PublishAnswerCallback(this, this));
    }

    // "1" when answer images exist and the setting panel is shown, otherwise "2"
    private String getPublishState() {
        String publishState;
        // An empty URL list forces "2" even when the panel is visible; both conditions must hold
        // to get "1".
        if (StringUtils.isEmpty(imgUrl) || settingLayout.getVisibility() != View.VISIBLE) {
            publishState = "2"; // 隐藏
        } else {
            publishState = "1"; // 显示
        }
        return publishState;
    }

    final void uploadImage(final int pictureSize, final String filePath) {
        // Uploads to the "public" target; pictureSize goes to UploadImageCallback along with this
        // activity.
        FileApi.uploadFile(filePath, "public", new UploadImageCallback(this, this, pictureSize));
    }

    public String getImgUrl() {
        // Joins the entries beginning with "http" with commas in list order, skipping empty and
        // other entries, e.g. "httpA", "", "local.jpg", "httpB" gives "httpA,httpB"; no matches
        // gives "".
        String result = "";
        for (String str : imgUrls) {
            if ("".equals(str) || !str.startsWith("http"))
                continue;
            if (!"".equals(result)) {
                str = result + "," + str;
            }
            result = str;
        }
        return result;
    }

    private static void loadAnswer(Context context, String homeWorkId, String isPubflag) {
        HomeworkApi.getAnswer(homeWorkId, new OpenAnswerCallback(context, context, homeWorkId, isPubflag));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the result through onInitViews before finish, and returning false stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onInitViews();
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onInitViews() {
        // RESULT_OK is set only when modified is true; otherwise the caller gets the default
        // result.
        if (modified)
            setResult(RESULT_OK);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CORRECT:
                    // The correction result is stored and later sent by resetConfiguration; the
                    // label then changes to the delete-correction text.
                    correctResult = data.getStringExtra("result");
                    correctView.setText("删除批改");
                    break;

                default:
                    break;
            }
        }
    }
}
