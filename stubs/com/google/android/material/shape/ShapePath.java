// Stand-in for Material Components' ShapePath: only what this project calls; see README.
package com.google.android.material.shape;

import java.util.ArrayList;
import java.util.List;

/** A path of straight lines starting at (0, 0); each lineTo adds one edge from the current point. */
public class ShapePath {
    private final List<float[]> edges = new ArrayList<>();
    private float endX;
    private float endY;

    public void lineTo(float x, float y) {
        edges.add(new float[] {endX, endY, x, y});
        endX = x;
        endY = y;
    }

    /** Each edge as {startX, startY, endX, endY}, in drawing order. */
    public List<float[]> getEdges() {
        return edges;
    }
}
