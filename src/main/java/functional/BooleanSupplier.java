/*
 * Single-method contract that yields a boolean without taking any argument.
 */
package functional;

@SuppressWarnings({"unused"})
public interface BooleanSupplier {
	boolean getAsBoolean();
}
