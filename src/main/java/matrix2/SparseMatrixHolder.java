/*
 * Groups an m0 built with (2, false), a c_2 built with 23, and an EJML double sparse CSC matrix of
 * one row, one column and zero nonzero capacity.
 */
package matrix2;

import androidx.compose.runtime.m0;

import com.otaliastudios.transcoder.internal.audio.c_2;

import org.ejml.data.DMatrixSparseCSC;

public final class SparseMatrixHolder {

    public final m0 lock = new m0(2, false);

    public final c_2 cache = new c_2(23);

    public final DMatrixSparseCSC matrix = new DMatrixSparseCSC(1, 1, 0);
}
