/*
 * Listener that receives each reported button press as a ButtonPress.
 */
package de.valtalor.sdk.button

interface IButtonOutput {
	fun onButtonPressed(buttonPressed: ButtonPress)
}
