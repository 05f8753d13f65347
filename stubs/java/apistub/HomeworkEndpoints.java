/*
 * API stand-in (see ApiServer): correction tools, the homework plaza and paper homework.
 */
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class HomeworkEndpoints implements ApiServer.Endpoints {

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        return null;
    }
}
