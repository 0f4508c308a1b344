package de.valtalor.sdk.button

import de.valtalor.sdk.display.model.v2.PgScreenContext

/**
 * Carries information about which button was pressed and, if available, to which button context from the
 * [PgScreen][de.valtalor.sdk.display.model.v2.PgScreen] it corresponds.
 *
 * @property id The index of the [ValtaLor Action Button][de.valtalor.sdk.button.PgButton], as an Integer.
 * @property screenContext The [PgScreenContext][de.valtalor.sdk.display.model.v2.PgScreenContext] that was attached
 * to [ButtonPress] when the button was pressed. Can be `null`.
 */
data class ButtonPress(
	val id: Int,
	val screenContext: PgScreenContext? = null,
) {
	/**
	 * Returns null when there is no screen context or no action button context has a buttonId
	 * equal to id; on duplicate buttonIds the first match wins.
	 */
	fun getCorrespondingPgActionButtonReferenceId(): String? {
		return screenContext
			?.actionButtonsContext
			?.actionButtonContextList
			?.find { actionButtonContext -> actionButtonContext.buttonId == this.id }
			?.referenceId
	}
}
