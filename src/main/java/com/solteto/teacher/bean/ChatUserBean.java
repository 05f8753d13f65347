/*
 * Models a chat participants response whose results hold one sender and one recipient. Both have a
 * name and a picture, and only the recipient carries an id, read through getTo_id.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

public class ChatUserBean extends BaseJson {


    private ChatUsersEntity results;

    public ChatUsersEntity getResults() {
        return results;
    }

    public void setResults(ChatUsersEntity results) {
        this.results = results;
    }

    /**
     * from and to each stay null when their keys are missing from the response.
     */
    public static class ChatUsersEntity {
        private ChatSenderEntity from;
        private ChatRecipientEntity to;

        public ChatSenderEntity getFrom() {
            return from;
        }

        public void setFrom(ChatSenderEntity from) {
            this.from = from;
        }

        public ChatRecipientEntity getTo() {
            return to;
        }

        public void setTo(ChatRecipientEntity to) {
            this.to = to;
        }

        /**
         * Recipient entry. Its to_id is bound through the snake_case setter setTo_id, and it is
         * the only identifier in this response.
         */
        public static class ChatRecipientEntity {
            private String name;
            private String pic;
            private String toId;

            public String getTo_id() {
                return toId;
            }

            public void setTo_id(String to_id) {
                this.toId = to_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * Sender entry with name and picture only. It has no id field, so this bean cannot
         * identify the sender by id.
         */
        public static class ChatSenderEntity {
            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
