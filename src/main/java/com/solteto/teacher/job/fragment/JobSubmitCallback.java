/*
 * Turns the server's reply to a picture upload into a MediaViewsBean posted on the BusHolder bus,
 * carrying the uploaded URL and the media items placed on the picture. On success the JSON is
 * parsed into JsonFile, and each item in the graffiti view's text stack becomes a MediaView whose
 * position is normalized by the target width and height. An empty URL or an exception while
 * building posts a bean with isSuccess false instead. On an HTTP failure a toast is shown if the
 * fragment is still attached, and a failure bean is posted.
 */
package com.solteto.teacher.job.fragment;

import android.content.Context;
import android.widget.Toast;

import cn.hzw.graffiti.GraffitiView;
import cn.hzw.graffiti.y;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.MediaViewsBean;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class JobSubmitCallback extends ResponseCallback {
    /**
     * Gives access to the UpdateCorrectFragment, whose scale, padding and target size are read
     * when the reply arrives, not when the upload started.
     */
    UploadCompleteHandler uploadHandler;

    JobSubmitCallback(UploadCompleteHandler uploadHandler, Context context) {
        super(context);
        this.uploadHandler = uploadHandler;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Any parse failure or null field throws into the catch below, which posts a failure
            // bean.
            JsonFile jsonFile = JSON.parseObject(response, JsonFile.class);
            MediaViewsBean bean = new MediaViewsBean();
            bean.setPicId(uploadHandler.fragment.extraText);
            bean.setPicURL(jsonFile.getResults().getUrl());
            // A null or empty stack yields an empty list rather than null, so a successful bean
            // never carries a null media list.
            if (uploadHandler.fragment.graffitiView.getmTextStack() != null && uploadHandler.fragment.graffitiView.getmTextStack().size() > 0) {
                CopyOnWriteArrayList<y> list = uploadHandler.fragment.graffitiView.getmTextStack();
                List<MediaView> list2 = new ArrayList<>();
                for (y textGraphicItem : list) {
                    // Media types other than GraffitiView.b and GraffitiView.a leave mediaViewType
                    // null.
                    MediaView.MediaType mediaViewType = null;
                    if (textGraphicItem.getMediaType() == GraffitiView.b) {
                        mediaViewType = MediaView.MediaType.VOICE_VIEW;
                    }
                    if (textGraphicItem.getMediaType() == GraffitiView.a) {
                        mediaViewType = MediaView.MediaType.VIDEO_VIEW;
                    }
                    // getNo() keeps the item's own number rather than its index in the stack.
                    MediaView mediaView = new MediaView(uploadHandler.fragment.getActivity(), textGraphicItem.getNo(), mediaViewType);
                    mediaView.setPicId(uploadHandler.fragment.extraText);
                    // Position is the view coordinate × scale plus half the padding, over the
                    // target size, e.g. x 400 × 1.2 + 60 / 2 = 510, and 510 / 1080 ≈ 0.47.
                    mediaView.setPicX((textGraphicItem.getmX() * uploadHandler.fragment.scale + uploadHandler.fragment.padX / 2)
                            / uploadHandler.fragment.targetWidth);
                    mediaView.setPicY((textGraphicItem.getmY() * uploadHandler.fragment.scale + uploadHandler.fragment.padY / 2)
                            / uploadHandler.fragment.targetHeight);
                    mediaView.setMediaPaht(textGraphicItem.getMediaPaht());
                    mediaView.setMediaURL(textGraphicItem.getMediaURL());
                    list2.add(mediaView);
                }
                bean.setMediaViews(list2);
            } else {
                bean.setMediaViews(new ArrayList<MediaView>(1));
            }
            // isSuccess is set before the URL check, which replaces the whole bean, media list
            // included, when the URL is empty.
            bean.setIsSuccess(true);
            if (StringUtils.isEmpty(jsonFile.getResults().getUrl()) || bean == null) {
                bean = new MediaViewsBean();
                bean.setIsSuccess(false);
            }
            BusHolder.getBusInstance().post(bean);
            LogUtils.e("jdoe", "当前fragment要提交的作业" + uploadHandler.fragment.extraText + ":" + bean.toString());
        } catch (Exception e) {
            MediaViewsBean bean = new MediaViewsBean();
            bean.setIsSuccess(false);
            BusHolder.getBusInstance().post(bean);
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
        // The base handler runs first; the toast is skipped when the fragment has no activity, but
        // the failure bean is still posted.
        super.onFailure(error, message);
        // Any exception from the toast, post or log is swallowed here.
        try {
            if (uploadHandler.fragment.getActivity() != null) {
                Toast.makeText(uploadHandler.fragment.getActivity(), "提交作业失败，请重新提交", Toast.LENGTH_SHORT).show();
            }
            MediaViewsBean bean = new MediaViewsBean();
            bean.setIsSuccess(false);
            BusHolder.getBusInstance().post(bean);
            LogUtils.e("jdoe", "当前fragment提交的作业失败" + uploadHandler.fragment.extraText + ":" + bean.toString());
        } catch (Exception e) {
        }
    }
}
