// Stands in for com.smart.pen.core.b.d, the smart-pen SDK's ProGuard name for its pen point
// (PenPoint), which it also sends as JSON in the "pen_point" extra of its Send_Point broadcast.
// The fields keep their obfuscated names: e_3 x, f y, g pen down, i battery. A plain stand-in.
package com.smart.pen.core.b;

import com.alibaba.fastjson.JSONObject;
import com.smart.pen.core.model.PenPoint;
import com.smart.pen.core.symbol.BatteryState;
import com.smart.pen.core.symbol.SceneType;

public class d extends PenPoint {

    public short e_3;
    public short f;
    public boolean g;
    public BatteryState i;

    public d() {
    }

    /** Reads a point written by toJsonString(). */
    public d(String json) {
        JSONObject object = JSONObject.parseObject(json);
        e_3 = object.getShortValue("x");
        f = object.getShortValue("y");
        g = object.getBooleanValue("down");
        String battery = object.getString("battery");
        i = battery == null ? null : BatteryState.valueOf(battery);
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        object.put("x", e_3);
        object.put("y", f);
        object.put("down", g);
        if (i != null) {
            object.put("battery", i.name());
        }
        return object.toJSONString();
    }

    @Override
    public void setSceneType(SceneType sceneType) {
        sync();
        super.setSceneType(sceneType);
    }

    @Override
    public short getSceneX(int windowWidth) {
        sync();
        return super.getSceneX(windowWidth);
    }

    @Override
    public short getSceneY(int windowHeight) {
        sync();
        return super.getSceneY(windowHeight);
    }

    /** Copies the obfuscated fields into PenPoint's, which callers of PenPoint read. */
    private void sync() {
        x = e_3;
        y = f;
        state = g;
    }
}
