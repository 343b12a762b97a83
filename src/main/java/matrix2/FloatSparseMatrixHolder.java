/*
 * Groups an m0 built with (2, false), an a0_2, and an EJML float sparse CSC matrix of one row, one
 * column and zero nonzero capacity.
 */
package matrix2;

import androidx.compose.runtime.m0;
import androidx.compose.ui.graphics.vector.a0_2;

import org.ejml.data.FMatrixSparseCSC;

public final class FloatSparseMatrixHolder {

    public final m0 lock = new m0(2, false);

    public final a0_2 cache = new a0_2();

    public final FMatrixSparseCSC matrix = new FMatrixSparseCSC(1, 1, 0);
}
