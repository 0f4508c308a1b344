/*
 * Declares an Android UART UHF interface extended with tamper-tag reading and two mode setters.
 */
package com.rscja.custom.interfaces;

import com.rscja.custom.TamperTagData;
import com.rscja.deviceapi.interfaces.IUHFOfAndroidUart;

public interface IUHFTamperAPI extends IUHFOfAndroidUart {
	
	
	TamperTagData.TamperReadResult readTamperTagFromBuffer();
	
	boolean setEPCTidAndTamperMode();
	
	boolean setEPCAndTamperMode();
}
