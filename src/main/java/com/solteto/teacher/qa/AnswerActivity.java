/*
 * Screen where a teacher answers one question. It loads the question detail for the intent's "id",
 * lets the user type text with a remaining-character counter, and lets them pick or shoot an
 * optional image. Tapping OK with an image uploads it first through FileApi with an
 * AnswerImageCallback. Without an image, submitAnswer is called directly with an empty path.
 * imagePath, cameraUri and answerText are shared state, filled by the photo flow and the OK button
 * and read later by onActivityResult and submitAnswer.
 */
package com.solteto.teacher.qa;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.question.QuestionDetail;
import com.solteto.teacher.qa.utils.ContainsEmojiEditText;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.PhotoUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.ViewUtils;

import java.io.File;

public class AnswerActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private ContainsEmojiEditText contentEdit;
    private ImageView loadImage;
    private TextView textNumber, okButton;
    private Dialog photoDialog;
    /**
     * Set when the camera is opened and read back when request 112 returns, to crop the shot.
     */
    private Uri cameraUri;
    private RelativeLayout container;
    /**
     * Local path of the chosen image. Null means no image, and any non-OK activity result resets
     * it to null.
     */
    String imagePath;
    ImageView userIcon;
    TextView userName;
    ImageView answerIcon;
    TextView courseText, rewardText;
    TextView descriptionText, browseText, answerCountText;
    TextView timeText;
    /**
     * Its id is read on submit and its pic on the icon tap, so it must be non-null by then.
     */
    QuestionDetail question;
    private String pendingId;
    private Photo photo;
    ProgressDialog progressDialog;
    /**
     * Trimmed text captured when OK is tapped and later sent by submitAnswer.
     */
    private String answerText;
    public static Bitmap sharedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);

        // Shown before the detail request so the user waits while the question loads.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("数据请求中，请稍等。。。");
        progressDialog.show();

        setTitle("我要回答");
        String id = getIntent().getStringExtra("id");

        userIcon = (ImageView) findViewById(R.id.answer_user_icon);
        userName = (TextView) findViewById(R.id.answer_user_name);
        answerIcon = (ImageView) findViewById(R.id.answer_icon);
        courseText = (TextView) findViewById(R.id.answer_course);
        rewardText = (TextView) findViewById(R.id.answer_reward);
        descriptionText = (TextView) findViewById(R.id.answer_description);
        browseText = (TextView) findViewById(R.id.answer_browse);
        answerCountText = (TextView) findViewById(R.id.answer_answer);
        timeText = (TextView) findViewById(R.id.answer_time);
        loadImage = (ImageView) findViewById(R.id.answer_lodeImage);
        okButton = (TextView) findViewById(R.id.answer_ok);
        contentEdit = (ContainsEmojiEditText) findViewById(R.id.answer_ed_content);
        textNumber = (TextView) findViewById(R.id.answer_text_number);
        container = (RelativeLayout) findViewById(R.id.answer_view);

        answerIcon.setOnClickListener(this);
        loadImage.setOnClickListener(this);
        okButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(this);
        container.setOnClickListener(this);

        TeacherApi.Get_Detail(id, "0", new AnswerDetailCallback(this, this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result clears imagePath, so a cancelled pick or crop leaves no image to
        // upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only displays the image at the stored imagePath, so it relies on request 111 or
                // 112 having set it first.
                case 110:
                    loadImage.setImageURI(Uri.parse(imagePath));
                    break;
                case 111:
                    // A gallery result without data leaves imagePath unchanged.
                    if (data != null) {
                        imagePath = PhotoUtils.cutPictureAtWill(this, data.getData());
                    }
                    break;
                case 112:
                    imagePath = PhotoUtils.cutPictureAtWill(this, cameraUri);
                    break;
            }
        } else {
            imagePath = null;
        }
    }

    /**
     * Sends the answer text and image path (empty when no image) for the current question. It
     * creates a fresh progress dialog that replaces the field's earlier one.
     */
    final void submitAnswer(String path) {
        progressDialog = new ProgressDialog((this));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("数据请求中，请稍等。。。");
        progressDialog.show();
        TeacherApi.Add_answer(question.getId(), answerText, path, new AnswerUploadCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answer_lodeImage:
                // The dialog gets this activity as its click listener, so its buttons arrive in
                // the cases below. Those cases dismiss photoDialog and need this case to have run
                // first.
                photoDialog = DialogHelper.showPhotoDialog(this, this);
                break;
            case R.id.openPhotos_dialog:
                PhotoUtils.openPhotos(AnswerActivity.this);
                photoDialog.dismiss();
                break;
            case R.id.cancel_dialog:
                photoDialog.dismiss();
                break;
            case R.id.openCamera_dialog:
                cameraUri = PhotoUtils.openCamera(AnswerActivity.this);
                photoDialog.dismiss();
                break;
            case R.id.answer_view:
                contentEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the background focuses the editor and toggles the soft keyboard.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.answer_ok:
                answerText = contentEdit.getText().toString().trim();
                // Rejects only when both text and image are missing; an image alone is enough.
                if (StringUtils.isEmpty(answerText) && imagePath == null) {
                    showToast("内容不能为空!");
                    return;
                }
                // Disabled before the request so a second tap cannot submit twice.
                ViewUtils.disabledView(v);
                // Upload the picture first when one is chosen, otherwise submit text only
                if (imagePath != null) {
                    Log.e("AnswerActivity", imagePath);
                    FileApi.uploadFile(imagePath, "public", new AnswerImageCallback(this, this));
                } else {
                    submitAnswer("");
                }
                break;
            case R.id.answer_icon:
                Intent intent = new Intent(this, ShowBigImage.class);
                // Opens the question's picture full screen by its remote path.
                intent.putExtra("remotepath", question.getPic());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Appends url as a file name under the app's images folder and creates the folder if absent.
     * Returns null for a null or empty url. For example, "a.jpg" gives sdCardAppDir/images/a.jpg.
     */
    public static String getImageSavePath(String url) {
        String path = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = new File(CommonConfig.sdCardAppDir + File.separator + "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        path = dir.getAbsolutePath() + File.separator + url;
        return path;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows remaining characters out of 100, so 30 typed characters displays "70字". Text past
        // 100 shows a negative count.
        textNumber.setText((100 - s.length()) + "字");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
