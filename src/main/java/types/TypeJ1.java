package types;

/**
 * Declares nothing; is Cloneable through TypeF0, TypeC and TypeE1.
 */
public abstract class TypeJ1 extends TypeF0
{
}
