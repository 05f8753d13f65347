/*
 * Serves an array to a wheel: the item count is the array length, each item shows as its toString,
 * and the maximum length is the longest toString, which WheelView uses to size its width.
 */
package com.solteto.teacher.commom.view.wheel;

/**
 * A wheel adapter over an array; each item shows as its toString.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes and null entries give null, which WheelView.onDraw skips, so a
        // non-cyclic wheel shows blank rows past its ends.
        if (index >= 0 && index < items.length && items[index] != null) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (T item : items) {
            if (item != null) {
                max = Math.max(max, item.toString().length());
            }
        }
        return max;
    }
}
