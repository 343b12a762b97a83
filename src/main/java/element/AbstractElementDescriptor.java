/*
 * Abstract base that declares ElementDescriptor but implements none of its methods.
 */
package element;

public abstract class AbstractElementDescriptor implements ElementDescriptor {
}
