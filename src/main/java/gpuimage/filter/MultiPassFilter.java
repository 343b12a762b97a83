/*
 * Chains GPUImageFilter passes so that each pass draws from the texture the previous pass
 * rendered. mergeFilters flattens nested MultiPassFilter groups into mergedFilters.
 * onOutputSizeChanged then allocates one offscreen framebuffer and texture for every pass except
 * the last. onDraw walks mergedFilters, rendering each pass into its framebuffer and handing that
 * texture to the next pass. mergeFilters must run before onOutputSizeChanged; otherwise no targets
 * are made and onDraw draws nothing.
 */
package gpuimage.filter;

import android.opengl.GLES20;

import androidx.appcompat.app.p0_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import render.CubeVertices;

import texture.TextureCoordinates;

public final class MultiPassFilter extends GPUImageFilter {
    /**
     * Eight floats (32 bytes) of CubeVertices.CUBE, used as vertex positions for every pass after
     * the first.
     */
    public final FloatBuffer cubeBuffer;
    /**
     * Passes as added, possibly including nested groups; updateTexelOffsets reads entries 0 and 1,
     * so the list needs at least two.
     */
    public ArrayList filters = null;
    /**
     * Coordinates for Rotation.NORMAL with the flip flag set; the last pass uses them when the
     * pass count is even.
     */
    public final FloatBuffer flipBuffer;
    /**
     * One framebuffer per pass except the last. It is null until onOutputSizeChanged runs with a
     * non-empty mergedFilters, and null again after onDestroy.
     */
    public int[] framebuffers;
    public ArrayList mergedFilters;
    /**
     * Multiplier for one texel; updateTexelOffsets divides it by the output width or height.
     */
    public float texelSize;
    public final FloatBuffer textureBuffer;
    /**
     * textures[i] is the color attachment of framebuffers[i].
     */
    public int[] textures;

