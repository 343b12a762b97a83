/*
 * Declares no members; is Cloneable only through its parent TypeE1.
 */
package types;

public abstract class TypeD1 extends TypeE1
{
}
