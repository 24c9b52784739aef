package androidx.compose.ui.tooling.preview

/**
 * Stand-in for Compose's ui-tooling-preview annotations (not served here): they only mark composables for the IDE's
 * preview pane and do nothing at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val name: String = "",
    val widthDp: Int = -1,
    val heightDp: Int = -1,
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0,
    val showSystemUi: Boolean = false,
    val device: String = ""
)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class PreviewParameter(val provider: kotlin.reflect.KClass<out PreviewParameterProvider<*>>)

/** Hands a preview the values it renders with. */
interface PreviewParameterProvider<T> {
    val values: Sequence<T>
    val count: Int get() = values.count()
}
