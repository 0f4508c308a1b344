/*
 * Decides whether the running device belongs to one of several model families by hashing a prefix
 * of Build.MODEL with SHA-256 and comparing the lowercase hex digest against fixed per-family
 * lists. Each family check uses its own prefix length, stores its answer in a static int cache on
 * the first call, and returns the cached answer after that. is4D and isFendelinDevice only combine
 * the family checks with short-circuit OR, so a family check that is never reached keeps its cache
 * unset.
 */
package com.fendelin.autoid.sdk;

import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ModelUtil {

	/**
	 * Each entry is a 64-character lowercase hex SHA-256 digest in the form makeHash produces; the
	 * family matches when any one entry equals the digest of the model prefix.
	 */
	static final String[] ddModelHashes = new String[]{
			"4e159997b5c575f56cd9bfe9bd07629fe2ba29e94ba823fc03dfc1ad6132ba26",
			"dd269d9c9cfe81f4c959951af51af20083782993d74967f6621cf52975cd18e0",
			"728c110a7498316f683a5a61766c9ab2ae88028ee775f3ec9e308a23dc756ed2",
	};

	static final String[] model4DAHashes = new String[]{
			"26b3e54688c21cf7f628549002e50eadd3f04b89b0868b7de7ce9405dbb0eb6a",
			"6056ca946cf1c55ab8797b48d714137ba16634bcbab371a2db9e24e8cc3a8ce6",
	};

	static final String[] model4DEHashes = new String[]{
			"4cf4845108e404a8a5c2e7d6f6a80cc3bb211cad090a34d589dc05f720067750",
	};

	static final String[] model6BHashes = new String[]{
			"016dfcba9e17e862321f57a8c1b51690db82b9b1e2f92899c7c7a795fa9f1973",
			"ef77c4ad9aaeb72b251243d2a12d9a9092e60b64e8e94c17442aa785b034bda3",
	};

	static final String[] modelFBHashes = new String[]{
			"1743b20ea691565d5c619a9c5ab4dc980e3d3a95016424c9f75dcb81ab27fa9d",
	};

	static final String[] model3AHashes = new String[]{
			"8ef0715c4db58034a22fed5dc28cc7cff007c36e1ac45ff13ddb0b9d81a349e9",
	};


	// -1: not checked yet, 0: no match, 1: match
	static int ddResultCache = -1;
	/**
	 * These caches use the same -1/0/1 scheme as ddResultCache and are static, so each answer is
	 * worked out once per loaded class and then shared by every caller.
	 */
	static int is4DAResultCache = -1;
	static int is4DEResultCache = -1;
	static int is6BResultCache = -1;
	static int isFBResultCache = -1;
	static int is3AResultCache = -1;

	/**
	 * is4DE runs only when is4DA is false, so its cache can stay at -1 on a 4DA device.
	 */
	public static boolean is4D() {
		return is4DA() || is4DE();
	}

	public static boolean isDD() {
		if (ddResultCache >= 0) {
			return ddResultCache > 0 ? true : false;
		}
		// The cache is set to 0 before the scan, so the stored answer is false unless a digest
		// matches.
		ddResultCache = 0;
		for (String s: ddModelHashes) {
			// Only the first five characters are hashed: for a model string "ABCDEFGH",
			// Math.min(5, 8) gives 5 and "ABCDE" is hashed, while a three-character model is
			// hashed whole.
			if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(5, Build.MODEL.length()))))) {
				ddResultCache = 1;
				break;
			}
		}
		return ddResultCache > 0 ? true : false;
	}

	public static boolean is4DA() {
		if (is4DAResultCache >= 0) {
			return is4DAResultCache > 0 ? true : false;
		}
		is4DAResultCache = 0;
		for (String s: model4DAHashes) {
			// This family hashes a six-character prefix, one more than the 4DE check, so the two
			// checks compare different prefixes of the same model string.
			if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(6, Build.MODEL.length()))))) {
				is4DAResultCache = 1;
				break;
			}
		}
		return is4DAResultCache > 0 ? true : false;
	}

	public static boolean is4DE() {
		if (is4DEResultCache >= 0) {
			return is4DEResultCache > 0 ? true : false;
		}
		is4DEResultCache = 0;
		for (String s: model4DEHashes) {
			if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(5, Build.MODEL.length()))))) {
				is4DEResultCache = 1;
				break;
			}
		}
		return is4DEResultCache > 0 ? true : false;
	}

	public static boolean is6B() {
		if (is6BResultCache >= 0) {
			return is6BResultCache > 0 ? true : false;
		}
		is6BResultCache = 0;
		for (String s: model6BHashes) {
			if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(5, Build.MODEL.length()))))) {
				is6BResultCache = 1;
				break;
			}
		}
		return is6BResultCache > 0 ? true : false;
	}

	public static boolean isFB() {
		if (isFBResultCache >= 0) {
			return isFBResultCache > 0 ? true : false;
		}
		isFBResultCache = 0;
		for (String s: modelFBHashes) {
			// FB and 3A hash only a four-character prefix.
			if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(4, Build.MODEL.length()))))) {
				isFBResultCache = 1;
				break;
			}
		}
		return isFBResultCache > 0 ? true : false;
	}

	public static boolean is3A() {
		if (is3AResultCache >= 0) {
			return is3AResultCache > 0 ? true : false;
		}
		is3AResultCache = 0;
		for (String s : model3AHashes) {
			if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(4, Build.MODEL.length()))))) {
				is3AResultCache = 1;
				break;
			}
		}
		return is3AResultCache > 0 ? true : false;
	}

	/**
	 * The checks run in the order written and stop at the first true, so the caches of later
	 * families may stay at -1.
	 */
	public static boolean isFendelinDevice() {
		return is4D()
				|| isDD()
				|| is6B()
				|| isFB()
				|| is3A();
	}

	/**
	 * Returns the SHA-256 digest of the string's bytes in the platform default charset as
	 * lowercase hex, two digits per byte and 64 characters in all. If the algorithm is missing or
	 * the input is null, the exception is caught and an empty string is returned, which equals no
	 * stored 64-character entry.
	 */
	String makeHash(String str_org) {

		StringBuffer stringBuffer = new StringBuffer();
		MessageDigest messageDigest = null;
		try {

			messageDigest = MessageDigest.getInstance("SHA-256");
			byte[] hash = messageDigest.digest(str_org.getBytes());
			for (int i = 0; i < hash.length; i++) {
				// 0xff & hash[i] gives the unsigned value 0 to 255, so byte -1 becomes 255 and
				// prints as "ff"; %02x pads 10 to "0a", which keeps every byte at exactly two
				// digits.
				stringBuffer.append(String.format("%02x", 0xff & hash[i]));
			}

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return stringBuffer.toString();
	}

}
