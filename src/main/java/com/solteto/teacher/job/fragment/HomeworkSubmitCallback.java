/*
 * Handles the server reply to a page's picture upload. On success it parses the JSON into JsonFile
 * and posts a MediaViewsBean with the page title, the returned URL and one MediaView for each
 * graffiti text item. A blank URL, any exception or an HTTP failure posts an unsuccessful bean
 * instead.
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

class HomeworkSubmitCallback extends ResponseCallback {

	final FileUploadListener owner;

	HomeworkSubmitCallback(FileUploadListener fileUploadListener, Context context) {
		super(context);
		owner = fileUploadListener;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JsonFile json = JSON.parseObject(result, JsonFile.class);
			MediaViewsBean bean = new MediaViewsBean();
			bean.setPicId(owner.fragment.title);
			bean.setPicURL(json.getResults().getUrl());

			if (owner.fragment.graffitiView.getmTextStack() != null && owner.fragment.graffitiView.getmTextStack().size() > 0) {
				CopyOnWriteArrayList<y> yList = owner.fragment.graffitiView.getmTextStack();
				List<MediaView> list = new ArrayList<MediaView>();
				// The item's media type picks VOICE_VIEW or VIDEO_VIEW, and a type that matches
				// neither leaves the MediaView with a null type.
				for (y i : yList) {
					MediaView.MediaType type = null;
					if (i.getMediaType() == GraffitiView.b) {
						type = MediaView.MediaType.VOICE_VIEW;
					}
					if (i.getMediaType() == GraffitiView.a) {
						type = MediaView.MediaType.VIDEO_VIEW;
					}
					MediaView view = new MediaView(owner.fragment.getActivity(), i.getNo(), type);
					view.setPicId(owner.fragment.title);
					// Turns item coordinates into fractions of the output size: scale, add half
					// the offset, then divide. For example, x 100, scale 2, offsetX 40 and
					// outputWidth 440 give (200+20)/440 = 0.5.
					view.setPicX((i.getmX() * owner.fragment.scale + owner.fragment.offsetX / 2) / owner.fragment.outputWidth);
					view.setPicY((i.getmY() * owner.fragment.scale + owner.fragment.offsetY / 2) / owner.fragment.outputHeight);
					view.setMediaPaht(i.getMediaPaht());
					view.setMediaURL(i.getMediaURL());
					list.add(view);
				}
				bean.setMediaViews(list);
			} else {
				// An empty text stack still sends an empty list, not null.
				bean.setMediaViews(new ArrayList<MediaView>(1));
			}
			bean.setIsSuccess(true);
			// A blank URL throws away the built bean and reports failure.
			if (StringUtils.isEmpty(json.getResults().getUrl()) || bean == null) {
				bean = new MediaViewsBean();
				bean.setIsSuccess(false);
			}
			BusHolder.getBusInstance().post(bean);
			LogUtils.e("ykl", "当前fragment要提交的作业" + owner.fragment.title + ":" + bean.toString());
		} catch (Exception e) {
			// Any exception while parsing or mapping, such as a null results object, posts a
			// failure bean.
			MediaViewsBean bean = new MediaViewsBean();
			bean.setIsSuccess(false);
			BusHolder.getBusInstance().post(bean);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		try {
			// The toast shows only while the fragment has an activity, and the failure bean is
			// posted either way.
			if (owner.fragment.getActivity() != null)
				Toast.makeText(owner.fragment.getActivity(), "提交作业失败，请重新提交", Toast.LENGTH_SHORT).show();

			MediaViewsBean bean = new MediaViewsBean();
			bean.setIsSuccess(false);
			BusHolder.getBusInstance().post(bean);
			LogUtils.e("ykl", "当前fragment要失败的作业" + owner.fragment.title + ":" + bean.toString());
		} catch (Exception e) {
		}
	}
}
