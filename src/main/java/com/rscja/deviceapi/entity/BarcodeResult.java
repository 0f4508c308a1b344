/*
 * Parses a raw scan frame from a barcode reader into payload bytes, a Code ID key and an SSIID
 * number, and maps either identifier to a readable symbology name. build uses two flags to choose
 * a path: with an SSIID it reads byte 4 and trims the first five and last two bytes, and with a
 * Code ID it passes the bytes that remain to buildCodeId, which strips a one- or three-character
 * key. An absent SSIID is stored as -1 and an absent Code ID as null. getBarcodeTypeByCodeId and
 * getBarcodeTypeBySSIID turn the stored identifiers into names.
 */
package com.rscja.deviceapi.entity;

import com.rscja.team.qcom.utility.LogUtility_qcom;

import java.util.Arrays;

/**
 * Results come only from build because the constructor is private, but the public setters let
 * callers change any field afterwards. The stored Code ID keys match the names of the String
 * constants below, so each key leads to its family name.
 */
public class BarcodeResult {
	
	
	/** Code 39, Code 32 */
	public static final String B ="Code 39, Code 32";
	
	/** UPC-A, UPC-E, UPC-E1, EAN-8, EAN-13 */
	public static final String A ="UPC-A, UPC-E, UPC-E1, EAN-8, EAN-13";
	
	/** Codabar */
	public static final String C ="Codabar";
	/** Code 128, ISBT 128, ISBT 128 Concatenated */
	public static final String D ="Code 128, ISBT 128, ISBT 128 Concatenated";
	/** Code 93 */
	public static final String E ="Code 93";
	/** Interleaved 2 of 5 */
	public static final String F ="Interleaved 2 of 5";
	/** Discrete 2 of 5, or Discrete 2 of 5 IATA */
	public static final String G ="Discrete 2 of 5, or Discrete 2 of 5 IATA";
	/** Code 11*/
	public static final String H ="Code 11";
	/** MSI */
	public static final String J ="MSI";
	/** GS1-128 */
	public static final String K ="GS1-128";
	/** Bookland EAN */
	public static final String L ="Bookland EAN";
	/** Trioptic Code 39 */
	public static final String M ="Trioptic Code 39";
	/** Coupon Code */
	public static final String N ="Coupon Code";
	/** Data Matrix */
	public static final String P00 ="Data Matrix";
	/** QR Code, MicroQR */
	public static final String P01 ="QR Code, MicroQR";
	/** Maxicode */
	public static final String P02 ="Maxicode";
	/** US Postnet */
	public static final String P03 ="US Postnet";
	/** US Planet */
	public static final String P04 ="US Planet";
	/** Japan Postal */
	public static final String P05 ="Japan Postal";
	/** UK Postal */
	public static final String P06 ="UK Postal";
	/** Netherlands KIX Code */
	public static final String P08 ="Netherlands KIX Code";
	/** Australia Post */
	public static final String P09 ="Australia Post";
	/** USPS 4CB/One Code/Intelligent Mail */
	public static final String P0A ="USPS 4CB/One Code/Intelligent Mail";
	/** UPU FICS Postal */
	public static final String P0B ="UPU FICS Postal";
	/** Han Xin */
	public static final String P0H ="Han Xin";
	/** Signature Capture */
	public static final String P0X ="Signature Capture";
	/**GS1 DataBar Family */
	public static final String R ="GS1 DataBar Family";
	/** Matrix 2 of 5*/
	public static final String S ="Matrix 2 of 5";
	/** UCC Composite, TLC 39 */
	public static final String T ="UCC Composite, TLC 39";
	/** Chinese 2 of 5 */
	public static final String U ="Chinese 2 of 5";
	/** Korean 3 of 5 */
	public static final String V ="Korean 3 of 5";

	/** ISSN EAN, PDF417, Macro PDF417, Micro PDF417 */
	public static final String X ="ISSN EAN, PDF417, Macro PDF417, Micro PDF417";
	/** Aztec, Aztec Rune */
	public static final String Z ="Aztec, Aztec Rune";


