/*
 * Empty abstract base for TypeC2; sits under TypeI, TypeD, TypeE1.
 */
package types;

public abstract class TypeB extends TypeI
{
}
