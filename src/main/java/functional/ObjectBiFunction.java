/*
 * Single-method contract that maps two untyped arguments to one untyped result.
 */
package functional;

@SuppressWarnings({"unused"})
public interface ObjectBiFunction {
	Object apply(Object first, Object second);
}
