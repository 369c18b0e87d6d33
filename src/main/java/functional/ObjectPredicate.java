/*
 * Single-method contract that tests one untyped value and answers true or false.
 */
package functional;

@SuppressWarnings({"unused"})
public interface ObjectPredicate {
	boolean test(Object value);
}
