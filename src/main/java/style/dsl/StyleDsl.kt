package style.dsl

import style.dsl.StyleDefinitionImpl.StyleBuilder

/**
 * Builds a [StyleDefinition] for [style], applying [block] to a new [StyleBuilder].
 */
fun buildStyle(style: String, block: StyleBuilder.() -> Unit): StyleDefinition =
    StyleBuilder(style = style).apply(block = block).build()
