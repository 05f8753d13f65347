/*
 * Drives the correction-history list that opens from the homework plaza, against a stub API server
 * that each test starts fresh and stops afterwards. The first test checks the row order, with the
 * example row before the one real correction. It also checks the extras of the intent that a
 * correction row starts. The second test long-presses rows: the example refuses deletion, and a
 * confirmed delete removes the correction from the screen and marks it in the stub's order data.
 */
package com.solteto.teacher.job;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static com.solteto.teacher.HomeworkSession.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.job.bean.HomeworkHistoryBean;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeworkHistoryTest {

    /**
     * Started before each test and stopped after it; the tests read its order records to see what
     * the app sent.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = HomeworkSession.start();
    }

    @After
    public void stopApi() {
        HomeworkSession.stop(api);
    }

    @Test
    public void theExampleLeadsTheCorrectionsAndARowOpensItsCorrection() throws Exception {
        // Items are read from position 1 on because the adapter's positions also cover the list's
        // header views, which the count check below subtracts.
        ListView history = HomeworkSession.historyOf(HomeworkSession.openPlaza());
        assertEquals("3000", item(history, 1).getId());
        assertEquals("3004", item(history, 2).getId());
        // The raw adapter count includes header and footer views, so both are subtracted to leave
        // just the two data rows.
        assertEquals(2, history.getAdapter().getCount() - history.getHeaderViewsCount() - history.getFooterViewsCount());

        // The intent carries the order id, a share notice and a serialized JobDetailsJson; the
        // first page of that JobDetailsJson is checked below.
        Intent detail = HomeworkSession.openCorrected(history, "一元二次方程");
        assertEquals("3004", detail.getStringExtra("homework_id"));
        assertEquals("学生作业已批改, 快来看看老师的讲解吧", detail.getStringExtra("share_homework_notice"));
        assertFalse(detail.getBooleanExtra("pigaishili", false));
        JobDetailsJson.ResultsEntity.SourceEntity page =
                ((JobDetailsJson) detail.getSerializableExtra("jobDetailsJson")).getResults().getSource().get(0);
        // The stub's base URL changes from run to run, so the expected image URL is built from
        // api.url().
        assertEquals(api.url() + "/files/correct/3004-1.jpg", page.getCorrect_img_url());
        assertEquals("2", page.getImgResource().get(0).getType());
        assertEquals("3401", page.getImgResource().get(0).getHomework_img_id());
    }

    @Test
    public void aLongPressDeletesACorrectionButNotTheExample() throws Exception {
        final ListView history = HomeworkSession.historyOf(HomeworkSession.openPlaza());
        View example = HomeworkSession.row(history, "学生留言:  批改示例: 语音讲解和笔迹批注");
        // The listener's return value says whether it consumed the press; false for the example
        // row means no delete dialog is offered.
        assertFalse(longPress(history, example));

        assertTrue(longPress(history, HomeworkSession.row(history, "学生留言:  一元二次方程")));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming sends the delete, and the row only disappears once that request completes, so
        // the test waits for it.
        confirm.findViewById(R.id.ok).performClick();
        await("the row to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts((Activity) history.getContext()).contains("一元二次方程");
            }
        });
        // The stub flags the order as deleted instead of removing it, so the flag shows that the
        // request reached the server.
        assertTrue(order(api, "3004").getBooleanValue("deleted"));
    }

    /**
     * Calls the list's long-click listener directly with the row's adapter position and id, as a
     * real long press would, and returns whether it was handled.
     */
    private static boolean longPress(ListView list, View row) {
        int position = list.getPositionForView(row);
        return list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Reads the item at a raw adapter position, so header views count toward the position.
     */
    private static HomeworkHistoryBean.ResultsEntity item(ListView list, int position) {
        return (HomeworkHistoryBean.ResultsEntity) list.getAdapter().getItem(position);
    }
}
