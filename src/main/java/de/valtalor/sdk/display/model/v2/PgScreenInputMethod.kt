/*
 * Describes how a screen takes input: none, a number wheel, a number pad, or a keyboard with a
 * chosen layout.
 */
package de.valtalor.sdk.display.model.v2

sealed interface PgScreenInputMethod {
  object NoInput : PgScreenInputMethod

  data class NumWheel @JvmOverloads constructor(
    val title: String = "",
    val initialValue: Int = 0
  ) : PgScreenInputMethod

  data class NumPad @JvmOverloads constructor(
    val initialValue: String = "",
    val hint: String = ""
  ) : PgScreenInputMethod

  data class Keyboard constructor(
    val initialValue: String = "",
    val hint: String = "",
    val layout: PgScreenKeyboardLayout
  ) : PgScreenInputMethod
}
