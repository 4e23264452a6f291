/*
 * Declares a marker for classes and properties that appears in generated API docs but is dropped
 * at compilation.
 */
package app.annotations

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.CLASS, AnnotationTarget.PROPERTY])
annotation class ClassPropertyMarker
