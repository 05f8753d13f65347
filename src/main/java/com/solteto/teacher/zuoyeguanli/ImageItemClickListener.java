/*
 * Handles taps on the photo grid. Tapping the "" add slot opens the picture picker, whose result
 * comes back through ImageCutCallback. Tapping an image acts by the fragment's mParam2 mode: it
 * shows a full-size viewer, opens a correcting screen, or fetches the answer, with mParam3
 * carrying the answer JSON or homework id that the mode needs.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;
import com.solteto.teacher.bean.AnswerBean;
import com.solteto.teacher.fragment.GetPicture;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.utils.StringUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 图片点击事件监听
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final TakePhotosFragment fragment;

    ImageItemClickListener(TakePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if ("".equals(fragment.picList.get(position))) {
            GetPicture.show((BaseActivity) fragment.getActivity(), new ImageCutCallback(this));
        } else {
            // Empty or "1" is plain viewing: the tapped index becomes selectMode and the whole
            // picList, add slot included if present, goes to the dialog as a JSON array.
            if (StringUtils.isEmpty(fragment.mParam2) || "1".equals(fragment.mParam2)) {
                fragment.selectMode = position;
                ShowBigImgDialogFragment.newInstance(JSON.toJSONString(fragment.picList), fragment.selectMode).show(((BaseActivity) fragment.getActivity()).getSupportFragmentManager(), "ShowBigImgDialogFragment");
            } else if ("2".equals(fragment.mParam2)) {
                //点击之后查看批改后的作业
                if (HomeworkInfoActivity.isShowingHomework) {
                    // isShowingHomework is a static flag on HomeworkInfoActivity; when it is set,
                    // the tap only closes the host screen.
                    fragment.getActivity().finish();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), HomeworkCorrectingActivity.class);
                    AnswerBean bean = JSON.parseObject(fragment.mParam3, AnswerBean.class);
                    // The TreeMap orders entries by img_id, and a repeated img_id keeps only its
                    // last URL; the map is sent as JSON next to the unchanged answer string.
                    Map<String, String> maps = new TreeMap<>();
                    for (int i = 0; i < bean.getResults().getSource().size(); i++) {
                        maps.put(((AnswerBean.AnswerResultsEntity.AnswerSourceEntity) bean.getResults().getSource().get(i)).getImg_id(), ((AnswerBean.AnswerResultsEntity.AnswerSourceEntity) bean.getResults().getSource().get(i)).getImg_url());
                    }
                    intent.putExtra("maps", JSON.toJSONString(maps));
                    intent.putExtra("answerBean", fragment.mParam3);
                    fragment.getActivity().startActivityForResult(intent, 101);
                    fragment.getActivity().finish();
                }
            } else if ("3".equals(fragment.mParam2)) {
                //选中学生作业点击之后去批改
                Intent intent = new Intent(fragment.getActivity(), HomeworkCorrectingActivity.class);
                // Mode 3 passes the raw picList as an extra, including the add slot if present.
                intent.putExtra("picList", fragment.picList);
                fragment.startActivity(intent);
            } else if ("4".equals(fragment.mParam2)) {
                // Mode 4 treats mParam3 as the homework id; any mode value not handled above
                // leaves the tap without effect.
                HomeworkApi.getAnswer(fragment.mParam3, new JobDetailsCallback(this, fragment.getActivity()));
            }
        }
    }
}
