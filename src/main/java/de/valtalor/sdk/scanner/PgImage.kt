package de.valtalor.sdk.scanner

/**
 * An image taken by the scanner: its JPEG bytes and size in pixels.
 */
class PgImage(val bytes: ByteArray, val width: Int, val height: Int)
