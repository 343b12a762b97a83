/*
 * Empty abstract base for TypeF0, TypeG0 and TypeS, under TypeE1.
 */
package types;

public abstract class TypeC extends TypeE1
{
}
