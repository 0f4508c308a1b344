/*
 * Immutable profile record, and Java callers may omit isActive, which defaults to false.
 */
package de.valtalor.sdk.configuration

public data class PgConfigProfile @JvmOverloads constructor(
    val profileId: String,
    val isActive: Boolean = false
)
