/*
 * Empty abstract type directly under TypeE1, so it is Cloneable.
 */
package types;

public abstract class TypeA extends TypeE1
{
}
