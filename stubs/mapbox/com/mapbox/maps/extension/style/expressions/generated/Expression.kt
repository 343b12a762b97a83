// Stand-in for the Mapbox Maps SDK v11 style expressions: builds the JSON-array expressions of the style spec.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.bindgen.Value

class Expression private constructor(contents: Any?) : Value(contents) {
    /** Builds [operator, arguments...]. */
    class ExpressionBuilder(private val operator: String) {
        private val arguments = mutableListOf<Value>(Value(operator))

        fun addArgument(argument: Expression) = apply { arguments += argument }
        fun build() = Expression(arguments.toList())
    }

    companion object {
        private fun op(name: String, vararg args: Value) = Expression(listOf(Value(name), *args))

        @JvmStatic fun get(key: String) = op("get", Value(key))
        @JvmStatic fun number(input: Expression) = op("number", input)
        @JvmStatic fun toColor(input: Expression) = op("to-color", input)
        @JvmStatic fun lineProgress() = op("line-progress")
        @JvmStatic fun literal(value: Double) = Expression(value)
        @JvmStatic fun literal(value: String) = Expression(value)

        /** An ARGB colour as an rgba expression. */
        @JvmStatic fun color(argb: Int) = op(
            "rgba", Value((argb shr 16 and 255).toDouble()), Value((argb shr 8 and 255).toDouble()),
            Value((argb and 255).toDouble()), Value((argb ushr 24) / 255.0)
        )

        /** The output for input: output0 below the first stop, then each stop's output. */
        @JvmStatic fun step(input: Expression, output0: Expression, vararg stops: Expression) = op("step", input, output0, *stops)
    }
}
