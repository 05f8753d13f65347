/*
 * Opens the wallet from the profile tab, checks that the intent targets the wallet screen, and
 * waits for the 128.50 balance. It then opens the income statement and checks the order and signs
 * of its entries.
 */
package com.solteto.teacher.activity.wallet;

import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletStatementTest {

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
    public void theWalletShowsTheBalanceAndItsStatement() throws Exception {
        MainActivity main = AppTestSupport.meTab();
        Intent walletIntent = open(main, R.id.my_wallet_tv);
        // The intent is checked before building, so a wrong target fails here and not while
        // waiting for text.
        assertEquals(WalletActivity.class.getName(), walletIntent.getComponent().getClassName());
        WalletActivity wallet = WalletSession.build(walletIntent);
        awaitText(wallet, "128.50");

        StatementActivity statement = WalletSession.build(open(wallet, R.id.wallet_withdrawals_income_statement));
        awaitText(statement, "作业批改收入");
        // All visible text of the screen as one string, so entry order can be compared by index.
        String texts = AppTestSupport.texts(statement);
        // Newest first; money in with a plus, money out with its minus.
        assertTrue(texts, texts.indexOf("+28.50") < texts.indexOf("-100.00"));
        assertTrue(texts, texts.indexOf("-100.00") < texts.indexOf("+200.00"));
        assertTrue(texts.contains("一对一课时费"));
    }
}
