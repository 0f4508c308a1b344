package de.valtalor.sdk.utils

/**
 * General wrapper object for any SDK method calls that return an object.
 *
 * @property result Data object. May be null in case of an error.
 * @property errorCode Error code. May be null if method call was successful.
 * @property errorMessage Error message. May be null if method call was successful.
 */
data class SdkResultObject<T>(
    val result: T? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
