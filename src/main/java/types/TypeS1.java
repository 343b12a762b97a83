package types;

/**
 * Empty abstract base for TypeV1; is Cloneable through parent TypeE1.
 */
public abstract class TypeS1 extends TypeE1
{
}
