/*
 * Lists the keyboard layouts that a Keyboard input method can select, as a closed set.
 */
package de.valtalor.sdk.display.model.v2

sealed interface PgScreenKeyboardLayout {
  object Qwerty : PgScreenKeyboardLayout
  object Qwertz : PgScreenKeyboardLayout
  object Azerty : PgScreenKeyboardLayout
  object Abc : PgScreenKeyboardLayout
}
