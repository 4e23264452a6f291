/*
 * Declares a marker for type usages that exists only in source and is absent from compiled output.
 */
package app.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.TYPE])
annotation class SourceTypeMarker
