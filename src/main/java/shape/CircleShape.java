package shape;

public class CircleShape implements Shape {

    private final float radius;

    public CircleShape(float radius) {
        this.radius = radius;
    }

    @Override
    public float getRadius() {
        return radius;
    }
}
