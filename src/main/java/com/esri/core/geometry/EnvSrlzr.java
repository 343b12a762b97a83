/*
 * Serialized form of an Envelope. On deserialization, readResolve returns an Envelope built from
 * the stored description bitmask and a flat double array instead of this holder. The array holds
 * four leading values, then one pair of doubles per component of each extra attribute.
 */
package com.esri.core.geometry;

import java.io.InvalidObjectException;
import java.io.Serializable;

public class EnvSrlzr implements Serializable {
  public EnvSrlzr() {
  }

  private static final long serialVersionUID = 1;

  /**
   * A value of -1 means the envelope was null. Any other value is passed to e0_2.e.
   */
  int descriptionBitMask;
  /**
   * If this is null, the envelope keeps only what its constructor set from the description.
   */
  double attribs[];

  public Object readResolve() throws InvalidObjectException {
    if (descriptionBitMask == -1) {
      return null;
    }

    Envelope env;
    try {
      o2_2 description = androidx.work.e0_2.e(descriptionBitMask);
      env = new Envelope(description);

      if (attribs != null) {
        env.V(attribs[0], attribs[1], attribs[2], attribs[3]);
        // The loop starts at ordinal 1, and reading resumes after the four leading values.
        for (int ord = 1, attrIndex = 4; ord < description.a; ord++) {
          int vi = description.f[ord];
          int vsz = o2_2.l[vi];
          for (int i = 0; i < vsz; i++) {
            Envelope1D interval = new Envelope1D(0);
            // Two reads per component. For example, description.a = 2 with o2_2.l[vi] = 1 needs 4
            // + 2 = 6 doubles, with attribs[4] and attribs[5] forming one interval.
            interval.c(attribs[attrIndex++], attribs[attrIndex++]);
            env.X(vi, i, interval);
          }
        }
      }
    } catch (Exception ex) {
      // Any failure, such as a short attribs array, becomes this exception, and the cause is
      // dropped.
      throw new InvalidObjectException("Cannot read geometry from stream");
    }

    return env;
  }
}
