package com.fendelin.autoid.sdk;

/**
 * SDKの情報を提供します。
 */
public class SdkInfo {
	/**
	 * SDKのバージョン情報。
	 */
	public static final String VERSION = "1.31";
}
