/*
 * Declares two validity checks, one of them against a given matrix.
 */
package matrix;

import org.ejml.data.Matrix;

public interface MatrixCheck {
	boolean isValid();

	boolean isValidFor( Matrix m );
}
