/*
 * Holds a filter, a uniform location and an int; run() calls the filter's ifNeedInit first, then
 * writes the int with glUniform1i.
 */
package gpuimage.filter;

import android.opengl.GLES20;

public final class UniformIntSetter implements Runnable {
    public final GPUImageFilter filter;
    public final int location;
    public final int value;

    public UniformIntSetter(GPUImageFilter filter, int location, int value) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public final void run() {
        this.filter.ifNeedInit();
        // GLES20 applies this to whichever program is current on the calling thread's GL context.
        GLES20.glUniform1i(this.location, this.value);
    }
}
