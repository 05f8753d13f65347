package com.solteto.teacher.model.json.message;

import com.solteto.teacher.model.json.BaseJson;

/**
 * Response that carries a message for the user, e.g. what cancelling an order will do.
 */
public class MessageJson extends BaseJson {

    /**
     * Both results and its message can be null. Check each before showing the text.
     */
    private MessageResult results;

    public MessageResult getResults() {
        return results;
    }

    public void setResults(MessageResult results) {
        this.results = results;
    }

    /**
     * The message text.
     */
    public static class MessageResult {

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
