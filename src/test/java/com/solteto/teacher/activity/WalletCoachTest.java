/*
 * Opens the My Coach screen from the me tab in a wallet session, then checks its coaching summary
 * and the order of the students' comments on the screen it links to. openMyCoach checks which
 * activity the entry starts and waits for the teacher's name before returning.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletCoachTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private MyCoachActivity openMyCoach() throws Exception {
        Intent intent = open(AppTestSupport.meTab(), R.id.my_coach_tv);
        assertEquals(MyCoachActivity.class.getName(), intent.getComponent().getClassName());
        MyCoachActivity coach = WalletSession.build(intent);
        awaitText(coach, "王老师");
        return coach;
    }

    @Test
    public void anApprovedCoachSeesTheCoachingSummary() throws Exception {
        String texts = AppTestSupport.texts(openMyCoach());
        assertTrue(texts, texts.contains("数学\n") && texts.contains("100元/小时"));
        // Two comments scored 5 and 4.
        assertTrue(texts, texts.contains("4.5分") && texts.contains("2条") && texts.contains("26次"));
    }

    @Test
    public void theStudentsCommentsAreListedNewestFirst() throws Exception {
        MyCoachActivity coach = openMyCoach();
        StudentCommentActivity comments = WalletSession.build(open(coach, R.id.ping_lun_ll));
        awaitText(comments, "讲得很清楚，函数题终于会做了");
        String texts = AppTestSupport.texts(comments);
        // Appearing earlier in the screen's text means the comment is listed higher, so the
        // first-named student's comment is the newer one.
        assertTrue(texts, texts.indexOf("小明") < texts.indexOf("小刚"));
        assertTrue(texts.contains("电学部分复习得很系统"));
    }
}
