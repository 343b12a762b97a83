// Stand-in for Sandwich 2.x core (com.github.skydoves:sandwich): an empty body where content was expected.
package com.skydoves.sandwich.exceptions

class NoContentException(val code: Int, override val message: String? = "The response body is empty") : Throwable(message) {
    override fun toString() = "NoContentException(code=$code, message=$message)"
}
