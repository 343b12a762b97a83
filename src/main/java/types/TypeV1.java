package types;

/**
 * Declares nothing; its chain TypeS1 then TypeE1 makes it Cloneable.
 */
public abstract class TypeV1 extends TypeS1
{
}
