/*
 * Sealed button hierarchy; MainPgButton is its only subtype, with buttonId 1.
 */
package de.valtalor.sdk.button

sealed class PgButton(val buttonId: Int) {
	object MainPgButton : PgButton(1)
}
