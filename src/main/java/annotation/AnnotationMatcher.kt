package annotation

/**
 * Predicate that decides whether a given annotation matches.
 */
interface AnnotationMatcher<T : Annotation<*>> {
    fun matches(annotation: T): Boolean
}