	/**
	 * Holds the payload with the leading bytes, SSIID and Code ID key removed. When a frame is too
	 * short or its key is not recognised, it holds the caller's input array unchanged.
	 */
	private byte[] barcodeBytesData;
	/**
	 * Upper-case key such as "D" or "P01", as set by buildCodeId; null when no Code ID was parsed.
	 */
	private String barcodeCodeID;
	/**
	 * Unsigned byte value from 0 to 255, or -1 when the frame carried no SSIID.
	 */
	private int barcodeSSIID;

	/**
	 * Stores the array reference as given; no copy is made here.
	 */
	private BarcodeResult(byte[] barcodeBytesData, int barcodeSSIID, String barcodeCodeID) {
		this.barcodeBytesData = barcodeBytesData;
		this.barcodeSSIID = barcodeSSIID;
		this.barcodeCodeID = barcodeCodeID;
	}

	/**
	 * Returns null only for null or empty input; every other input produces a result, even when
	 * nothing could be parsed. The two flags must describe the frame as it actually is, because
	 * they decide which byte offsets are read.
	 */
	public static BarcodeResult build(byte[] bytes, boolean isContainCodeId, boolean isContainSSIID){
		if(bytes == null || bytes.length == 0){
			return null;
		}

		LogUtility_qcom.myLogDebug("BarcodeResult","isContainCodeId="+isContainCodeId+" isContainSSIID="+isContainSSIID);
		// Both flags set: byte 4 is the SSIID and the Code ID starts at byte 5, so the trimmed
		// slice goes to buildCodeId.
		if(isContainSSIID && isContainCodeId){
			//表示同时有codeId和ssid

			if(bytes.length > 8){
				// Masking with 0xff reads the signed Java byte as 0..255, so 0xC1 becomes 193
				// ("GS1 Datamatrix") rather than -63.
				int barcodeSSIID = bytes[4] & 0xff;
				// Drops bytes 0 to 4 and the last two bytes. For a 10-byte frame the range is 5 to
				// 8 exclusive, which leaves three bytes for buildCodeId to split. The length > 8
				// guard keeps at least two bytes, so a one-letter key still leaves data.
				BarcodeResult result = buildCodeId(Arrays.copyOfRange(bytes, 5, bytes.length - 2));
				if (result != null){
					// buildCodeId always sets the SSIID to -1, so the value read above has to be
					// written back afterwards.
					result.setBarcodeSSIID(barcodeSSIID);
				}
				return result;
			}else{
				// A frame of 8 bytes or fewer is not parsed: the whole input becomes the payload,
				// with no SSIID and no Code ID.
				return new BarcodeResult(bytes, -1, null);
			}
		}else if(isContainSSIID){
			//表示只有ssid
			if(bytes.length > 7){
				// The > 7 guard leaves at least one payload byte: an 8-byte frame gives
				// copyOfRange(5, 6), a single byte.
				byte[] barcodeBytesData = Arrays.copyOfRange(bytes, 5, bytes.length - 2);
				// bytes[4] widens to a sign-extended int, so only the 0xff mask on the next line
				// keeps the SSIID within 0..255.
				int index = bytes[4];
				int barcodeSSIID = index & 0xff;
				return new BarcodeResult(barcodeBytesData, barcodeSSIID, null);
			}else{
				// A frame of 7 bytes or fewer is returned whole, as in the two-flag branch.
				return new BarcodeResult(bytes, -1, null);
			}
		}else if(isContainCodeId){
			//只包含codeId
			return buildCodeId(bytes);
		}

		// With neither flag set, no bytes are trimmed and the input array itself is the payload.
		return new BarcodeResult(bytes, -1 , null);
	}

