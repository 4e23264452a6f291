/*
 * Declares a marker for type usages that is stored in compiled output but is not visible through
 * reflection.
 */
package app.annotations

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.TYPE])
annotation class BinaryTypeMarker
