package shape;

/**
 * The size of the clear hole an overlay draws around its target.
 */
public interface Shape {

    float getRadius();
}
