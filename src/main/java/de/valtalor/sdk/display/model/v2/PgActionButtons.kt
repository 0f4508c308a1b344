package de.valtalor.sdk.display.model.v2

/**
 * List of action buttons
 *
 * @property frontOutside configuration for front outside button
 * @property frontInside configuration for front inside button
 * @property backInside configuration for back inside button
 * @property backOutside configuration for back outside button
 */
data class PgActionButtons @JvmOverloads constructor(
    val frontOutside: PgActionButton = PgActionButton.Unassigned,
    val frontInside: PgActionButton = PgActionButton.Unassigned,
    val backInside: PgActionButton = PgActionButton.Unassigned,
    val backOutside: PgActionButton = PgActionButton.Unassigned,
)
