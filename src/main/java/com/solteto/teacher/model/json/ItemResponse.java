package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.HomeworkListResult;

/**
 * Response of the homework lists: "success_response" holds the list of homework items.
 */
public class ItemResponse extends BaseJson {

    /**
     * A single result object, not a list. It is null when "success_response" is absent.
     */
    private HomeworkListResult success_response;

    public HomeworkListResult getSuccess_response() {
        return success_response;
    }

    public void setSuccess_response(HomeworkListResult success_response) {
        this.success_response = success_response;
    }
}
