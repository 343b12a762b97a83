/*
 * Static size checks that compare a matrix against a fixed limit of 50000. Dense matrices use a
 * product of two values, and sparse matrices use a single count.
 */
package app.matrix;

import org.ejml.data.Matrix;
import org.ejml.data.MatrixSparse;

import ralnozo.concurrency.a_2;

/**
 * This class checks whether matrices exceed an element threshold of 50000.
 */
public abstract class MatrixThresholds extends a_2 {

    /**
     * @param matrix matrix to check
     * @return <code>true</code> if the product of the matrix dimensions exceeds 50000
     */
    public static boolean isLargeDense(Matrix matrix) {
        // The comparison is strict, so values of 200 and 250, whose product is 50000, return
        // false.
        return matrix.D() * matrix.h() > 50000;
    }

    /**
     * @param matrix sparse matrix to check
     * @return <code>true</code> if the sparse matrix size exceeds 50000
     */
    public static boolean isLargeSparse(MatrixSparse matrix) {
        // This comparison is also strict: 50001 gives true and 50000 gives false.
        return matrix.E() > 50000;
    }
}
