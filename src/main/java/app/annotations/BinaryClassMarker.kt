/*
 * Declares a class-only marker annotation that is stored in compiled output but is not visible
 * through reflection.
 */
package app.annotations

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
annotation class BinaryClassMarker
