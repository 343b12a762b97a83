/*
 * Function object that captures decode options, a size limit and a file. On invoke it passes them,
 * together with the incoming CompressionConfig, to FileUtils.configureCompression and returns that
 * result.
 */
package bitmap;

import android.graphics.BitmapFactory;

import compression.CompressionConfig;

import java.io.File;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.file.FileUtils;

public final class BitmapFileDecoder implements Function1 {
    public final boolean decodeFlag;
    public final BitmapFactory.Options options;
    public final int sizeLimit;
    public final File file;

    public BitmapFileDecoder(final boolean decodeFlag, final BitmapFactory.Options options, final int sizeLimit, final File file) {
        this.decodeFlag = decodeFlag;
        this.options = options;
        this.sizeLimit = sizeLimit;
        this.file = file;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a CompressionConfig, or the cast throws ClassCastException.
        return FileUtils.configureCompression(this.decodeFlag, this.options, this.sizeLimit, this.file, (CompressionConfig) o);
    }
}
