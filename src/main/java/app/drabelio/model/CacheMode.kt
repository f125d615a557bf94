package app.drabelio.model

/**
 * Where data may come from: the cached copy or the server (see app.model.CachePolicy).
 */
interface CacheMode
