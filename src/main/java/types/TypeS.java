package types;

/**
 * Empty abstract base for TypeA1, TypeS0 and others, under TypeC.
 */
public abstract class TypeS extends TypeC
{
}
