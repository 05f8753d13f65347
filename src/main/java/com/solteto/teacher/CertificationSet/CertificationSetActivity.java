/*
 * Lets the teacher submit four certifications, each indexed by a KIND_* value that selects its
 * photo path, photo view and state label. Tapping a kind's picture records the kind in pickingKind
 * and opens the camera/album dialog, whose buttons come back to onClick. onActivityResult then
 * stores the chosen file under that kind and marks it 待提交. A submit button checks the kind's
 * fields and photo, shows progressDialog and hands everything to AuthUploader with an
 * AuthResultCallback that knows the kind. On success the callback clears the stored path and marks
 * the kind 审核中.
 */
package com.solteto.teacher.CertificationSet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.PhotoPreviewActivity;
import com.solteto.teacher.activity.PickPhotoGridActivity;
import com.solteto.teacher.api.AuthUploader;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;

/**
 * 认证设置：身份认证、学历认证、教师资格认证、特长认证。
 * Each kind takes a photo of its document (camera or album), which AuthUploader uploads and then
 * submits with the kind's fields; the review result comes later as a push.
 */
public class CertificationSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These index photoPaths, stateViews and photoViews, and the id arrays built in onCreate,
     * which must list the kinds in this same order.
     */
    static final int KIND_IDENTITY = 0;
    static final int KIND_DEGREE = 1;
    static final int KIND_TEACHER = 2;
    static final int KIND_SPECIALTY = 3;
    private static final int REQUEST_ALBUM = 3;
    /**
     * A camera result is taken only when it comes back under this code; the album is started with
     * REQUEST_ALBUM from onClick.
     */
    private static final int REQUEST_CAMERA = 102;

    /**
     * Package-visible so AuthResultCallback can dismiss it when the answer arrives.
     */
    ProgressDialog progressDialog;
    /** The document photo chosen for each kind, by KIND_*. */
    final String[] photoPaths = new String[4];
    /**
     * Written by AuthResultCallback as well as by this activity.
     */
    final TextView[] stateViews = new TextView[4];
    private final ImageView[] photoViews = new ImageView[4];
    /** The kind whose photo is being chosen. */
    private int pickingKind;
    /**
     * Path returned by DialogUtils.openCamera when the camera is launched; onActivityResult takes
     * it as the new photo when the camera answers RESULT_OK under REQUEST_CAMERA.
     */
    private String cameraPath;
    /**
     * Kept so the dialog's own buttons, which are routed to onClick, can dismiss it.
     */
    private Dialog pickDialog;
    private EditText realNameEdit;
    private EditText idNumberEdit;
    private RadioButton passportButton;
    private EditText degreeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_set);
        setTitle("认证设置");

        TextView statusView = (TextView) findViewById(R.id.tv_auth_status_certification);
        realNameEdit = (EditText) findViewById(R.id.et_real_name_certification);
        idNumberEdit = (EditText) findViewById(R.id.et_id_number_certification);
        passportButton = (RadioButton) findViewById(R.id.rb_passport_certification);
        degreeEdit = (EditText) findViewById(R.id.et_degree_certification);
        // These three arrays are in KIND_* order, so entry i of each belongs to the same kind as
        // photoViews[i] and stateViews[i].
        int[] photoIds = {R.id.iv_identity_certification, R.id.iv_degree_certification,
                R.id.iv_teacher_certification, R.id.iv_specialty_certification};
        int[] stateIds = {R.id.tv_identity_state_certification, R.id.tv_degree_state_certification,
                R.id.tv_teacher_state_certification, R.id.tv_specialty_state_certification};
        int[] submitIds = {R.id.btn_identity_certification, R.id.btn_degree_certification,
                R.id.btn_teacher_certification, R.id.btn_specialty_certification};
        for (int i = 0; i < 4; i++) {
            photoViews[i] = (ImageView) findViewById(photoIds[i]);
            photoViews[i].setOnClickListener(this);
            stateViews[i] = (TextView) findViewById(stateIds[i]);
            findViewById(submitIds[i]).setOnClickListener(this);
        }

        // With no loaded profile the status line and fields stay as the layout has them, and no
        // kind shows a stored picture.
        MyInfoDetail info = MyApplication.getInstance().getMyInfoDetail();
        if (info != null) {
            statusView.setText("认证状态：" + info.getShowAuthStatus());
            realNameEdit.setText(StringUtils.nullStrToEmpty(info.getFull_name()));
            degreeEdit.setText(StringUtils.nullStrToEmpty(info.getDegrees_t()));
            // Only degree and teacher have stored pictures to show; identity and specialty always
            // start without one.
            showPicture(KIND_DEGREE, info.getDegrees_pic());
            showPicture(KIND_TEACHER, info.getCredentials_pic());
        }
        progressDialog = DialogUtils.getProgressDialog(this, "正在提交...");
    }

    /** Shows a stored document picture (a URL) for a kind. */
    private void showPicture(int kind, String url) {
        // An empty or missing URL leaves the view and its state label untouched.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, photoViews[kind]);
            stateViews[kind].setText("已上传");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_identity_certification:
                pickPhoto(KIND_IDENTITY);
                break;
            case R.id.iv_degree_certification:
                pickPhoto(KIND_DEGREE);
                break;
            case R.id.iv_teacher_certification:
                pickPhoto(KIND_TEACHER);
                break;
            case R.id.iv_specialty_certification:
                pickPhoto(KIND_SPECIALTY);
                break;
            // The photo dialog's buttons share this listener; pickingKind, set when the dialog
            // opened, decides which kind receives the result.
            case R.id.openCamera_dialog:
                cameraPath = DialogUtils.openCamera(this);
                pickDialog.dismiss();
                break;
            case R.id.openPhotos_dialog:
                startActivityForResult(new Intent(this, PickPhotoGridActivity.class), REQUEST_ALBUM);
                pickDialog.dismiss();
                break;
            case R.id.cancel_dialog:
                pickDialog.dismiss();
                break;
            case R.id.btn_identity_certification:
                submitIdentity();
                break;
            case R.id.btn_degree_certification:
                // Degree checks the photo first and then the degree text; teacher and specialty
                // need only the photo.
                if (checkPhoto(KIND_DEGREE)) {
                    if (StringUtils.isEmpty(degreeEdit.getText().toString().trim())) {
                        showToast("请填写学历");
                        return;
                    }
                    progressDialog.show();
                    AuthUploader.authDegree(this, photoPaths[KIND_DEGREE], new Photo(),
                            degreeEdit.getText().toString().trim(), new AuthResultCallback(this, KIND_DEGREE));
                }
                break;
            case R.id.btn_teacher_certification:
                if (checkPhoto(KIND_TEACHER)) {
                    progressDialog.show();
                    AuthUploader.authTeacher(this, photoPaths[KIND_TEACHER], new Photo(),
                            new AuthResultCallback(this, KIND_TEACHER));
                }
                break;
            case R.id.btn_specialty_certification:
                if (checkPhoto(KIND_SPECIALTY)) {
                    progressDialog.show();
                    AuthUploader.authSpecialty(this, photoPaths[KIND_SPECIALTY], new Photo(),
                            new AuthResultCallback(this, KIND_SPECIALTY));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The kind is remembered before the dialog opens, because the picked photo arrives later in
     * onActivityResult with nothing else to say which kind it belongs to.
     */
    private void pickPhoto(int kind) {
        pickingKind = kind;
        pickDialog = DialogHelper.showPhotoDialog(this, this);
    }

    private boolean checkPhoto(int kind) {
        if (StringUtils.isEmpty(photoPaths[kind])) {
            showToast("请先选择证件照片");
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order name, number, photo, and the first failure shows its toast and
     * stops, so each tap gives at most one message.
     */
    private void submitIdentity() {
        String realName = realNameEdit.getText().toString().trim();
        String idNumber = idNumberEdit.getText().toString().trim();
        if (StringUtils.isEmpty(realName)) {
            showToast("请填写真实姓名");
            return;
        }
        if (StringUtils.isEmpty(idNumber)) {
            showToast("请填写证件号码");
            return;
        }
        if (!checkPhoto(KIND_IDENTITY)) {
            return;
        }
        // The type is sent as the label text: the passport button checked gives 护照, anything else
        // gives 身份证.
        String identityType = passportButton.isChecked() ? "护照" : "身份证";
        progressDialog.show();
        // The identity document is not published.
        AuthUploader.authID(this, progressDialog, photoPaths[KIND_IDENTITY], "private", identityType,
                realName, idNumber, new Photo(), new AuthResultCallback(this, KIND_IDENTITY));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // The album screen answers with PhotoPreviewActivity.RESULT_SEND and a "sendList" of
        // paths; any other result code from it is ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == PhotoPreviewActivity.RESULT_SEND && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("sendList");
            // One document per kind: the first picture chosen is taken.
            if (list != null && !list.isEmpty()) {
                path = list.get(0);
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            path = cameraPath;
        }
        // A cancelled pick leaves path null, so the kind keeps its earlier photo and label.
        if (path != null) {
            photoPaths[pickingKind] = path;
            ImageLoader.getInstance().displayImage("file://" + path, photoViews[pickingKind]);
            stateViews[pickingKind].setText("待提交");
        }
    }

    /** Answers the submission that follows a document upload. */
    static class AuthResultCallback extends ResponseCallback {
        /**
         * Held as a plain reference, so the callback reaches the activity's package-visible fields
         * directly.
         */
        final CertificationSetActivity activity;
        final int kind;

        AuthResultCallback(CertificationSetActivity activity, int kind) {
            super(activity);
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onSuccess(String result) {
            activity.dismissDialog(activity.progressDialog);
            // Clearing the path makes checkPhoto refuse another submit of this kind until a new
            // photo is picked.
            activity.photoPaths[kind] = null;
            activity.stateViews[kind].setText("审核中");
            DialogUtils.showToast(activity, "提交成功，请等待审核");
        }

        @Override
        public void onFailure(int code) {
            // Only the dialog is dismissed here; the kind keeps its path and label, so the user
            // can submit again with the same photo.
            super.onFailure(code);
            activity.dismissDialog(activity.progressDialog);
        }
    }
}
