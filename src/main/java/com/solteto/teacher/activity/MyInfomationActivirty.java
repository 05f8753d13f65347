/*
 * Shows the teacher's stored profile (MyApplication's MyInfoDetail) as rows and lets each row
 * change its value on screen only; nothing is sent until 保存 is confirmed. Text rows go through
 * UpdateMyInrfoActivity, degree and user type through code lists cached in ACache or fetched on
 * demand, grade and subject through drop-down popups, and the unit through SchoolActivity. The
 * head picture is picked, cropped in ShearActivity and uploaded at once. changeMyInfo reads the
 * row texts back into request fields, and hasChanges compares the same texts with the stored
 * profile so that back asks before edits are dropped.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.AreaApi;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.model.json.school.SchoolRegionInfo;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.qa.utils.ShearActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PhotoUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher's profile: each row opens its editor (text screen, code list, popup, school
 * picker, photo); "保存" sends the form to /v1/user/myinfo/edit (SaveInfoCallback).
 */
public class MyInfomationActivirty extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the text editor screen; onActivityResult matches each one to the row that
     * receives the returned "content".
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_EDU_AGE = 2;
    /**
     * The experience and unit screens answer with their own result codes, 3 and 8, which
     * onActivityResult checks before its RESULT_OK filter.
     */
    private static final int REQUEST_EXPERIENCE = 3;
    private static final int REQUEST_SCHOOL = 4;
    private static final int REQUEST_SPECIALTY = 5;
    private static final int REQUEST_SPECIAL = 6;
    private static final int REQUEST_UNIT = 8;
    /**
     * The crop result is handled whatever its result code, because a missing crop is what signals
     * a cancel.
     */
    private static final int REQUEST_SHEAR = 9;

    /** The picked photo, read by ShearActivity for cropping. */
    public static Bitmap sourceBitmap;

    /**
     * responseCache is set to this same ACache instance in onCreate.
     */
    ACache cache;
    ACache responseCache;
    ProgressDialog progressDialog;
    View saveView;
    View overlayView;
    ImageView headImage;
    TextView fullNameText, sexText, eduAgeText, unitText, schoolText, specialtyText, specialText;
    TextView gradeText, subjectText;
    // Degree and identity rows: the item listeners know them under two names each.
    TextView degreeText, degreeTv;
    TextView userTypeText, userTypeTv;
    private TextView experienceText;

    /**
     * Raw JSON of the code lists and of the provinces; an empty value means that list has not been
     * loaded yet.
     */
    String degreeJson, counpsJson, userTypeJson, provinceJson;
    List<ParamInfo> degreeList, userTypeList, userTypeOptions;
    List<SchoolRegionInfo> provinceList;
    Dialog identityDialog;
    private Dialog sexDialog, photoDialog;
    /**
     * Held so the popup's item listeners can dismiss it after a choice.
     */
    PopupWindow optionsPopup;

    /**
     * Grade id sent as course_id_t and compared with the profile in hasChanges.
     */
    int gradeId;
    /**
     * Subject lists already fetched, keyed by grade id, so returning to a grade needs no new
     * request.
     */
    Map<Integer, List<SectionItem>> subjectCache = new HashMap<Integer, List<SectionItem>>();
    List<SectionItem> subjectList;
    /**
     * Names kept in subjectList order, so a popup position also indexes subjectList.
     */
    List<String> subjectNames = new ArrayList<String>();
    /**
     * Stays null until a subject is picked on this screen; only then are the subject fields sent,
     * and its being set alone counts as a change.
     */
    SectionItem selectedSubject;
    int subjectIndex = -1;
    String experience, achievements;

    private MyInfoDetail info;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the profile from the cache into MyApplication before the next line reads it.
        MyApplication.getInstance().getMyInfoDetailFromAcache();
        info = MyApplication.getInstance().getMyInfoDetail();
        // Without a profile there is nothing to show, so the screen closes before any view is
        // touched.
        if (info == null) {
            Toast.makeText(this, "个人资料尚未加载", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_my_infomation);
        setTitle("个人资料");
        saveView = setRightButton("保存", this);
        cache = ACache.get(this);
        responseCache = cache;
        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage("正在保存...");
        overlayView = findViewById(R.id.overlay_my_infomation_activity);
        headImage = (ImageView) findViewById(R.id.iv_head_my_infomation_activity);
        fullNameText = text(R.id.tv_name_my_infomation_activity, info.getFull_name());
        sexText = text(R.id.tv_sex_my_infomation_activity, sexName(info.getSex()));
        degreeText = text(R.id.tv_degree_my_infomation_activity, info.getDegrees_t());
        degreeTv = degreeText;
        userTypeText = text(R.id.tv_user_type_my_infomation_activity, info.getUser_type());
        userTypeTv = userTypeText;
        eduAgeText = text(R.id.tv_edu_age_my_infomation_activity, info.getEdu_age_t());
        unitText = text(R.id.tv_unit_my_infomation_activity, info.getUnit_t());
        schoolText = text(R.id.tv_school_my_infomation_activity, info.getSchool_t());
        specialtyText = text(R.id.tv_specialty_my_infomation_activity, info.getSpecialty_t());
        specialText = text(R.id.tv_special_my_infomation_activity, info.getSpecial_t());
        // Grade and subject come from the profile; setSubjctOptionsByGradeId at the end of
        // onCreate loads the subject names for this grade.
        gradeId = info.getCourse_id_t();
        gradeText = text(R.id.tv_grade_my_infomation_activity, info.getShowGrade());
        subjectText = text(R.id.tv_subject_my_infomation_activity, info.getSubject_name());
        // Experience and achievements are held in fields rather than read back from a row, since
        // only experience has a visible row.
        experience = info.getExperience_t();
        achievements = info.getAchievements_t();
        experienceText = text(R.id.tv_experience_my_infomation_activity, experience);
        ImageLoader.getInstance().displayImage(info.getPic(), headImage, CommonConfig.roundAvatarOptions);

        // Every row, and the dialog buttons created later, route to onClick, which tells them
        // apart by id.
        int[] rows = { R.id.ll_head_my_infomation_activity, R.id.ll_name_my_infomation_activity,
                R.id.ll_sex_my_infomation_activity, R.id.ll_degree_my_infomation_activity,
                R.id.ll_user_type_my_infomation_activity, R.id.ll_edu_age_my_infomation_activity,
                R.id.ll_unit_my_infomation_activity, R.id.ll_school_my_infomation_activity,
                R.id.ll_specialty_my_infomation_activity, R.id.ll_special_my_infomation_activity,
                R.id.ll_grade_my_infomation_activity, R.id.ll_subject_my_infomation_activity,
                R.id.ll_experience_my_infomation_activity };
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
        loadCodesAndRegions();
        setSubjctOptionsByGradeId(gradeId);
    }

    private TextView text(int id, String value) {
        TextView view = (TextView) findViewById(id);
        // A null value shows as an empty row, which is also what hasChanges compares against.
        view.setText(StringUtils.nullStrToEmpty(value));
        return view;
    }

    /**
     * Codes "1" and "2" map to 男 and 女; any other value, null included, shows 保密, which
     * changeMyInfo sends back as "0".
     */
    private static String sexName(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "保密";
    }

    /** Code lists and regions come from the caches, or are fetched into them. */
    private void loadCodesAndRegions() {
        // Each code list is looked up under a string-resource key, and only a missing or empty
        // entry triggers a request, whose callback is given this activity.
        degreeJson = cache.getAsString(getString(R.string.teacher_degree));
        if (StringUtils.isEmpty(degreeJson)) {
            ApiRequests.getCodes("5", new DegreeCallback(this, this));
        }
        counpsJson = cache.getAsString(getString(R.string.teacher_counps));
        if (StringUtils.isEmpty(counpsJson)) {
            ApiRequests.getCodes("6", new CompanyCallback(this, this));
        }
        // Provinces come from preferences, not ACache; when they are absent all three region
        // levels are requested, otherwise only the province list is parsed.
        provinceJson = PreferenceHelper.getData(this, "ACacheSchoolPeivince");
        if (StringUtils.isEmpty(provinceJson)) {
            AreaApi.get_provinces(new RegionCallback(this));
            AreaApi.get_citys(new CitySaveCallback(this, this));
            AreaApi.get_countys(new CountySaveCallback(this, this));
        } else {
            provinceList = JsonUtils.getObject(provinceJson, JsonRegion.class).getResults();
        }
    }

    /** Subjects of the grade, from subjectCache or from the server (SubjectListCallback). */
    void setSubjctOptionsByGradeId(int gradeId) {
        // On a cache miss the request is made and subjectNames keeps its old content until the
        // answer arrives.
        List<SectionItem> cached = subjectCache.get(gradeId);
        if (cached == null) {
            ApiRequests.getSubjectsByGradeID(gradeId, new SubjectListCallback(this, this, gradeId));
            return;
        }
        subjectList = cached;
        // Names are rebuilt from scratch, so two grades' subjects never mix.
        subjectNames.clear();
        for (SectionItem item : subjectList) {
            subjectNames.add(item.getName());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The save button is matched by reference because it comes from setRightButton; saving
        // waits for the confirm dialog.
        if (v == saveView) {
            new AlertDialog.Builder(this).setMessage("确定修改个人资料?")
                    .setPositiveButton("确定", new ConfirmChangeListener(this))
                    .setNegativeButton("取消", null).show();
        } else if (id == R.id.ll_head_my_infomation_activity) {
            photoDialog = DialogHelper.showPhotoDialog(this, this);
        } else if (id == R.id.openPhotos_dialog) {
            // The photo dialog was created with this activity as its listener, so its three
            // buttons arrive here and each one dismisses the dialog.
            photoDialog.dismiss();
            PhotoUtils.openPhotos(this);
        } else if (id == R.id.openCamera_dialog) {
            photoDialog.dismiss();
            // The returned Uri is kept for the REQUEST_CAMERA result, which passes it to
            // cropPhoto.
            cameraUri = PhotoUtils.openCamera(this);
        } else if (id == R.id.cancel_dialog) {
            photoDialog.dismiss();
        } else if (id == R.id.ll_name_my_infomation_activity) {
            // Only the name editor gets a length limit; the other rows pass 0, so no limit extra
            // is added.
            editText(REQUEST_NAME, "您的姓名", "请输入姓名（最长10个字符）", fullNameText, 10);
        } else if (id == R.id.ll_edu_age_my_infomation_activity) {
            editText(REQUEST_EDU_AGE, "教龄", "请输入教龄", eduAgeText, 0);
        } else if (id == R.id.ll_school_my_infomation_activity) {
            editText(REQUEST_SCHOOL, "毕业院校", "请输入毕业院校", schoolText, 0);
        } else if (id == R.id.ll_specialty_my_infomation_activity) {
            editText(REQUEST_SPECIALTY, "所学专业", "请输入所学专业", specialtyText, 0);
        } else if (id == R.id.ll_special_my_infomation_activity) {
            editText(REQUEST_SPECIAL, "教学特点", "请输入教学特点", specialText, 0);
        } else if (id == R.id.ll_experience_my_infomation_activity) {
            Intent intent = new Intent(this, UpdateExperienceAndAchievementActivity.class);
            intent.putExtra(UpdateExperienceAndAchievementActivity.EXTRA_EXPERIENCE_STR, experience);
            intent.putExtra(UpdateExperienceAndAchievementActivity.EXTRA_ACHIEVEMENT, achievements);
            startActivityForResult(intent, REQUEST_EXPERIENCE);
        } else if (id == R.id.ll_unit_my_infomation_activity) {
            Intent intent = new Intent(this, SchoolActivity.class);
            // Passes the province JSON as it stands, which is empty if the regions have not loaded
            // yet.
            intent.putExtra("proviceStr", provinceJson);
            startActivityForResult(intent, REQUEST_UNIT);
        } else if (id == R.id.ll_sex_my_infomation_activity) {
            sexDialog = DialogHelper.showSexDialog(this, this);
        } else if (id == R.id.but_sex_man_dialog || id == R.id.secrecy_btn || id == R.id.but_sex_woman_dialog) {
            // The chosen button's own label becomes the row text, and changeMyInfo turns 男 and 女
            // back into codes, so these labels decide the value sent.
            sexText.setText(((TextView) v).getText());
            sexDialog.dismiss();
        } else if (id == R.id.but_sex_cancel_dialog) {
            sexDialog.dismiss();
        } else if (id == R.id.ll_degree_my_infomation_activity) {
            // Before the list is cached, a tap only requests it and shows nothing; a later tap
            // opens the dialog.
            if (StringUtils.isEmpty(degreeJson)) {
                ApiRequests.getCodes("5", new TeacherDegreeCallback(this, this));
            } else {
                degreeList = JsonUtils.getObject(degreeJson, JsonClassWaysBean.class).getResults();
                identityDialog = DialogHelper.showIdentityDialog(this, new UserTypeItemClickListener(this), this,
                        degreeList);
                // The overlay dims the screen behind the dialog; onWindowFocusChanged hides it
                // again.
                overlayView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ll_user_type_my_infomation_activity) {
            if (StringUtils.isEmpty(counpsJson)) {
                ApiRequests.getCodes("6", new TeacherCountsCallback(this, this));
            } else {
                userTypeOptions = JsonUtils.getObject(counpsJson, JsonClassWaysBean.class).getResults();
                List<String> names = new ArrayList<String>();
                for (ParamInfo option : userTypeOptions) {
                    names.add(option.getP_name());
                }
                // The popup lists option names in userTypeOptions order, so a chosen position also
                // indexes userTypeOptions.
                showOptions(v, names, new ProvinceItemClickListener(this));
            }
        } else if (id == R.id.but_identity_cancel_dialog) {
            identityDialog.dismiss();
        } else if (id == R.id.ll_grade_my_infomation_activity) {
            showOptions(v, CommonConfig.wordLetterList, new InfoGradeItemClickListener(this));
        } else if (id == R.id.ll_subject_my_infomation_activity) {
            // Subject needs the grade's names first; an empty list means no grade was chosen or
            // its subjects have not arrived yet.
            if (subjectNames.isEmpty()) {
                Toast.makeText(this, "请先选择教授学段", Toast.LENGTH_SHORT).show();
            } else {
                showOptions(v, subjectNames, new InfoSubjectItemClickListener(this));
            }
        }
    }

    private void editText(int requestCode, String title, String hint, TextView view, int maxLength) {
        Intent intent = new Intent(this, UpdateMyInrfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        // The editor opens with the row's current text and returns its result under "content".
        bundle.putString("textContent", view.getText().toString());
        intent.putExtra("content", bundle);
        if (maxLength > 0) {
            intent.putExtra(UpdateMyInrfoActivity.MAX_LENGTH_KEY, maxLength);
        }
        startActivityForResult(intent, requestCode);
    }

    /** A drop-down list under the row; the item listener dismisses it. */
    private void showOptions(View anchor, List<String> names, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(listener);
        // Same width as the row, height of its content, and focusable so the list takes the
        // touches.
        optionsPopup = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that a touch outside the popup can dismiss it.
        optionsPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        optionsPopup.setOutsideTouchable(true);
        optionsPopup.showAsDropDown(anchor);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The code-list dialogs show the overlay; it goes when the screen has the focus back.
        if (hasFocus && overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHEAR) {
            // ShearActivity leaves the crop in its static field; none means cancelled.
            Bitmap cropped = ShearActivity.sharedBitmap;
            // Cleared at once, so a later crop result never reuses this bitmap.
            ShearActivity.sharedBitmap = null;
            // saveBitmap2file gives the file path to upload, or null, in which case nothing is
            // sent.
            String path = PhotoUtils.saveBitmap2file(cropped);
            if (path != null) {
                Photo photo = new Photo();
                // The head picture is uploaded on its own right away, not with the 保存 form.
                TeacherApi.changeHeaderImg(this, path, photo, new HeadPicCallback(this, this, photo));
            }
            return;
        }
        if (requestCode == REQUEST_UNIT && resultCode == 8) {
            // The unit row is refreshed from the profile held by MyApplication, not from the
            // result intent.
            unitText.setText(StringUtils.nullStrToEmpty(MyApplication.getInstance().getMyInfoDetail().getUnit_t()));
            return;
        }
        if (requestCode == REQUEST_EXPERIENCE && resultCode == 3 && data != null) {
            experience = data.getStringExtra("experience");
            achievements = data.getStringExtra(UpdateExperienceAndAchievementActivity.EXTRA_ACHIEVEMENT);
            experienceText.setText(StringUtils.nullStrToEmpty(experience));
            return;
        }
        // Everything below needs RESULT_OK; a cancelled editor or picker leaves its row unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case PhotoUtils.REQUEST_PHOTOS:
            if (data != null && data.getData() != null) {
                // The album result's data Uri is the picked image.
                cropPhoto(data.getData());
            }
            break;
        case PhotoUtils.REQUEST_CAMERA:
            // The camera result is read from the Uri saved when the camera was opened.
            cropPhoto(cameraUri);
            break;
        case REQUEST_NAME:
            fullNameText.setText(data.getStringExtra("content"));
            break;
        case REQUEST_EDU_AGE:
            eduAgeText.setText(data.getStringExtra("content"));
            break;
        case REQUEST_SCHOOL:
            schoolText.setText(data.getStringExtra("content"));
            break;
        case REQUEST_SPECIALTY:
            specialtyText.setText(data.getStringExtra("content"));
            break;
        case REQUEST_SPECIAL:
            specialText.setText(data.getStringExtra("content"));
            break;
        default:
            break;
        }
    }

    private void cropPhoto(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // Decodes the whole image into the static field that ShearActivity reads; any failure
            // leaves that field null.
            sourceBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            sourceBitmap = null;
        } finally {
            // The stream is closed in every case, and a failing close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        if (sourceBitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ShearActivity.class);
        // Tells ShearActivity which screen started it.
        intent.putExtra("activity", "MyInfomationActivity");
        startActivityForResult(intent, REQUEST_SHEAR);
    }

    /** Sends the form (ConfirmChangeListener); SaveInfoCallback copies it into the profile. */
    void changeMyInfo() {
        // Every row is sent as its trimmed text except sex, grade and subject, which go as codes
        // or ids.
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("full_name", fullNameText.getText().toString().trim());
        String sex = sexText.getText().toString().trim();
        fields.put("sex", "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : "0");
        fields.put("degrees_t", degreeText.getText().toString().trim());
        fields.put("user_type", userTypeText.getText().toString().trim());
        fields.put("edu_age_t", eduAgeText.getText().toString().trim());
        fields.put("unit_t", unitText.getText().toString().trim());
        fields.put("school_t", schoolText.getText().toString().trim());
        fields.put("specialty_t", specialtyText.getText().toString().trim());
        fields.put("special_t", specialText.getText().toString().trim());
        fields.put("course_id_t", String.valueOf(gradeId));
        if (selectedSubject != null) {
            fields.put("subject_id", StringUtils.nullStrToEmpty(selectedSubject.getID()));
            fields.put("subject_name", selectedSubject.getName());
        }
        fields.put("experience_t", StringUtils.nullStrToEmpty(experience));
        fields.put("achievements_t", StringUtils.nullStrToEmpty(achievements));
        progressDialog.show();
        ApiRequests.ChangePersonInfoDetails(fields, new SaveInfoCallback(this, this));
    }

    private boolean hasChanges() {
        // True as soon as a compared row differs from its stored value after trimming, the grade
        // id differs, a subject was picked, or experience or achievements differ with null read as
        // empty.
        return !same(fullNameText, info.getFull_name()) || !same(sexText, sexName(info.getSex()))
                || !same(degreeText, info.getDegrees_t()) || !same(userTypeText, info.getUser_type())
                || !same(eduAgeText, info.getEdu_age_t()) || !same(schoolText, info.getSchool_t())
                || !same(specialtyText, info.getSpecialty_t()) || !same(specialText, info.getSpecial_t())
                || gradeId != info.getCourse_id_t() || selectedSubject != null
                || !StringUtils.nullStrToEmpty(experience).equals(StringUtils.nullStrToEmpty(info.getExperience_t()))
                || !StringUtils.nullStrToEmpty(achievements).equals(StringUtils.nullStrToEmpty(info.getAchievements_t()));
    }

    private static boolean same(TextView view, String value) {
        // Null stored values compare as empty, so an empty row matches a missing value and counts
        // as unchanged.
        return view.getText().toString().trim().equals(StringUtils.nullStrToEmpty(value).trim());
    }

    /**
     * The info check matters because onCreate finishes early, leaving info null, when no profile
     * is loaded.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving with unsaved changes asks first (ExitDialogListener finishes).
        if (keyCode == KeyEvent.KEYCODE_BACK && info != null && hasChanges()) {
            new AlertDialog.Builder(this).setMessage("资料已修改，确定放弃修改吗?")
                    .setPositiveButton("确定", new ExitDialogListener(this))
                    .setNegativeButton("取消", null).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
