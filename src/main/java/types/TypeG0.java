/*
 * Declares nothing; its chain TypeC then TypeE1 makes it Cloneable.
 */
package types;

public abstract class TypeG0 extends TypeC
{
}
