/*
 * Wraps an int location and format, set directly or by looking up a named attribute or uniform in
 * a GL program, and maps format to a fixed code.
 */
package app.gl

import android.opengl.GLES20
import android.util.Log

import com.otaliastudios.opengl.program.GlProgramLocation

class UniformLocation {

    @JvmField
    var location: Int

    @JvmField
    var format: Int

    init {
        location = 0
        format = 0
    }

    constructor(location: Int, format: Int, unused: Boolean) {
        this.location = location
        this.format = format
    }

    // Looks up an attribute or uniform location and fails when the program does not define it
    constructor(program: Int, type: GlProgramLocation.Type, name: String) {
        // Type ordinal 0 selects the attribute lookup and ordinal 1 the uniform lookup.
        val location: Int = when (type.ordinal) {
            0 -> GLES20.glGetAttribLocation(program, name)
            1 -> GLES20.glGetUniformLocation(program, name)
            else -> throw NoWhenBranchMatchedException()
        }

        this.location = location

        // GL returns -1 for a name that is not active in the program.
        if (location < 0) {
            val message = "Unable to locate $name in program"
            Log.e("Egloo", message)
            throw RuntimeException(message)
        }

        this.format = this.location
    }

    constructor(location: Int, type: Int) {
        // Each argument is kept as given: (3, 7) gives location 3 and format 7.
        this.location = location
        this.format = type
    }

    constructor()

    // Translates the stored format value to a fixed code; unmatched values give 0
    fun getCode(): Int {
        when (format) {
            2 -> return 10
            5 -> return 11
            29 -> return 12
            42 -> return 16
            22 -> return 1073741824
            23 -> return 15
        }

        return 0
    }
}
