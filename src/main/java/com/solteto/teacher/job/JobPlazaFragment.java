/*
 * Shows the homework waiting for correction in a pull-to-refresh list, filtered by grade and
 * subject and loaded one page at a time through HomeworkApi; the callbacks get this fragment and
 * the list view. A row's "接单" button passes its click through ViewClickDelegate to an
 * ItemClickOwner whose host is this fragment, so onViewClicked reads the row's Job from the
 * button's tag and asks the server for the order. Push messages and filter choices come over the
 * event bus, and they arrive only between onResume and onPause. loadJobs reads gradeId, subjectId
 * and the page it is given, which the filter handler resets.
 */
package com.solteto.teacher.job;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.push.PushMessage;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The homework plaza: students' homework waiting for a teacher, by grade and subject, paged.
 * "接单" takes an order and opens the correcting screen; a homework push offers the same.
 */
public class JobPlazaFragment extends Fragment implements ItemClickOwner.Host {

    /**
     * The mode is set to BOTH, so a pull at either end of the list reaches
     * JobPlazaRefreshListener.
     */
    PullToRefreshListView listView;
    /**
     * This list is handed to JobAdapter when the adapter is created.
     */
    List<Job> jobs = new ArrayList<Job>();
    BaseListAdapter<Job> adapter;
    /**
     * This is 1 on creation. onSubjectChosen sets it back to 1 before reloading.
     */
    int pageNumber = 1;
    NotificationManager notificationManager;
    /** "-1" for all grades; null subject for all subjects. */
    private String gradeId = "-1";
    private String subjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_plaza, container, false);
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv);
        // BOTH lets the listener tell a top pull (reload) from a bottom pull (next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new JobPlazaRefreshListener(this));
        // Rows never reach the fragment directly. Each row's click goes through this owner, whose
        // host is this fragment.
        ItemClickOwner owner = new ItemClickOwner();
        owner.host = this;
        adapter = new JobAdapter(getActivity(), jobs, owner);
        listView.setAdapter(adapter);
        view.findViewById(R.id.tv_help).setOnClickListener(new HelpClickListener(this));
        // The first load uses pageNumber, which is still 1 here, so it asks for the first page.
        loadJobs(pageNumber);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so onPush and onSubjectChosen run
        // only while the fragment is resumed.
        BusHolder.getBusInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusHolder.getBusInstance().unregister(this);
    }

    /**
     * Page 1 replaces the list, later pages are added to it.
     */
    void loadJobs(int page) {
        // The last callback argument is 1 for page 1 and 2 for any later page. For example, page 3
        // gives 2.
        HomeworkApi.getJobList(gradeId, subjectId, page,
                new JobListCallback(this, getActivity(), listView, page == 1 ? 1 : 2));
    }

    /**
     * Takes the order of the homework pushed to the teacher, then opens it for correcting.
     */
    void loadHomeworkOrder(String homeworkId, String jobJson) {
        // JobCorrectCallback is given the pushed homework's JSON as well as the id.
        HomeworkApi.getHomeWorkOrder(homeworkId, new JobCorrectCallback(this, getActivity(), jobJson));
    }

    void showMessageDialog(int errorNo, String msg) {
        // errorNo is not used for the dialog; only msg is shown, with a single "知道了" button.
        new AlertDialog.Builder(getActivity()).setMessage(msg)
                .setPositiveButton("知道了", new DismissDialogListener(this)).show();
    }

    void dismiss(ProgressDialog dialog) {
        // Checks for null and isShowing, so a dialog that was never made or is already closed is
        // left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * "接单" of a row: the view's tag under R.id.jie_dan_tv holds its homework.
     */
    @Override
    public void onViewClicked(View view) {
        // The key is the id R.id.jie_dan_tv, under which JobAdapter.convert stored the row's Job.
        Job job = (Job) view.getTag(R.id.jie_dan_tv);
        // The progress dialog is shown before the request, and both the dialog and the clicked
        // view go to HomeworkCorrectCallback.
        ProgressDialog dialog = DialogHelper.showProgressDialog(getActivity());
        dialog.setMessage("正在接单");
        dialog.show();
        HomeworkApi.getHomeWorkOrder(job.getId(), new HomeworkCorrectCallback(this, getActivity(), dialog, view));
    }

    @Subscribe
    public void onPush(PushMessage pushMessage) {
        // The dialog needs the activity, so a push that arrives while the fragment is detached is
        // dropped. Pushes of any other type are ignored as well.
        if (PushMessage.TYPE_HOMEWORK.equals(pushMessage.getType()) && getActivity() != null) {
            DialogUtils.showJpushDialog(getActivity(), pushMessage, new NotificationConfirmListener(this, pushMessage));
        }
    }

    /**
     * The filter's choice (SubjectChooseFragment): the list reloads from page 1.
     */
    @Subscribe
    public void onSubjectChosen(SubjectChooseBean bean) {
        // The grade arrives as a number and is kept as a string for the request.
        gradeId = String.valueOf(bean.getGrade_id());
        subjectId = bean.getSubjectId();
        // Going back to page 1 makes loadJobs use mode 1.
        pageNumber = 1;
        loadJobs(pageNumber);
    }

    /**
     * One homework row: student, time, subject, note, first page and the "接单" button.
     */
    static class JobAdapter extends BaseListAdapter<Job> {
        /**
         * One owner is shared by every row; it is the owner passed in from onCreateView.
         */
        final ItemClickOwner owner;

        JobAdapter(Context context, List<Job> jobs, ItemClickOwner owner) {
            super(context, jobs, R.layout.list_item_homework_plaza);
            this.owner = owner;
        }

        @Override
        public void convert(ViewHolder holder, Job job, int position) {
            holder.setText(R.id.name_tv, job.getUser_name());
            holder.setText(R.id.create_time_tv, job.getCreate_time());
            holder.setText(R.id.subject_name_tv, job.getSubject_name());
            // An empty note shows "无", so the row reads "学生留言:  无".
            holder.setText(R.id.tv_desc_student,
                    "学生留言:  " + (StringUtils.isEmpty(job.getNote()) ? "无" : job.getNote()));
            ImageView topicIv = (ImageView) holder.getView(R.id.iv);
            // Only the first picture of the homework is loaded, and only when the picture list is
            // non-null and non-empty.
            if (job.getImg_url() != null && !job.getImg_url().isEmpty()) {
                ImageLoader.getInstance().displayImage(job.getImg_url().get(0).getImg_url(), topicIv,
                        CommonConfig.avatarImageOptions);
            }
            TextView opTv = (TextView) holder.getView(R.id.jie_dan_tv);
            // Each bind shows the button, stores this row's Job under the R.id.jie_dan_tv key, and
            // sets a new ViewClickDelegate around the shared owner.
            opTv.setVisibility(View.VISIBLE);
            opTv.setTag(R.id.jie_dan_tv, job);
            opTv.setOnClickListener(new ViewClickDelegate(owner));
        }
    }
}
