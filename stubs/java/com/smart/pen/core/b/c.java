// Stands in for com.smart.pen.core.b.c, the smart-pen SDK's ProGuard name for its window-size
// helper (FrameConfig): a frame width/height, b scene width/height, e window width/height. A
// plain stand-in that works through FrameConfig.
package com.smart.pen.core.b;

import com.smart.pen.core.model.FrameConfig;

public class c {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    public void initWindowSize() {
        FrameConfig config = new FrameConfig();
        config.frameWidth = a;
        config.frameHeight = b;
        config.sceneWidth = c;
        config.sceneHeight = d;
        config.initWindowSize();
        e = config.windowWidth;
        f = config.windowHeight;
    }
}
