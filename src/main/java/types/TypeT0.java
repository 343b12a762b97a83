package types;

/**
 * Declares nothing; is Cloneable through TypeS, TypeC and TypeE1.
 */
public abstract class TypeT0 extends TypeS
{
}
