/*
 * Single-method supplier that returns a float on each call.
 */
package ui;

public interface FloatProvider {
    float invoke();
}
