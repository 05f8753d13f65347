/*
 * Checks the downloaded-files screen against real files on disk. It creates two .docx files and
 * one .txt file in the paper directory, and registers a fake viewer app for Word documents. It
 * then opens the screen from the profile tab, expects only the two .docx names in the list, and
 * clicks a row. The click should start a view intent for the Word type that points at that row's
 * file.
 */
package com.solteto.teacher.activity.download;

import com.solteto.teacher.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileDownloadsTest {

    /**
     * Stub API server for one test, set in logIn and stopped in stopApi.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void theDownloadedPapersAreListedAndOpenInAWordApp() throws Exception {
        // The files go into the parent of the paper save path, so that is the directory the screen
        // is expected to read.
        File papers = new File(ChatFileUtils.getPagerSavePath()).getParentFile();
        // createNewFile returns false when the file already exists, so these asserts also fail on
        // a file left over from an earlier run.
        assertTrue(new File(papers, "期中数学试卷.docx").createNewFile());
        assertTrue(new File(papers, "单元测验.docx").createNewFile());
        // A non-Word file that the expected set below leaves out, so the list must skip it.
        assertTrue(new File(papers, "说明.txt").createNewFile());
        // Without a matching activity the package manager would resolve nothing for a Word view
        // intent, so a fake viewer is registered for that type.
        ResolveInfo word = new ResolveInfo();
        word.activityInfo = new ActivityInfo();
        word.activityInfo.packageName = "com.example.word";
        word.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/msword"), word);

        Intent intent = AppTestSupport.open(AppTestSupport.meTab(), R.id.downLoad_fragment_content_of_myfragment);
        DownLoadInfoActivity screen = Robolectric.buildActivity(DownLoadInfoActivity.class, intent).setup().get();
        // The screen's list is a pull-to-refresh wrapper, and rows live in its inner ListView.
        ListView list = screen.listView.getRefreshableView();
        HashSet<String> names = new HashSet<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null adapter items are skipped; every other item is cast to a path string and
            // reduced to its file name.
            if (item != null) {
                names.add(new File((String) item).getName());
            }
        }
        // Compared as sets, so the screen may list the files in any order.
        assertEquals(new HashSet<String>(Arrays.asList("期中数学试卷.docx", "单元测验.docx")), names);

        // The name is read before the click so it can be matched against the data URI of the
        // started intent.
        String first = new File((String) list.getAdapter().getItem(1)).getName();
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/msword", open.getType());
        assertEquals(first, new File(open.getData().getPath()).getName());
    }
}
