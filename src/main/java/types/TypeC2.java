/*
 * Declares nothing; is Cloneable through TypeB, TypeI, TypeD, TypeE1.
 */
package types;

public abstract class TypeC2 extends TypeB
{
}
