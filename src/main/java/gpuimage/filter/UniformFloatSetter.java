/*
 * Holds a filter, a uniform location and a float; run() calls the filter's ifNeedInit first, then
 * writes the float with glUniform1f.
 */
package gpuimage.filter;

import android.opengl.GLES20;

public final class UniformFloatSetter implements Runnable {
    public final GPUImageFilter filter;
    public final int location;
    public final float value;

    public UniformFloatSetter(GPUImageFilter filter, int location, float value) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public final void run() {
        this.filter.ifNeedInit();
        // GLES20 applies this to whichever program is current on the calling thread's GL context.
        GLES20.glUniform1f(this.location, this.value);
    }
}
