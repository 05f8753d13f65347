/*
 * Resets the wallet pay password through the forgotten-password screen against a stub server. An
 * image code is read from the server's account_captchas and typed into a dialog. An SMS code is
 * read from account_sms, then the new password is typed into two dialogs in turn. The test ends by
 * comparing the teacher's stored pay_pass with the lowercase hex MD5 of that password.
 */
package com.solteto.teacher.activity.wallet;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.clickPositive;
import static com.solteto.teacher.AppTestSupport.open;
import static com.solteto.teacher.WalletSession.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletPayPasswordTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void thePayPasswordIsResetWithAnSmsCode() throws Exception {
        WalletActivity wallet = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_wallet_tv));
        final ForgetPayPassWordActivity reset = WalletSession.build(open(wallet, R.id.wallet_pay_password));
        // Waits until the screen shows the account's phone number.
        awaitText(reset, "13800138000");

        reset.findViewById(R.id.forget_pay_password_verification_btn).performClick();
        // The verification button opens a dialog; polling stops once the latest shown dialog holds
        // the code field.
        AppTestSupport.await("the image code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.code_et) != null;
            }
        });
        // The code is the value under whichever key keySet returns first in account_captchas.
        Dialog image = ShadowDialog.getLatestDialog();
        // The code that the image shows.
        JSONObject captchas = api.data().getJSONObject("account_captchas");
        ((EditText) image.findViewById(R.id.code_et)).setText(captchas.getString(captchas.keySet().iterator().next()));
        image.findViewById(R.id.ok).performClick();
        // The screen sets payPassword once the SMS request has gone through, so the code is read
        // only after that.
        AppTestSupport.await("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reset.payPassword != null;
            }
        });
        // The last entry in account_sms is the most recently sent code.
        JSONArray sms = api.data().getJSONArray("account_sms");
        ((EditText) reset.findViewById(R.id.forget_pay_password_verify_code))
                .setText(sms.getJSONObject(sms.size() - 1).getString("code"));

        reset.findViewById(R.id.forget_pay_password_next).performClick();
        // The same password is typed twice, each time in a new dialog.
        Dialog first = awaitDialog(image);
        typePayPassword(first, "802468");
        Dialog second = awaitDialog(first);
        typePayPassword(second, "802468");
        Dialog done = awaitDialog(second);
        assertEquals("设置成功", WalletSession.message(done));
        clickPositive(done);
        assertTrue(reset.isFinishing());
        // BigInteger with signum 1 reads the digest as positive, and %032x pads it to 32 hex
        // digits so leading zero bytes are kept.
        byte[] digest = MessageDigest.getInstance("MD5").digest("802468".getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, digest)),
                WalletSession.teacher(api).getJSONObject("user").getString("pay_pass"));
    }
}
