package types;

/**
 * Declares nothing; its chain TypeD then TypeE1 makes it Cloneable.
 */
public abstract class TypeP0 extends TypeD
{
}
