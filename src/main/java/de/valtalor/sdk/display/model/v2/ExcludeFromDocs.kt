package de.valtalor.sdk.display.model.v2

/**
 * Marks a declaration to leave out of the generated API documentation; it has no effect at run time.
 */
annotation class ExcludeFromDocs
