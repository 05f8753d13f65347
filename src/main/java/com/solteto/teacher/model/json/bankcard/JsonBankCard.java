package com.solteto.teacher.model.json.bankcard;

import com.solteto.teacher.model.json.BaseJson;

/**
 * Response of the teacher's bound bank card: "results" holds the card.
 */
public class JsonBankCard extends BaseJson {

    private BankCard results;

    public BankCard getResults() {
        return results;
    }

    public void setResults(BankCard results) {
        this.results = results;
    }

    /**
     * A bank card: its number, its type (bank and kind, as shown) and the bank's logo url.
     */
    public static class BankCard {

        /**
         * The full card number is stored as sent; nothing here masks or formats it.
         */
        private String account;
        /**
         * The bank name and card kind arrive as one display string, not as separate fields.
         */
        private String account_type;
        /**
         * A url string for the bank's logo, not image data.
         */
        private String account_img;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public String getAccount_img() {
            return account_img;
        }

        public void setAccount_img(String account_img) {
            this.account_img = account_img;
        }
    }
}
