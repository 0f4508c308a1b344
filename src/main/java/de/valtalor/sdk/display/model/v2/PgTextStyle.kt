package de.valtalor.sdk.display.model.v2

/**
 * Text style of a [PgScreenView.DefaultScreenView] section; no styles are defined yet.
 */
class PgTextStyle
