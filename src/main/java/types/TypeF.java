/*
 * Declares nothing; is Cloneable through TypeI, TypeD and TypeE1.
 */
package types;

public abstract class TypeF extends TypeI
{
}
