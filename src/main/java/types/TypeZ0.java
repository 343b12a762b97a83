package types;

/**
 * Declares nothing; its chain TypeA then TypeE1 makes it Cloneable.
 */
public abstract class TypeZ0 extends TypeA
{
}
