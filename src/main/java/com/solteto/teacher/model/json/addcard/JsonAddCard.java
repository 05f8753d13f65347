package com.solteto.teacher.model.json.addcard;

import com.solteto.teacher.model.json.BaseJson;

/**
 * Response of the card-number lookup: "results" names the card's bank and its logo url.
 */
public class JsonAddCard extends BaseJson {

    /**
     * Null when the lookup returns no "results" object, so check it before reading the bank.
     */
    private CardBank results;

    public CardBank getResults() {
        return results;
    }

    public void setResults(CardBank results) {
        this.results = results;
    }

    /**
     * The bank that issued a card number.
     */
    public static class CardBank {

        private String name;
        /**
         * Despite its generic name, this is the bank's logo url.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
