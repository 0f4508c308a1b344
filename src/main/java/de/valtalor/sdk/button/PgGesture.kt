package de.valtalor.sdk.button

/**
 * Button gestures, as defined in the API.
 *
 * @property index The value of each gesture, as represented in the API, as an Integer.
 */
enum class PgGesture(val index: Int) {
	/**
	 * index values are the API representation; 0 marks an invalid gesture, so keep these numbers
	 * unchanged.
	 */
	GESTURE_INVALID(0),
	LONG_PRESS(1),
	SINGLE_CLICK(2),
	DOUBLE_CLICK(3),
	TRIPLE_CLICK(4)
}
