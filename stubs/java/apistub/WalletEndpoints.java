/*
 * API stand-in (see ApiServer): wallet and payments, one-to-one tutoring, orders and coaching.
 */
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class WalletEndpoints implements ApiServer.Endpoints {

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        return null;
    }
}
