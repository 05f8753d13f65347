// Stands in for the smart-pen SDK enum com.smart.pen.core.symbol.SceneType: the paper the pen
// writes on, with its size in pen units (0.1 mm). A plain stand-in.
package com.smart.pen.core.symbol;

public enum SceneType {
    A4(2100, 2970);

    private final int width;
    private final int height;

    SceneType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
