package types;

/**
 * Empty abstract base for many types here; sits under TypeD, TypeE1.
 */
public abstract class TypeI extends TypeD
{
}
