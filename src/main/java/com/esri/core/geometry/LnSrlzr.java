/*
 * Serialized form of a Line. readResolve rebuilds the Line from the description bitmask and a flat
 * double array. The first four doubles are the two endpoints. After that, each component of each
 * extra attribute takes two values, one for endpoint 0 and one for endpoint 1.
 */
package com.esri.core.geometry;

import java.io.InvalidObjectException;
import java.io.Serializable;

public class LnSrlzr implements Serializable {
  public LnSrlzr() {
  }

  private static final long serialVersionUID = 1;

  /**
   * A value of -1 means the line was null. Any other value is passed to e0_2.e.
   */
  int descriptionBitMask;
  double attribs[];

  public Object readResolve() throws InvalidObjectException {
    if (descriptionBitMask == -1) {
      return null;
    }

    Line line;
    try {
      o2_2 description = androidx.work.e0_2.e(descriptionBitMask);
      line = new Line(description);
      if (attribs != null) {
        // attribs[0..1] form point 0 and attribs[2..3] form point 1.
        line.W(0, new Point2D(attribs[0], attribs[1]));
        line.W(1, new Point2D(attribs[2], attribs[3]));
        for (int ord = 1, attrIndex = 4; ord < description.a; ord++) {
          int vi = description.f[ord];
          int vsz = o2_2.l[vi];
          for (int i = 0; i < vsz; i++) {
            // For example, with description.a = 2 and o2_2.l[vi] = 1, attribs[4] goes to endpoint
            // 0 and attribs[5] to endpoint 1.
            line.V(attribs[attrIndex++], 0, vi, i);
            line.V(attribs[attrIndex++], 1, vi, i);
          }
        }
      }
    } catch (Exception ex) {
      // Any failure, including a short attribs array, is reported as this exception without the
      // cause.
      throw new InvalidObjectException("Cannot read geometry from stream");
    }

    return line;
  }
}
