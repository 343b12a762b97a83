/*
 * Describes a serializable element: its serial name, kind, nullability and inline flag, and by
 * index each child's name, descriptor, annotations and optional flag, with the inverse
 * name-to-index lookup.
 */
package element;

import java.util.List;

public interface ElementDescriptor {
    List getAnnotations();

    List getElementAnnotations(int i);

    ElementDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    android.support.v4.media.session.c_2 getKind();

    String getSerialName();

    boolean isElementOptional(int i);

    boolean isInline();

    boolean isNullable();
}
