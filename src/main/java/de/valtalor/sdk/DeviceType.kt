/*
 * Names two device models; Mark2 has ordinal 0 and Device3 has ordinal 1.
 */
package de.valtalor.sdk

enum class DeviceType {
	Mark2,
	Device3
}
