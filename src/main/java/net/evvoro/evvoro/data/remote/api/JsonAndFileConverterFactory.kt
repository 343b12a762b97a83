/*
 * A Retrofit converter factory that sends each body to one of two delegate factories. The choice
 * is made per service method. Methods annotated with RequestFormat(FILE) or ResponseFormat(FILE)
 * use fileFactory for that side. Everything else goes to jsonFactory, including unannotated
 * methods and explicit JSON. Request and response are chosen independently, so a method can upload
 * JSON and receive a file.
 */
package net.evvoro.evvoro.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonAndFileConverterFactory(
    private val jsonFactory: Converter.Factory,
    private val fileFactory: Converter.Factory,
) : Converter.Factory() {

    enum class ConverterFormat {
        JSON,
        FILE,
    }

    /**
     * Runtime retention is required because the factory finds these annotations through
     * reflection. Without it, every method would silently fall back to JSON.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class RequestFormat(val value: ConverterFormat = ConverterFormat.JSON)

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class ResponseFormat(val value: ConverterFormat = ConverterFormat.JSON)

    /**
     * The first FILE match among the method annotations wins. If the chosen delegate returns null,
     * Retrofit moves on to its next registered converter factory.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        methodAnnotations.forEach {
            if (it is RequestFormat && it.value == ConverterFormat.FILE) {
                return fileFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }
        }
        return jsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    /**
     * Retrofit passes the service method's annotations here, which is where the function-targeted
     * ResponseFormat is found.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        annotations.forEach {
            if (it is ResponseFormat && it.value == ConverterFormat.FILE) {
                return fileFactory.responseBodyConverter(type, annotations, retrofit)
            }
        }
        return jsonFactory.responseBodyConverter(type, annotations, retrofit)
    }
}
