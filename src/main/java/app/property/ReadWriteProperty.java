/*
 * Extends the read contract with storing a new value for that property.
 */
package app.property;

import reflect.PropertyReference;

public interface ReadWriteProperty extends ReadOnlyProperty {
    void setValue(Object thisRef, PropertyReference property, Object value);
}
