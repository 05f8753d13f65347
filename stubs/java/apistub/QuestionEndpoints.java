/*
 * API stand-in (see ApiServer): the question bank and paper composition, student Q&A and study points.
 */
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class QuestionEndpoints implements ApiServer.Endpoints {

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        return null;
    }
}
