/*
 * Shows the teacher's homepage and lets the teacher replace the header image. onCreate looks up
 * the views and makes four sections expandable through DialogUtils.openOrCloseTextView. It then
 * requests the homepage data, which TeacherHomePageCallback writes into the package-private view
 * fields. Tapping the header image opens a photo dialog, stored in photoDialog, whose camera,
 * gallery and cancel buttons are handled by onClick. onActivityResult turns the returned image
 * into a file via getPhotos and PhotoUtils, shows it at once, and uploads it with
 * HeaderImgCallback.
 */
package com.solteto.teacher.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.bean.VideoInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PhotoUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomePageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Fields without private are written by the callbacks and listeners in this package.
     */
    TextView introDetailTv;
    TextView specialDetailTv;
    TextView areaDetailTv;
    private ImageView methodIv;
    private ImageView areaIv;
    private ImageView specialIv;
    private ImageView introIv;
    private LinearLayout methodLayout;
    private LinearLayout areaLayout;
    private LinearLayout specialLayout;
    private LinearLayout introLayout;
    ListView courseList;
    /**
     * Set by PhotoDialogClickListener. onClick dismisses it, so the buttons onClick handles must
     * come from that dialog.
     */
    Dialog photoDialog;
    ImageView headerImg;
    TextView eduAgeTv;
    TextView certifyCountTv;
    TextView subjectTv;
    TextView teachTimeTv;
    TextView goodRateTv;
    TextView studentCountTv;
    TextView introLabelTv;
    TextView specialLabelTv;
    TextView methodLabelTv;
    TextView areaLabelTv;
    TextView evalCountTv;
    TextView teacherIdTv;
    private TextView extraTv;
    TextView methodDetailTv;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home_page);
            // The title comes from the cached first-page record, before any network data arrives.
            this.setTitle(MyApplication.getFirstPage().getFull_name());
        introIv = (ImageView)findViewById(R.id.janjie_iv);
        introLayout = (LinearLayout) findViewById(R.id.janjie_ll);
        introDetailTv = (TextView) findViewById(R.id.jianjie_detail_tv);

        specialDetailTv = (TextView) findViewById(R.id.teache_spectial_detail_tv);
        areaDetailTv = (TextView) findViewById(R.id.teache_area_detail_tv);


        specialIv = (ImageView)  findViewById(R.id.teache_spectial_iv);
        areaIv = (ImageView)  findViewById(R.id.teache_area_iv);
        areaLayout = (LinearLayout) findViewById(R.id.teache_area_ll);
        methodLayout = (LinearLayout) findViewById(R.id.teache_method_ll);
        specialLayout = (LinearLayout) findViewById(R.id.teache_spectial_ll);

        methodIv = (ImageView)  findViewById(R.id.teache_method_iv);
        methodDetailTv = (TextView) findViewById(R.id.teache_method_detail_tv);
        teacherIdTv =(TextView) findViewById(R.id.teach_id_tv);
        courseList = (ListView) findViewById(R.id.couse_lv);
        headerImg = (ImageView) findViewById(R.id.header_iv);
        headerImg.setOnClickListener(new PhotoDialogClickListener(this));
        evalCountTv = (TextView) findViewById(R.id.ping_jia_count_tv);
        evalCountTv.setOnClickListener(new EvaluateClickListener(this));
        areaLabelTv = (TextView) findViewById(R.id.teache_area_tv);
        eduAgeTv = (TextView) findViewById(R.id.edu_age_tv);
        introLabelTv = (TextView) findViewById(R.id.janjie_tv);
        methodLabelTv = (TextView) findViewById(R.id.teache_method_tv);
        specialLabelTv = (TextView) findViewById(R.id.teache_spectial_tv);
        certifyCountTv = (TextView) findViewById(R.id.ren_zheng_count_tv);
        subjectTv = (TextView) findViewById(R.id.jiao_shou_ke_mu_tv);
        teachTimeTv = (TextView) findViewById(R.id.teach_time_length_tv);
        goodRateTv = (TextView) findViewById(R.id.good_ping_tv);
        studentCountTv = (TextView) findViewById(R.id.student_num_tv);

        // Each call passes one section's layout, its detail text and its icon.
        DialogUtils.openOrCloseTextView(introLayout, introDetailTv, introIv);
        DialogUtils.openOrCloseTextView(specialLayout, specialDetailTv, specialIv);
        DialogUtils.openOrCloseTextView(methodLayout, methodDetailTv, methodIv);
        DialogUtils.openOrCloseTextView(areaLayout,areaDetailTv,areaIv);
        // The request is sent last so that every field the callback writes has already been
        // assigned.
        TeacherApi.teachHomepage(MyApplication.getFirstPage().getUcode(), new TeacherHomePageCallback(this, this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action; all other items go to the base class.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        Intent intent1;
        switch (v.getId()) {
            case R.id.openCamera_dialog://打开相机
                // The camera starts only when external storage is mounted; otherwise a toast is
                // shown. No output file is passed, so the camera returns its image in the result's
                // "data" extra, which getPhotos reads.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                    startActivityForResult(intent1, 0);
                }else{
                    showToast("储存设备没有加载");
                }
                // The dialog is dismissed whether or not the camera started.
                photoDialog.dismiss();
                break;
            case R.id.openPhotos_dialog://打开相册
                intent1 = new Intent();
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                intent1.setType("image/*");

                // These crop and size extras ask for a square 300 by 300 image; whether they apply
                // depends on the app that handles the request.
                intent1.putExtra("crop", "true");
                intent1.putExtra("scale", true);
                intent1.putExtra("scaleUpIfNeeded", true);
                intent1.putExtra("aspectX", 1);
                intent1.putExtra("aspectY", 1);
                intent1.putExtra("outputX", 300);
                intent1.putExtra("outputY", 300);

                // Putting "crop" again replaces the earlier "true" with "circle".
                intent1.putExtra("crop", "circle");

                startActivityForResult(intent1, 1);
                photoDialog.dismiss();
                break;
            case R.id.cancel_dialog://取消
                photoDialog.dismiss();
                break;

            default:
                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED. With that code, or with no returned
        // intent, nothing is done.
        if (resultCode == 0 || data == null)
            return;
        String path;
        switch (requestCode) {
            case 0:
            // Camera (0) and gallery (1) results share one path: save the bitmap to a file, show
            // it, then upload it.
            case 1:

                path = PhotoUtils.saveBitmap2file(getPhotos(data));
                ImageLoader.getInstance().displayImage("file:///" + path, headerImg, CommonConfig.avatarFallbackOptions);
                Photo photo = new Photo();
                // The empty Photo is handed to both the upload and its callback, which later reads
                // pic from it.
                TeacherApi.changeHeaderImg(this, path, photo, new HeaderImgCallback(this, this, photo));
                break;
            // This class starts neither 103 nor 104; those cases only toast the returned uri or
            // the selected video's path.
            case 103:
                DialogUtils.showToast(this, data.getData().toString());
                break;
            case 104:
                DialogUtils.showToast(this, ((VideoInfo) (data.getSerializableExtra("SelectedVideo"))).getPath());
                break;
            default:
                break;
        }


    }




    /**
     * Prefers the result's uri, decoded through MediaStore. When there is no uri, it falls back to
     * the bitmap in the "data" extra, which a camera returns when no output file is given. A
     * decoded bitmap is also set on headerImg as a preview. Returns null when neither source
     * yields a bitmap or decoding throws. If a uri exists but fails to decode, the extra is not
     * tried.
     */
    public Bitmap getPhotos(Intent data) {
        Bitmap bitmap = null;
        if(data != null)
        {
            Uri uri = data.getData();
            if(uri != null)
            {
                try
                {
                    bitmap = MediaStore.Images.Media
                            .getBitmap(getContentResolver(), uri);
                    if (bitmap != null)
                    {
                        headerImg.setImageBitmap(bitmap);
                        return bitmap;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else {
                Bundle bundle = data.getExtras();
                if(bundle != null)
                {
                    bitmap = (Bitmap) bundle.getParcelable("data");
                    if (bitmap != null)
                    {
                        headerImg.setImageBitmap(bitmap);
                        return bitmap;
                    }
                }
            }
        }
        return bitmap;
    }
}
