/*
 * Declares nothing; its chain TypeD then TypeE1 makes it Cloneable.
 */
package types;

public abstract class TypeC1 extends TypeD
{
}
