/*
 * Empty abstract root of this type hierarchy; every subclass inherits Cloneable.
 */
package types;

public abstract class TypeE1 implements Cloneable
{
}
