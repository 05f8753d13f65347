// Stands in for the smart-pen SDK class com.smart.pen.core.model.FrameConfig. A plain stand-in:
// it fits the scene's shape into the frame and gives the resulting window size.
package com.smart.pen.core.model;

public class FrameConfig {

    public int frameWidth;
    public int frameHeight;
    public int sceneWidth;
    public int sceneHeight;
    public int windowWidth;
    public int windowHeight;

    /** Sets windowWidth/windowHeight: the largest size of the scene's shape that fits the frame. */
    public void initWindowSize() {
        if (sceneWidth <= 0 || sceneHeight <= 0) {
            windowWidth = frameWidth;
            windowHeight = frameHeight;
            return;
        }
        float ratio = Math.min((float) frameWidth / sceneWidth, (float) frameHeight / sceneHeight);
        windowWidth = Math.round(sceneWidth * ratio);
        windowHeight = Math.round(sceneHeight * ratio);
    }
}
