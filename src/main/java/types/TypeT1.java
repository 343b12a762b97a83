package types;

/**
 * Declares no members; is Cloneable only through its parent TypeE1.
 */
public abstract class TypeT1 extends TypeE1
{
}
