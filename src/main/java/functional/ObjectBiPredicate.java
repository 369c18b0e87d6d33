/*
 * Single-method contract that tests two untyped arguments and answers true or false.
 */
package functional;

@SuppressWarnings({"unused"})
public interface ObjectBiPredicate {
	boolean test(Object first, Object second);
}
