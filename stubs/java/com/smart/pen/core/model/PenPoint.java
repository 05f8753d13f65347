// Stands in for the smart-pen SDK class com.smart.pen.core.model.PenPoint: a point written by the
// pen, in pen units on its scene. A plain stand-in.
package com.smart.pen.core.model;

import com.smart.pen.core.symbol.SceneType;

public class PenPoint {

    public short x;
    public short y;
    /** True while the pen is down. */
    public boolean state;
    private SceneType sceneType = SceneType.A4;

    public void setSceneType(SceneType sceneType) {
        this.sceneType = sceneType;
    }

    /** The point's x on a window of this width that shows the whole scene. */
    public short getSceneX(int windowWidth) {
        return (short) (x * windowWidth / sceneType.getWidth());
    }

    /** The point's y on a window of this height that shows the whole scene. */
    public short getSceneY(int windowHeight) {
        return (short) (y * windowHeight / sceneType.getHeight());
    }
}