    public MultiPassFilter() {
        this.filters = new ArrayList();
        // Direct, native-order storage is what GLES20 vertex pointer calls read; 32 bytes hold
        // four x,y pairs.
        FloatBuffer cube = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.cubeBuffer = cube;
        // position(0) rewinds after put so that readers start at the first float.
        cube.put(CubeVertices.CUBE).position(0);
        FloatBuffer texture = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer = texture;
        texture.put(TextureCoordinates.NO_ROTATION).position(0);
        float[] flipped = TextureCoordinates.getRotation(Rotation.NORMAL, true);
        // Sized from the array, at four bytes per float, rather than a fixed 32 bytes.
        FloatBuffer flip = ByteBuffer.allocateDirect(flipped.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.flipBuffer = flip;
        flip.put(flipped).position(0);
    }

    // The first filter samples horizontally, the second vertically.
    public final void updateTexelOffsets() {
        // Example: texelSize 1 with width 720 gives the horizontal pass texelWidthOffset 1/720 and
        // texelHeightOffset 0; with height 1280 the vertical pass gets 0 and 1/1280.
        float size = this.texelSize;
        ArrayList filters = this.filters;
        GPUImageFilter horizontal = (GPUImageFilter) filters.get(0);
        // Looked up on the child's own program; GL returns -1 if the shader has no such uniform.
        int widthOffsetLocation = GLES20.glGetUniformLocation(horizontal.getProgram(), "texelWidthOffset");
        int heightOffsetLocation = GLES20.glGetUniformLocation(horizontal.getProgram(), "texelHeightOffset");
        horizontal.setFloat(widthOffsetLocation, size / ((float) getOutputWidth()));
        horizontal.setFloat(heightOffsetLocation, 0.0f);
        float verticalSize = this.texelSize;
        GPUImageFilter vertical = (GPUImageFilter) filters.get(1);
        int verticalWidthOffsetLocation = GLES20.glGetUniformLocation(vertical.getProgram(), "texelWidthOffset");
        int verticalHeightOffsetLocation = GLES20.glGetUniformLocation(vertical.getProgram(), "texelHeightOffset");
        vertical.setFloat(verticalWidthOffsetLocation, 0.0f);
        vertical.setFloat(verticalHeightOffsetLocation, verticalSize / ((float) getOutputHeight()));
    }

    // Flattens nested multi-pass filters into a single list of passes.
    public final void mergeFilters() {
        ArrayList filters = this.filters;
        if (filters != null) {
            // An existing list is cleared and reused, so repeated calls replace its contents
            // rather than append to them.
            ArrayList merged = this.mergedFilters;
            if (merged == null) {
                this.mergedFilters = new ArrayList();
            } else {
                merged.clear();
            }
            Iterator it = filters.iterator();
            while (it.hasNext()) {
                GPUImageFilter filter = (GPUImageFilter) it.next();
                if (filter instanceof MultiPassFilter) {
                    MultiPassFilter group = (MultiPassFilter) filter;
                    // Recursion flattens groups at any depth; for example, [A, group(B, C), D]
                    // becomes [A, B, C, D].
                    group.mergeFilters();
                    ArrayList nested = group.mergedFilters;
                    // An empty or never-merged group adds nothing.
                    if (!(nested == null || nested.isEmpty())) {
                        this.mergedFilters.addAll(nested);
                    }
                } else {
                    this.mergedFilters.add(filter);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Fields are set to null after deletion, so onDraw skips drawing and a repeated call
        // deletes nothing twice.
        int[] textures = this.textures;
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            this.textures = null;
        }
        int[] framebuffers = this.framebuffers;
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
            this.framebuffers = null;
        }
        // Iterates filters rather than mergedFilters, so destroy is called once on each direct
        // child, including nested groups.
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ((GPUImageFilter) it.next()).destroy();
        }
    }

    // Each pass except the last renders into its own framebuffer, whose texture feeds the next pass.
    @Override
    public final void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // Pending tasks run first, even when the checks below then skip drawing.
        runPendingOnDrawTasks();
        // Nothing is drawn until onOutputSizeChanged has created the offscreen targets.
        if (isInitialized() && this.framebuffers != null && this.textures != null) {
            ArrayList merged = this.mergedFilters;
            if (merged != null) {
                int size = merged.size();
                int index = 0;
                while (index < size) {
                    GPUImageFilter filter = (GPUImageFilter) this.mergedFilters.get(index);
                    boolean notLast = index < size - 1;
                    if (notLast) {
                        // 36160 is GL_FRAMEBUFFER; this pass renders into framebuffers[index].
                        GLES20.glBindFramebuffer(36160, this.framebuffers[index]);
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    if (index == 0) {
                        // Only the first pass uses the caller's vertex and texture coordinate
                        // buffers.
                        filter.onDraw(textureId, vertexBuffer, texCoordBuffer);
                    } else if (index == size - 1) {
                        FloatBuffer textureCoords = this.textureBuffer;
                        // Example: with 2 passes the last pass samples with flipBuffer; with 3
                        // passes it uses textureBuffer.
                        if (size % 2 == 0) {
                            textureCoords = this.flipBuffer;
                        }
                        filter.onDraw(textureId, this.cubeBuffer, textureCoords);
                    } else {
                        filter.onDraw(textureId, this.cubeBuffer, this.textureBuffer);
                    }
                    if (notLast) {
                        GLES20.glBindFramebuffer(36160, 0);
                        // The next pass reads what this pass just drew. With three passes, pass 1
                        // reads textures[0] and pass 2 reads textures[1], drawing to framebuffer
                        // 0. A single pass draws into whatever framebuffer was bound when onDraw
                        // was called.
                        textureId = this.textures[index];
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public final void onInit() {
        super.onInit();
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ((GPUImageFilter) it.next()).ifNeedInit();
        }
        // Comes after every child's ifNeedInit because it reads each child's program.
        updateTexelOffsets();
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        this.texelSize = this.texelSize;
        runOnDraw(new p0_2(22, this));
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Old targets are deleted here before new ones are built at the new size.
        if (this.framebuffers != null) {
            int[] textures = this.textures;
            if (textures != null) {
                GLES20.glDeleteTextures(textures.length, textures, 0);
                this.textures = null;
            }
            int[] framebuffers = this.framebuffers;
            if (framebuffers != null) {
                GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
                this.framebuffers = null;
            }
        }
        // Every direct child, including nested groups, receives the new size.
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ((GPUImageFilter) it.next()).onOutputSizeChanged(width, height);
        }
        ArrayList merged = this.mergedFilters;
        if (merged != null && merged.size() > 0) {
            // One offscreen framebuffer and texture per pass except the last.
            int count = this.mergedFilters.size() - 1;
            this.framebuffers = new int[count];
            this.textures = new int[count];
            for (int index = 0; index < count; index++) {
                GLES20.glGenFramebuffers(1, this.framebuffers, index);
                GLES20.glGenTextures(1, this.textures, index);
                GLES20.glBindTexture(3553, this.textures[index]);
                // Allocates width×height storage with no initial data; 3553 is GL_TEXTURE_2D, 6408
                // GL_RGBA and 5121 GL_UNSIGNED_BYTE.
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, (Buffer) null);
                // Linear filtering for magnification (10240) and minification (10241); 9729 is
                // GL_LINEAR.
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                // Clamp to edge (33071) on S and T, which ES 2.0 requires for non-power-of-two
                // sizes.
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindFramebuffer(36160, this.framebuffers[index]);
                // 36064 is GL_COLOR_ATTACHMENT0, so the texture becomes this framebuffer's color
                // buffer.
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textures[index], 0);
                // Both bindings return to 0 so that later GL calls do not touch this target.
                GLES20.glBindTexture(3553, 0);
                GLES20.glBindFramebuffer(36160, 0);
            }
        }
        // Runs last because the offsets depend on the new width and height.
        updateTexelOffsets();
    }
}
