/*
 * Single-method contract that takes one untyped value and returns nothing.
 */
package functional;

@SuppressWarnings({"unused"})
public interface ObjectConsumer {
	void accept(Object value);
}
