/*
 * Binds and unbinds a withdrawal bank card through the wallet screens against a stub server. Each
 * test starts a wallet session and walks wallet, then withdraw, then the card screens with open,
 * which clicks a view and returns the intent it starts. Between steps it waits for text, dialogs
 * or toasts. At the end it reads the teacher's wallet account row from the server data to check
 * what was stored.
 */
package com.solteto.teacher.activity.wallet;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.WalletSession.clickPositive;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletBankCardTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Returns the teacher's row in wallet_accounts matched on WalletSession.MOBILE. The tests edit
     * it before opening screens and read it afterwards.
     */
    private JSONObject account() {
        return WalletSession.row(api, "wallet_accounts", "teacher", WalletSession.MOBILE);
    }

    private WithdrawalsActivity openWithdraw() throws Exception {
        WalletActivity wallet = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_wallet_tv));
        // The balance must have loaded before the withdraw entry is opened.
        awaitText(wallet, "128.50");
        return WalletSession.build(open(wallet, R.id.wallet_withdrawals));
    }

    @Test
    public void aCardIsLookedUpThenBound() throws Exception {
        // Dropping the stored card makes the withdraw screen offer the add-card entry instead of a
        // bound card.
        account().remove("card");
        WithdrawalsActivity withdraw = openWithdraw();
        awaitText(withdraw, "添加银行卡");
        AddCardActivity addCard = WalletSession.build(open(withdraw, R.id.withdrawals_add));
        EditText number = (EditText) addCard.findViewById(R.id.add_card_et);

        // A number the server cannot match is refused with a toast, and no bind screen opens.
        number.setText("9558801234567890");
        addCard.findViewById(R.id.add_card_next).performClick();
        awaitToast("您输入的银行卡暂时无法使用。");

        number.setText("6217000010012345678");
        // With a known number, the same next button starts the bind screen and the number travels
        // as the card extra.
        AddBankCardActivity bind = WalletSession.build(open(addCard, R.id.add_card_next));
        awaitText(bind, "建设银行 龙卡储蓄卡");
        assertTrue(bind.getIntent().getStringExtra("card").equals("6217000010012345678"));
        ((EditText) bind.findViewById(R.id.add_bank_card_name)).setText("王老师");
        ((EditText) bind.findViewById(R.id.add_bank_card_id)).setText("110108198506120033");
        bind.findViewById(R.id.add_card_bind).performClick();
        // null waits for the first dialog; passing the previous dialog waits for the one that
        // follows it.
        Dialog confirm = awaitDialog(null);
        clickPositive(confirm);
        Dialog bound = awaitDialog(confirm);
        assertEquals("绑定成功", WalletSession.message(bound));
        // The success dialog's positive button opens the card list.
        MyBankAllActivity cards = WalletSession.build(open(((android.app.AlertDialog) bound)
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE)));
        // The list masks the number as the first six digits, nine stars and the last four:
        // 6217000010012345678 has 19 digits, so 6 + 9 + 4.
        awaitText(cards, "621700*********5678");

        JSONObject card = account().getJSONObject("card");
        assertEquals("6217000010012345678", card.getString("account"));
        assertEquals("建设银行 龙卡储蓄卡", card.getString("account_type"));
        assertEquals("王老师", card.getString("account_name"));
    }

    @Test
    public void theBoundCardIsUnbound() throws Exception {
        // Uses the seeded card, whose last four digits are 3445.
        WithdrawalsActivity withdraw = openWithdraw();
        awaitText(withdraw, "(尾号3445)");
        MyBankAllActivity cards = WalletSession.build(open(withdraw, R.id.withdrawals_bank_card));
        awaitText(cards, "622202*********3445");
        cards.findViewById(R.id.my_bank_all_unbind).performClick();
        clickPositive(awaitDialog(null));
        awaitToast("解绑成功");
        // Unbinding closes the card list, and the server account no longer has a card.
        assertTrue(cards.isFinishing());
        assertNull(account().getJSONObject("card"));
    }
}
