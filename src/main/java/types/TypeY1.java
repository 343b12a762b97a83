package types;

/**
 * Declares nothing; is Cloneable through TypeR0, TypeI, TypeD, TypeE1.
 */
public abstract class TypeY1 extends TypeR0
{
}
