package types;

/**
 * Declares no members; is Cloneable only through its parent TypeE1.
 */
public abstract class TypeO extends TypeE1
{
}
