/*
 * Declares a property-only marker that exists only in source and is discarded by the compiler.
 */
package app.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.PROPERTY])
annotation class SourcePropertyMarker
