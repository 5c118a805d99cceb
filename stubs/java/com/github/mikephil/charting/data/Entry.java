// 替身：com.github.mikephil.charting 的数据点，只含本项目调用的成员：一个点的 x 与 y。
package com.github.mikephil.charting.data;

/**
 * Immutable here; the library's Entry also has setters for x and y.
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
