/*
 * Serialized form of a Point. readResolve rebuilds it from the description bitmask and a flat
 * double array: two leading values, then one value per component of each extra attribute.
 */
package com.esri.core.geometry;

import java.io.InvalidObjectException;
import java.io.Serializable;

public class PtSrlzr implements Serializable {
  public PtSrlzr() {
  }

  private static final long serialVersionUID = 1;

  /**
   * Every value, -1 included, goes to e0_2.e. This readResolve never returns null.
   */
  int descriptionBitMask;
  double attribs[];

  public Object readResolve() throws InvalidObjectException {
    Point pt;
    try {
      o2_2 description = androidx.work.e0_2.e(descriptionBitMask);
      pt = new Point(description);
      if (attribs != null) {
        pt.Y(attribs[0], attribs[1]);
        // Reading resumes at index 2. For example, description.a = 2 with o2_2.l[vi] = 3 needs 2 +
        // 3 = 5 doubles.
        for (int ord = 1, attrIndex = 2; ord < description.a; ord++) {
          int vi = description.f[ord];
          int vsz = o2_2.l[vi];
          for (int i = 0; i < vsz; i++) {
            pt.W(attribs[attrIndex++], vi, i);
          }
        }
      }
    } catch (Exception ex) {
      // Any failure, including a short attribs array, is reported as this exception without the
      // cause.
      throw new InvalidObjectException("Cannot read geometry from stream");
    }

    return pt;
  }
}
