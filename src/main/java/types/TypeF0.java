/*
 * Empty abstract base for TypeC0, TypeJ1 and TypeV, under TypeC.
 */
package types;

public abstract class TypeF0 extends TypeC
{
}
