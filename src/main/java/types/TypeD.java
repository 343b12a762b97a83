/*
 * Empty abstract base for TypeI, TypeC1 and others, under TypeE1.
 */
package types;

public abstract class TypeD extends TypeE1
{
}
