package types;

/**
 * Empty abstract base for TypeY1 and TypeZ1, under TypeI chain.
 */
public abstract class TypeR0 extends TypeI
{
}
