/*
 * Declares nothing; its chain TypeG1 then TypeE1 makes it Cloneable.
 */
package types;

public abstract class TypeB2 extends TypeG1
{
}
