/*
 * Checks the teacher's identity certification from the me tab to the server's record. Before each
 * test ProfileSession.start gives a fresh logged-in server, and stopApi stops it afterwards. The
 * test opens the certification screen, feeds it a photo as if the album had returned one, and
 * submits the form twice: first without a document number, then with one. It then reads the
 * teacher record the server now holds to check what the submission stored.
 */
package com.solteto.teacher.CertificationSet;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.activity.PhotoPreviewActivity;
import com.solteto.teacher.activity.PickPhotoGridActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileCertificationTest {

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
    public void theIdentityDocumentIsUploadedAndWaitsForReview() throws Exception {
        // open clears earlier started screens, clicks the entry and returns the new Intent, so the
        // screen is built with the same extras a device would pass.
        Intent intent = AppTestSupport.open(AppTestSupport.meTab(), R.id.confirm_fragment_content_of_myfragment);
        final CertificationSetActivity screen = Robolectric.buildActivity(CertificationSetActivity.class, intent)
                .setup().get();
        assertEquals("认证状态：已认证", ((TextView) screen.findViewById(R.id.tv_auth_status_certification)).getText().toString());
        assertEquals("王老师", ((EditText) screen.findViewById(R.id.et_real_name_certification)).getText().toString());

        // The photo of the document, picked in the album.
        screen.findViewById(R.id.iv_identity_certification).performClick();
        // The album option starts PickPhotoGridActivity, which Robolectric only records; its
        // result is handed back by hand below.
        ShadowDialog.getLatestDialog().findViewById(R.id.openPhotos_dialog).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(PickPhotoGridActivity.class.getName(), album.getComponent().getClassName());
        // The file must exist in the app's cache when the screen uploads it; its few fixed bytes
        // are all it holds.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id-card.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        out.close();
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getAbsolutePath());
        // Delivers RESULT_SEND with a one-path "sendList" to the screen's onActivityResult, as the
        // album does on send.
        shadowOf(screen).receiveResult(album, PhotoPreviewActivity.RESULT_SEND, new Intent().putStringArrayListExtra("sendList", picked));
        final TextView state = (TextView) screen.findViewById(R.id.tv_identity_state_certification);
        assertEquals("待提交", state.getText().toString());

        // Without the document number nothing is sent.
        screen.findViewById(R.id.btn_identity_certification).performClick();
        // Read right after the click: the missing number is caught before any request is made.
        assertEquals("请填写证件号码", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_id_number_certification)).setText("110108199001011234");
        screen.findViewById(R.id.btn_identity_certification).performClick();
        // The upload answers on another thread, so the looper is idled until the label changes.
        await("the review state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "审核中".equals(state.getText().toString());
            }
        });
        // Reads the server's current record, so these checks see what the submission stored, not
        // what the screen shows.
        JSONObject info = ProfileSession.teacher(api).getJSONObject("info");
        assertEquals("3", info.getString("auth_status_t"));
        assertEquals("110108199001011234", info.getString("credentials_code_t"));
        assertEquals("身份证", info.getString("credentials_type_t"));
        assertEquals("王老师", info.getString("real_name"));
        // Only the file name is checked, since the server keeps the picture under its own path.
        assertTrue(info.getString("identity_pic").endsWith("/id-card.jpg"));
    }
}
