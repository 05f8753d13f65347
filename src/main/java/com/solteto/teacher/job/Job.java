package com.solteto.teacher.job;

import com.solteto.teacher.job.bean.HomeworkHistoryBean;

/**
 * A student's homework taken from the plaza for correcting: the same entry as a correction
 * history item (id, student, subject, the pages in img_url as Job.ImgUrlEntity ...). It is
 * passed to HomeworkCorrectingActivity as the "homework" extra.
 */
public class Job extends HomeworkHistoryBean.ResultsEntity {
}
