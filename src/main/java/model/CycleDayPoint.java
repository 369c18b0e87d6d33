package model;

/**
 * One day's position on a cycle ring: its 1-based day number, its day key, the angle in degrees
 * (-90 is the top) and the point on the ring in view coordinates.
 */
public class CycleDayPoint {

    public final int dayNumber;

    public final long dayMillis;

    public final float angle;

    public final float x;

    public final float y;

    public CycleDayPoint(int dayNumber, long dayMillis, float angle, float x, float y) {
        this.dayNumber = dayNumber;
        this.dayMillis = dayMillis;
        this.angle = angle;
        this.x = x;
        this.y = y;
    }

    /**
     * Edges of the day's arc on the ring: angle and point where the day starts and ends.
     */
    public float startEdgeAngle, startEdgeX, startEdgeY, endEdgeAngle, endEdgeX, endEdgeY;

    public void setStartEdge(float angle, float x, float y) {
        startEdgeAngle = angle;
        startEdgeX = x;
        startEdgeY = y;
    }

    public void setEndEdge(float angle, float x, float y) {
        endEdgeAngle = angle;
        endEdgeX = x;
        endEdgeY = y;
    }
}
