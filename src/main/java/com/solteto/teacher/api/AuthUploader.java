/*
 * Checks the size of each certification image before upload, then hands the path to
 * FileApi.uploadFile together with a callback object built for that kind of certification. That
 * callback carries the form fields and the caller's callback, so the follow-up step runs after the
 * upload. All four methods reject files over 5,242,880 bytes with a toast and upload nothing. Only
 * authID takes a ProgressDialog and a caller-chosen publish value; the others always pass
 * "public".
 */
package com.solteto.teacher.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.model.json.Photo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 认证图片上传器
 */
public class AuthUploader {
        /**
         * The dialog is dismissed here only when the file is rejected. Otherwise it goes to
         * IdentityAuthCallBack along with the other fields.
         */
        public static void authID(Context context, ProgressDialog progressDialog, String imgPath, String publish, String identity_type, String real_name, String identity_number,
                                  Photo photo, RequestCallBack<String> callback) {
                File file = new File(imgPath);
                long size = file.length();

                // The limit is 1024 * 1024 * 5 = 5,242,880 bytes. size is 0 for a
                // missing path, so a missing file passes this check and goes on to the upload.
                if(size > 1024 * 1024 * 5){
                   progressDialog.dismiss();
                   Toast.makeText(context,"证件大小不能超过5M",Toast.LENGTH_SHORT).show();
                }else{
                    // The constructor takes identity_number before real_name, the reverse of this
                    // method's parameter order, so keep the two aligned when editing either side.
                    FileApi.uploadFile(imgPath, publish, new IdentityAuthCallBack(context, photo, context,
                         identity_type, identity_number, real_name, callback, progressDialog));
                }
        }

        public static void authDegree(Context context, String imgPath, Photo photo, String description,
                                      RequestCallBack<String> callback) {
                File file = new File(imgPath);
                long size = file.length();
                // The check is strict: a file of exactly 5,242,880 bytes is uploaded, and one byte
                // more is rejected. This method has no dialog to dismiss on rejection.
                if(size > 1024 * 1024 * 5){
                    Toast.makeText(context, "图片大小不能超过5M", Toast.LENGTH_SHORT).show();
                }else{
                    FileApi.uploadFile(imgPath, "public", new DegreesUploadCallBack(context, photo, context,
                            description, callback));
                }


        }

        public static void authTeacher(Context context, String imgPath, Photo photo, RequestCallBack<String> callback) {
                File file = new File(imgPath);
                long size = file.length();
                if(size > 1024 * 1024 * 5){
                    Toast.makeText(context,"图片大小不能超过5M",Toast.LENGTH_SHORT).show();
                }else{
                    FileApi.uploadFile(imgPath, "public", new TeacherAuthCallback(context, photo, context,
                            callback));
                }

        }

        public static void authSpecialty(Context context, String imgPath, Photo photo, RequestCallBack<String> callback) {
            File file = new File(imgPath);
            long size = file.length();
            if(size > 1024 * 1024 * 5){
                Toast.makeText(context,"图片大小不能超过5M",Toast.LENGTH_SHORT).show();
            }else{
                FileApi.uploadFile(imgPath, "public", new SpecialtyAuthCallback(context, photo, context,
                        callback));
            }

        }
}
