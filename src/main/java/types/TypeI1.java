package types;

/**
 * Empty abstract base for TypeH1; is Cloneable through parent TypeE1.
 */
public abstract class TypeI1 extends TypeE1
{
}