	/**
	 * Splits a leading Code ID from the payload: a one-letter key takes one byte and a P key takes
	 * three. It returns null only for null or empty input, and it always leaves the SSIID at -1.
	 */
	private static BarcodeResult buildCodeId(byte[] bytes){
		if(bytes == null || bytes.length == 0){
			return null;
		}

		// A single byte cannot hold both a key and data, so it is kept whole with no Code ID.
		if(bytes.length == 1){
			return new BarcodeResult(bytes, -1,null);
		}

		// Decodes the bytes with the platform default charset and upper-cases them, so a
		// lower-case key such as 'd' matches "D"; only the leading characters are tested.
		String codeId = new String(bytes).toUpperCase();
		// Used by the one-letter keys: "D123" gives Code ID "D" and payload "123".
		byte[] barcodeBytesData = Arrays.copyOfRange(bytes, 1, bytes.length);
		// One-letter keys are tested first; P is not among them, so a frame starting with P falls
		// through to the three-character checks.
		if(codeId.startsWith("A")){
			return new BarcodeResult(barcodeBytesData, -1,"A");
		}else if(codeId.startsWith("B")){
			return new BarcodeResult(barcodeBytesData, -1,"B");
		}else if(codeId.startsWith("C")){
			return new BarcodeResult(barcodeBytesData, -1,"C");
		}else if(codeId.startsWith("D")){
			return new BarcodeResult(barcodeBytesData, -1,"D");
		}else if(codeId.startsWith("E")){
			return new BarcodeResult(barcodeBytesData, -1,"E");
		}else if(codeId.startsWith("F")){
			return new BarcodeResult(barcodeBytesData, -1,"F");
		}else if(codeId.startsWith("G")){
			return new BarcodeResult(barcodeBytesData, -1,"G");
		}else if(codeId.startsWith("H")){
			return new BarcodeResult(barcodeBytesData, -1,"H");
		}else if(codeId.startsWith("J")){
			return new BarcodeResult(barcodeBytesData, -1,"J");
		}else if(codeId.startsWith("K")){
			return new BarcodeResult(barcodeBytesData, -1,"K");
		}else if(codeId.startsWith("L")){
			return new BarcodeResult(barcodeBytesData, -1,"L");
		}else if(codeId.startsWith("M")){
			return new BarcodeResult(barcodeBytesData, -1,"M");
		}else if(codeId.startsWith("N")){
			return new BarcodeResult(barcodeBytesData, -1,"N");
		}else if(codeId.startsWith("R")){
			return new BarcodeResult(barcodeBytesData, -1,"R");
		}else if(codeId.startsWith("S")){
			return new BarcodeResult(barcodeBytesData, -1,"S");
		}else if(codeId.startsWith("T")){
			return new BarcodeResult(barcodeBytesData, -1,"T");
		}else if(codeId.startsWith("U")){
			return new BarcodeResult(barcodeBytesData, -1,"U");
		}else if(codeId.startsWith("V")){
			return new BarcodeResult(barcodeBytesData, -1,"V");
		}else if(codeId.startsWith("X")){
			return new BarcodeResult(barcodeBytesData, -1,"X");
		}else if(codeId.startsWith("Z")){
			return new BarcodeResult(barcodeBytesData, -1,"Z");
		}


		// A P or unrecognised frame of three bytes or fewer has no data after a three-character
		// key, so "P01" on its own is returned whole with no Code ID.
		if(bytes.length <= 3){
			return new BarcodeResult(bytes, -1, null);
		}
		// Three-character keys skip three bytes: "P01ABC" gives Code ID "P01" and payload "ABC".
		barcodeBytesData = Arrays.copyOfRange(bytes, 3, bytes.length);
		if(codeId.startsWith("P00")){
			return new BarcodeResult(barcodeBytesData, -1,"P00");
		}else if(codeId.startsWith("P01")){
			return new BarcodeResult(barcodeBytesData, -1,"P01");
		}else if(codeId.startsWith("P02")){
			return new BarcodeResult(barcodeBytesData, -1,"P02");
		}else if(codeId.startsWith("P03")){
			return new BarcodeResult(barcodeBytesData, -1,"P03");
		}else if(codeId.startsWith("P04")){
			return new BarcodeResult(barcodeBytesData, -1,"P04");
		}else if(codeId.startsWith("P05")){
			return new BarcodeResult(barcodeBytesData, -1,"P05");
		}else if(codeId.startsWith("P06")){
			return new BarcodeResult(barcodeBytesData, -1,"P06");
		}else if(codeId.startsWith("P08")){
			return new BarcodeResult(barcodeBytesData, -1,"P08");
		}else if(codeId.startsWith("P09")){
			return new BarcodeResult(barcodeBytesData, -1,"P09");
		}else if(codeId.startsWith("P0A")){
			return new BarcodeResult(barcodeBytesData, -1,"P0A");
		}else if(codeId.startsWith("P0B")){
			return new BarcodeResult(barcodeBytesData, -1,"P0B");
		}
		else if(codeId.startsWith("P0H")){
			return new BarcodeResult(barcodeBytesData, -1,"P0H");
		}
		else if(codeId.startsWith("P0X")){
			return new BarcodeResult(barcodeBytesData, -1,"P0X");
		}

		// Reached for a P key not in the list, such as "P07", or for a first letter not listed,
		// such as "I"; all bytes are kept and the Code ID is null.
		return new BarcodeResult(bytes, -1, null);
	}
	
