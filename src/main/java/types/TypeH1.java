package types;

/**
 * Declares nothing; its chain TypeI1 then TypeE1 makes it Cloneable.
 */
public abstract class TypeH1 extends TypeI1
{
}
