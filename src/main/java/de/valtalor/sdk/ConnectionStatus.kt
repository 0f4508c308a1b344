/*
 * Lists connection states; declaration order fixes each constant's ordinal and compareTo result.
 */
package de.valtalor.sdk

enum class ConnectionStatus {
	CONNECTED,
	DISCONNECTED,
	CONNECTING,
	ERROR,
	RECONNECTING,
	SETTING_UP,
	SEARCHING
}
