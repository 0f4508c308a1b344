/*
 * Lists the orientations a screen can request: DEFAULT, portrait or landscape.
 */
package de.valtalor.sdk.display.model.v2

enum class PgScreenOrientation {
  DEFAULT,
  PORTRAIT,
  LANDSCAPE,
}
