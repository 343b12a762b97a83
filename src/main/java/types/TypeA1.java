/*
 * Declares nothing; is Cloneable through TypeS, TypeC and TypeE1.
 */
package types;

public abstract class TypeA1 extends TypeS
{
}
