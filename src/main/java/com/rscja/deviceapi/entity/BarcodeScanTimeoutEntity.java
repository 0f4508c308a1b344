/*
 * Holds a barcode scan timeout and a flag for whether that setting should be saved; setters can
 * change both fields.
 */
package com.rscja.deviceapi.entity;

/**
 * 扫码超时实体类
 */
public class BarcodeScanTimeoutEntity {
	private int timeout;
	private boolean save;

	/**
	 * Leaves save at its default of false.
	 */
	public BarcodeScanTimeoutEntity(int timeout){
		this.timeout = timeout;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isSave() {
		return save;
	}

	public void setSave(boolean save) {
		this.save = save;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 扫码超时设置
	 *
	 * @param save   是否保存超时设置
	 * @param timeout 扫码超时时间
	 */
	public BarcodeScanTimeoutEntity(int timeout,boolean save) {
		this.save = save;
		this.timeout = timeout;
	}
}
