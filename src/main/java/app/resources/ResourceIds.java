/*
 * Holds one int constant, resourceId, assigned in a static block; the private constructor prevents
 * instances.
 */
package app.resources;

public final class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131297799;
    }

    private ResourceIds() {
    }

}
