package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.job.bean.JobDetailsJson;

/**
 * 答案图片
 *
 */
public class AnswerImg extends JobDetailsJson.ResultsEntity.SourceEntity {

}
