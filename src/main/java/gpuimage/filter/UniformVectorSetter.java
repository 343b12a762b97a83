/*
 * Holds a filter, a uniform location, a float array and a kind code; run() calls the filter's
 * ifNeedInit and then uploads the array with the GLES20 uniform call that kind selects.
 */
package gpuimage.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class UniformVectorSetter implements Runnable {
    public final GPUImageFilter filter;
    // 0: vec2, 1: vec3, 2: vec4, 3: float array, 4: mat3, otherwise mat4
    public final int kind;
    public final int location;
    /**
     * Kept by reference, so changes made to the array before run() executes are what gets
     * uploaded.
     */
    public final float[] values;

    public UniformVectorSetter(GPUImageFilter filter, int location, float[] values, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.location = location;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.filter.ifNeedInit();
                // A count of 1 uploads a single vec2; FloatBuffer.wrap reads straight from values.
                GLES20.glUniform2fv(this.location, 1, FloatBuffer.wrap(this.values));
                return;
            case 1:
                this.filter.ifNeedInit();
                GLES20.glUniform3fv(this.location, 1, FloatBuffer.wrap(this.values));
                return;
            case 2:
                this.filter.ifNeedInit();
                GLES20.glUniform4fv(this.location, 1, FloatBuffer.wrap(this.values));
                return;
            case 3:
                this.filter.ifNeedInit();
                // The count is values.length, so each float fills one element of a float-array
                // uniform; for example, five floats fill elements 0 to 4.
                GLES20.glUniform1fv(this.location, this.values.length, FloatBuffer.wrap(this.values));
                return;
            case 4:
                this.filter.ifNeedInit();
                // With transpose false, values must hold nine floats in column-major order, read
                // from offset 0.
                GLES20.glUniformMatrix3fv(this.location, 1, false, this.values, 0);
                return;
            // Any kind outside 0 to 4 ends here and needs sixteen floats.
            default:
                this.filter.ifNeedInit();
                GLES20.glUniformMatrix4fv(this.location, 1, false, this.values, 0);
                return;
        }
    }
}
