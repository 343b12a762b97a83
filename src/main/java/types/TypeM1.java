package types;

/**
 * Declares nothing; is Cloneable through TypeI, TypeD and TypeE1.
 */
public abstract class TypeM1 extends TypeI
{
}
