/*
 * Holds per-command options; replaceQueue stays false unless the caller sets it.
 */
package de.valtalor.sdk.commands

data class PgCommandParams(val replaceQueue: Boolean = false)
