/*
 * Empty abstract base for TypeB2; is Cloneable through parent TypeE1.
 */
package types;

public abstract class TypeG1 extends TypeE1
{
}
