/*
 * Top-level factory, visible from Java as RendererFactory.invoke, that returns a new GlRenderer on
 * each call.
 */
@file:JvmName("RendererFactory")

package app.render

fun invoke(): Renderer {
    return GlRenderer()
}
