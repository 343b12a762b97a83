/*
 * Holds one shared, fixed array of attribute resource ids.
 */
package app.resources;

/**
 * Attribute resource ids.
 */
public abstract class ResourceIds {
    public static final int[] attrIds = {2130969219, 2130969220, 2130969398, 2130969901, 2130970265, 2130970370};
}
