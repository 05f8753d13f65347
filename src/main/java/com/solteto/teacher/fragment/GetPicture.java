/*
 * Offers a full-width dialog, pushed toward the bottom, for taking a photo or picking one from the
 * gallery. The chosen picture is cropped and the cropped file path is handed to a CutCallback.
 * Button listeners receive this fragment. Permission results with code 32 or 33 open the camera or
 * the gallery through PhotoUtils. Activity results then chain the steps by request code: 112 or
 * 111 start the crop, and 110 reports cutPicturePath and dismisses. picUri survives recreation
 * through the saved instance state.
 */
package com.solteto.teacher.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PermissionHelper;
import com.solteto.teacher.utils.PhotoUtils;

public class GetPicture extends DialogFragment
{
    /**
     * Set from PhotoUtils.cutPictureRectangle when a crop starts, and read when the crop result
     * with code 110 arrives.
     */
    private String cutPicturePath;
    private CutCallback cutCallback;
    /**
     * Camera output Uri returned by PhotoUtils.openCamera, used as the crop source for request
     * code 112.
     */
    Uri picUri;
    
    /**
     * Receives the cropped picture's path once the crop returns RESULT_OK.
     */
    public static interface CutCallback
    {
        public void cutOk(String picPath);
    }
    
    // 系统重建Fragment时使用的无参构造函数
    public GetPicture()
    {
        
    }
    
    /**
     * The system recreates instances through the no-argument constructor. Their cutCallback is
     * then null, so a finished crop only dismisses the dialog.
     */
    @SuppressLint("ValidFragment")
    public GetPicture(CutCallback cutCallback)
    {
        this.cutCallback = cutCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera Uri saved in onSaveInstanceState, so a camera result that
            // arrives after recreation can still be cropped.
            picUri = savedInstanceState.getParcelable("picPathCache");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题栏
        // Fully transparent background, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        final Window win = getDialog().getWindow();
        // 设置显示动画
        win.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.x = 0;
        // Offsets the window vertically by the full display height, pushing it toward the bottom
        // edge.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().onWindowAttributesChanged(wl);
        View v = inflater.inflate(R.layout.dialog_fragment_get_picture, container,
                false);
        Button openPhotos = (Button) v.findViewById(R.id.openPhotos_dialog);
        Button openCamera = (Button) v.findViewById(R.id.openCamera_dialog);
        Button cancel = (Button) v.findViewById(R.id.cancel_dialog);
        openCamera.setOnClickListener(new CameraClickListener(this));
        openPhotos.setOnClickListener(new OpenPhotosClickListener(this));
        cancel.setOnClickListener(new DismissClickListener(this));
        return v;
    }
    
    public static void show(BaseActivity activity, CutCallback cutCallback)
    {
        GetPicture dialog = new GetPicture(cutCallback);
        dialog.show(activity.getSupportFragmentManager(), "DoQuestion");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results other than RESULT_OK skip every step and leave the dialog open.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // 打开相机后裁剪
                case 112:
                    cutPicturePath = PhotoUtils.cutPictureRectangle(this, picUri);
                    break;
                // 打开图库后裁剪
                case 111:
                    cutPicturePath = PhotoUtils.cutPictureRectangle(this, data.getData());
                    break;
                // 处理裁剪好的图片
                case 110:
                    if (cutCallback != null)
                    {
                        cutCallback.cutOk(cutPicturePath);
                    }
                    dismiss();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied permission is enough to show a toast asking for the camera permission, open
        // the permission settings page and stop. Neither the camera nor the gallery opens.
        for(int grantResult:grantResults){
            if(grantResult!= PackageManager.PERMISSION_GRANTED){
                Toast.makeText(getActivity(),"请授予拍照权限",Toast.LENGTH_LONG).show();
                PermissionHelper permissionHelper=new PermissionHelper(getActivity());
                permissionHelper.jumpPermissionPage();
                return;
            }
        }

        if(requestCode== 32){
            picUri=PhotoUtils.openCamera(this);
        }
        if(requestCode==33){
            PhotoUtils.openPhotos(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(picUri!=null){
            outState.putParcelable("picPathCache",picUri);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 设置dialog宽充满屏幕
     */
    @Override
    public void onStart() {
        super.onStart();
        //创建一个DisplayMetrics实例
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置窗口大小
        int dialogWidth = dm.widthPixels;
        // Keeps the current height and only widens the dialog. On a 1080-pixel-wide display this
        // calls setLayout(1080, height).
        int dialogHeight = getDialog().getWindow().getAttributes().height;
        getDialog().getWindow().setLayout(dialogWidth,dialogHeight);
    }
}
