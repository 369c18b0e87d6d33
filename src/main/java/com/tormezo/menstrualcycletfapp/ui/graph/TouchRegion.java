/*
 * Holds an immutable rectangle tagged with an int type and index, plus a hit test; the constructor
 * takes the edges in the order left, top, right, bottom.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

public class TouchRegion {
    private int type;
    private int index;
    private float left;
    private float right;
    private float top;
    private float bottom;

    public TouchRegion(int type, int index, float left, float top, float right, float bottom) {
        this.type = type;
        this.index = index;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getBottom() {
        return bottom;
    }

    public int getType() {
        return type;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public int getIndex() {
        return index;
    }

    public float getTop() {
        return top;
    }

    /**
     * Edges count as inside, so a region from x 0 to x 10 contains x 10; if left is greater than
     * right, no point matches.
     */
    public boolean contains(float x, float y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
