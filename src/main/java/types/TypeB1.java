/*
 * Declares no members; is Cloneable only through its parent TypeE1.
 */
package types;

public abstract class TypeB1 extends TypeE1
{
}
