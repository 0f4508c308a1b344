package de.valtalor.sdk.scanner

import de.valtalor.sdk.commands.IPgCommandData

/**
 * Image capture settings: JPEG quality 5..100, resolution, and a timeout of at least 1000 ms.
 */
data class PgImageConfig(
    val jpegQuality: Int,
    val resolution: ImageResolution,
    val timeoutMs: Int
) : IPgCommandData<PgImageConfig>
