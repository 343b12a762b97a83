/*
 * Value object carrying the Uri of a saved output, with hashing based only on savedUri, null
 * included.
 */
package app.video;

import android.net.Uri;

public final class OutputFileResults extends OutputResult {
    public final Uri savedUri;

    public OutputFileResults(Uri savedUri) {
        this.savedUri = savedUri;
    }

    @Override
    public String toString() {
        return "OutputFileResults{savedUri=" + savedUri + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OutputFileResults) {
            OutputFileResults that = (OutputFileResults) o;
            if (this.savedUri == null) {
                return that.savedUri == null;
            }
            return this.savedUri.equals(that.savedUri);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying 1 by 1000003 gives 1000003, which is then XORed with the Uri's hash; a null
        // Uri therefore hashes to 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.savedUri == null ? 0 : this.savedUri.hashCode();
        return h$;
    }
}