	/**
	 * Matches the argument by prefix and does not upper-case it, so only upper-case keys such as
	 * those stored by buildCodeId match. Null input or an unknown key returns null.
	 */
	public static String getBarcodeTypeByCodeId(String codeId){
		if(codeId == null){
			return null;
		}
		// Because matching is by prefix, "D123" still maps to D's name. Testing the one-letter
		// keys first cannot hide a P key, because P is not one of them.
		if(codeId.startsWith("A")){
			return A;
		}else if(codeId.startsWith("B")){
			return B;
		}else if(codeId.startsWith("C")){
			return C;
		}else if(codeId.startsWith("D")){
			return D;
		}else if(codeId.startsWith("E")){
			return E;
		}else if(codeId.startsWith("F")){
			return F;
		}else if(codeId.startsWith("G")){
			return G;
		}else if(codeId.startsWith("H")){
			return H;
		}else if(codeId.startsWith("J")){
			return J;
		}else if(codeId.startsWith("K")){
			return K;
		}else if(codeId.startsWith("L")){
			return L;
		}else if(codeId.startsWith("M")){
			return M;
		}else if(codeId.startsWith("N")){
			return N;
		}else if(codeId.startsWith("R")){
			return R;
		}else if(codeId.startsWith("S")){
			return S;
		}else if(codeId.startsWith("T")){
			return T;
		}else if(codeId.startsWith("U")){
			return U;
		}else if(codeId.startsWith("V")){
			return V;
		}else if(codeId.startsWith("X")){
			return X;
		}else if(codeId.startsWith("Z")){
			return Z;
		}
		else if(codeId.startsWith("P00")){
			return P00;
		}else if(codeId.startsWith("P01")){
			return P01;
		}else if(codeId.startsWith("P02")){
			return P02;
		}else if(codeId.startsWith("P03")){
			return P03;
		}else if(codeId.startsWith("P04")){
			return P04;
		}else if(codeId.startsWith("P05")){
			return P05;
		}else if(codeId.startsWith("P06")){
			return P06;
		}else if(codeId.startsWith("P08")){
			return P08;
		}else if(codeId.startsWith("P09")){
			return P09;
		}else if(codeId.startsWith("P0A")){
			return P0A;
		}else if(codeId.startsWith("P0B")){
			return P0B;
		}

		else if(codeId.startsWith("P0H")){
			return P0H;
		}

		else if(codeId.startsWith("P0X")){
			return P0X;
		}
		
		// An unknown key gives null here, while getBarcodeTypeBySSIID gives an empty string.
		return null;
	}

	/**
	 * 获取扫描到的条码字节数组值
	 * @return
	 */
	public byte[] getBarcodeBytesData() {
		// Returns the stored array itself, so a caller's changes to it show in this result.
		return barcodeBytesData;
	}

	/**
	 * 获取Code ID，如果没有Code ID数据，值为空
	 * @return
	 */
	public String getBarcodeCodeID() {
		return barcodeCodeID;
	}

	/**
	 * 获取SSIID值，如果没有SSIID值，则返回 -1
	 * @return
	 */
	public int getBarcodeSSIID() {
		return barcodeSSIID;
	}

	public void setBarcodeBytesData(byte[] barcodeBytesData) {
		this.barcodeBytesData = barcodeBytesData;
	}

	public void setBarcodeCodeID(String barcodeCodeID) {
		this.barcodeCodeID = barcodeCodeID;
	}

