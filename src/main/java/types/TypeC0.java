/*
 * Declares nothing; is Cloneable through TypeF0, TypeC and TypeE1.
 */
package types;

public abstract class TypeC0 extends TypeF0
{
}
