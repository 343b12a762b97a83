/*
 * Contract for reading a property value given its owner object and property reference.
 */
package app.property;

import reflect.PropertyReference;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, PropertyReference property);
}