	/**
	 * build calls this to attach the SSIID after buildCodeId has created the result with -1.
	 */
	public void setBarcodeSSIID(int barcodeSSIID) {
		this.barcodeSSIID = barcodeSSIID;
	}

	/**
	 * 根据SSIID获取条码类型
	 * @param SSIID
	 * @return
	 */
	public static String getBarcodeTypeBySSIID(int SSIID) {
		// Any value without a case, including -1 and gaps such as 42, 43 or 58 to 71, reaches the
		// default and gives an empty string, never null.
		String barcodeType = "";
		// For example, byte 0x1C read by build is 28, which gives "QR Code".
		switch (SSIID) {
			case 1:
				barcodeType = "Code 39";
				break;
			case 2:
				barcodeType = "Codabar";
				break;

			case 3:
				barcodeType = "Code 128";
				break;

			case 4:
				barcodeType = "D25";
				break;

			case 5:
				barcodeType = "IATA";
				break;

			case 6:
				barcodeType = "ITF";
				break;

			case 7:
				barcodeType = "Code 93";
				break;

			case 8:
				barcodeType = "UPCA";
				break;

			case 9:
				barcodeType = "UPCE 3";
				break;

			case 10:
				barcodeType = "EAN-8";
				break;

			case 11:
				barcodeType = "EAN-13";
				break;

			case 12:
				barcodeType = "Code 11";
				break;

			case 13:
				barcodeType = "Code 49";
				break;

			case 14:
				barcodeType = "MSI";
				break;

			case 15:
				barcodeType = "EAN-128 (GS1-128)";
				break;

			case 16:
				barcodeType = "UPCE1";
				break;

			case 17:
				barcodeType = "PDF-417";
				break;

			case 18:
				barcodeType = "Code 16K";
				break;

			case 19:
				barcodeType = "Code 39 Full ASCII";
				break;

			case 20:
				barcodeType = "UPCD";
				break;

			case 21:
				barcodeType = "Trioptic";
				break;

			case 22:
				barcodeType = "Bookland";
				break;

			case 23:
				barcodeType = "Coupon Code";
				break;

			case 24:
				barcodeType = "NW7";
				break;

			case 25:
				barcodeType = "ISBT-128";
				break;

			case 26:
				barcodeType = "Micro PDF";
				break;

			case 27:
				barcodeType = "Data Matrix";
				break;

			case 28:
				barcodeType = "QR Code";
				break;

			case 29:
				barcodeType = "Micro PDF CCA";
				break;

			case 30:
				barcodeType = "Postnet (US)";
				break;

			case 31:
				barcodeType = "Planet (US)";
				break;

			case 32:
				barcodeType = "Code 32";
				break;

			case 33:
				barcodeType = "ISBT-128 Concat.";
				break;

			case 34:
				barcodeType = "Postal (Japan)";
				break;

			case 35:
				barcodeType = "Postal (Australia)";
				break;

			case 36:
				barcodeType = "Postal (Dutch)";
				break;

			case 37:
				barcodeType = "Maxicode";
				break;

			case 38:
				barcodeType = "Postbar (CA)";
				break;

			case 39:
				barcodeType = "Postal (UK)";
				break;

			case 40:
				barcodeType = "Macro PDF-417";
				break;

			case 41:
				barcodeType = "Macro QR Code";
				break;

			case 44:
				barcodeType = "Micro QR Code";
				break;

			case 45:
				barcodeType = "Aztec Code";
				break;

			case 46:
				barcodeType = "Aztec Rune Code";
				break;

			case 47:
				barcodeType = "French Lottery";
				break;

			case 48:
				barcodeType = "GS1 Databar";
				break;

			case 49:
				barcodeType = "GS1 Databar Limited";
				break;

			case 50:
				barcodeType = "GS1 Databar Expanded";
				break;

			case 51:
				barcodeType = "Parameter (FNC3)";
				break;

			case 52:
				barcodeType = "4State US";
				break;

			case 53:
				barcodeType = "4State US4";
				break;

			case 54:
				barcodeType = "ISSN";
				break;

			case 55:
				barcodeType = "Scanlet Webcode";
				break;

			case 56:
				barcodeType = "Cue CAT Code";
				break;

			case 57:
				barcodeType = "Matrix 2 of 5";
				break;

			// Codes 72 to 80 are the UPC/EAN base codes 8 to 16 plus 64, with a two-digit add-on.
			// The five-digit add-ons, 136 to 144, are the same base codes plus 128; for example,
			// UPCA is 8, 72 and 136.
			case 72:
				barcodeType = "UPCA + 2";
				break;

			case 73:
				barcodeType = "UPCE + 2";
				break;

			case 74:
				barcodeType = "EAN-8 + 2";
				break;

			case 75:
				barcodeType = "EAN-13 + 2";
				break;

			case 80:
				barcodeType = "UPCE1 + 2";
				break;

			case 81:
				barcodeType = "CC-A + EAN-128";
				break;

			case 82:
				barcodeType = "CC-A + EAN-13";
				break;

			case 83:
				barcodeType = "CC-A + EAN-8";
				break;

			case 84:
				barcodeType = "CC-A + RSS Expanded";
				break;

			case 85:
				barcodeType = "CC-A + RSS Limited";
				break;

			case 86:
				barcodeType = "CC-A + RSS-14";
				break;

			case 87:
				barcodeType = "CC-A + UPC-A";
				break;

			case 88:
				barcodeType = "CC-A + UPC-E";
				break;

			case 89:
				barcodeType = "CC-C + EAN-128";
				break;

			case 90:
				barcodeType = "TLC-39";
				break;

			case 97:
				barcodeType = "CC-B + EAN-128";
				break;

			case 98:
				barcodeType = "CC-B + EAN-13";
				break;

			case 99:
				barcodeType = "CC-B + EAN-8";
				break;

			case 100:
				barcodeType = "CC-B + RSS Expanded";
				break;

			case 101:
				barcodeType = "CC-B + RSS Limited";
				break;

			case 102:
				barcodeType = "CC-B + RSS-14";
				break;

			case 103:
				barcodeType = "CC-B + UPC-A";
				break;

			case 104:
				barcodeType = "CC-B + UPC-E";
				break;

			case 105:
				barcodeType = "Signature";
				break;

			case 112:
				barcodeType = "Δ PDF-417 Parameter";
				break;

			case 113:
				barcodeType = "Δ Matrix 2 of 5 – obsolete";
				break;

			case 114:
				barcodeType = "C 2 of 5";
				break;

			case 115:
				barcodeType = "Korean 3 of 5";
				break;

			case 116:
				barcodeType = "Δ Datamatrix Parameter";
				break;

			case 136:
				barcodeType = "UPCA + 5";
				break;

			case 137:
				barcodeType = "UPCE + 5";
				break;

			case 138:
				barcodeType = "EAN-8 + 5";
				break;

			case 139:
				barcodeType = "EAN-13 + 5";
				break;

			case 144:
				barcodeType = "UPCE1 + 5";
				break;

			case 153:
				barcodeType = "Multipacket Format";
				break;

			case 154:
				barcodeType = "Macro Micro PDF";
				break;

			case 160:
				barcodeType = "OCRB";
				break;

			case 180:
				barcodeType = "GS1 Databar Expanded Coupon";
				break;

			case 182:
				barcodeType = "Han Xin Code";
				break;

			case 193:
				barcodeType = "GS1 Datamatrix";
				break;

			case 194:
				barcodeType = "GS1 QR";
				break;

			case 195:
				barcodeType = "Mailmark";
				break;

			case 196:
				barcodeType = "DotCode";
				break;

			case 197:
				barcodeType = "Plural Stage";
				break;

			case 198:
				barcodeType = "Multicode";
				break;
			case 199:
				barcodeType = "UK Plessey";
				break;

			case 200:
				barcodeType = "GridMatrix";
				break;

			case 201:
				barcodeType = "HP Link";
				break;

			case 202:
				barcodeType = "Telepen";
				break;

			case 203:
				barcodeType = "C365";
				break;

			case 204:
				barcodeType = "UDI Parsed Code";
				break;

			case 205:
				barcodeType = "PostI4S";
				break;

			case 224:
				barcodeType = "RFID Raw";
				break;

			case 225:
				barcodeType = "RFID URI";
				break;

			default:
				barcodeType = "";
				break;
		}
		return barcodeType;
	}
}
