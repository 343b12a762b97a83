package types;

/**
 * Declares no members; is Cloneable only through its parent TypeE1.
 */
public abstract class TypeP1 extends TypeE1
{
}
