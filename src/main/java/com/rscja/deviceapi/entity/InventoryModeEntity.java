/*
 * Describes what an inventory pass should read: a mode code, offset and length pairs for the EPC,
 * TID, user and reserved areas, and a hex access password. Instances come only from the nested
 * Builder. Its fluent setters write into one instance and return the builder, and any field left
 * unset keeps 0 or null.
 */
package com.rscja.deviceapi.entity;

public class InventoryModeEntity {
	/**
	 * Mode codes are 0 to 4 and then 10 to 15, with nothing between; setMode accepts any int
	 * without checking it against them.
	 */
	public  static int MODE_EPC = 0;
	public  static int MODE_EPC_TID =1;
	public  static int MODE_EPC_TID_USER =2;
	public  static int MODE_EPC_TID_M775AUTHENTICATION =3;
	public  static int MODE_EPC_TID_RESERVED =4;
	public  static int MODE_EPC_RESERVED =10;
	public  static int MODE_EPC_MEMORY_BANK_EPC =11;
	public  static int MODE_EPC_MEMORY_BANK_TID =12;
	public  static int MODE_EPC_MEMORY_BANK_USER =13;
	public  static int MODE_LED_TAG =14;			//闪读
	public  static int MODE_TEMPERATURE_TAG =15;	//测温

	private int mode;
	private int epcOffset;//epc的偏移位
	private int epcLength;//epc的长度
	private int tidOffset;
	private int tidLength;
	private int userOffset;
	private int userLength;
	private int reservedOffset;
	private int reservedLength;
	/**
	 * Kept as the caller's string; no hex parsing or length check happens here.
	 */
	private String hexAccessPassword;
	private InventoryModeEntity(){}
	public int getEpcLength() {
		return epcLength;
	}
	public int getEpcOffset() {
		return epcOffset;
	}
	public String getHexAccessPassword() {
		return hexAccessPassword;
	}
	public int getMode() {
		return mode;
	}
	public int getReservedLength() {
		return reservedLength;
	}
	public int getReservedOffset() {
		return reservedOffset;
	}
	public int getTidLength() {
		return tidLength;
	}
	public int getTidOffset() {
		return tidOffset;
	}
	public int getUserLength() {
		return userLength;
	}
	public int getUserOffset() {
		return userOffset;
	}
	public static class Builder{
		private InventoryModeEntity inventoryModeEntity;
		public Builder() {
			inventoryModeEntity = new InventoryModeEntity();
		}
		/**
		 * Returns the builder's single instance rather than a copy, so later setter calls on the
		 * same builder change the entity already returned.
		 */
		public InventoryModeEntity build(){
			return inventoryModeEntity;
		}
		public Builder setEpcLength(int length){
			inventoryModeEntity.epcLength = length;
			return this;
		}
		public Builder setEpcOffset(int offset){
			inventoryModeEntity.epcOffset = offset;
			return this;
		}
		public Builder setHexAccessPassword(String hexAccessPassword){
			inventoryModeEntity.hexAccessPassword = hexAccessPassword;
			return this;
		}
		public Builder setMode(int mode){
			inventoryModeEntity.mode = mode;
			return this;
		}
		public Builder setReservedLength(int reservedLength){
			inventoryModeEntity.reservedLength = reservedLength;
			return this;
		}
		public Builder setReservedOffset(int reservedOffset){
			inventoryModeEntity.reservedOffset = reservedOffset;
			return this;
		}
		public Builder setTidLength(int tidLength){
			inventoryModeEntity.tidLength = tidLength;
			return this;
		}
		public Builder setTidOffset(int tidOffset){
			inventoryModeEntity.tidOffset = tidOffset;
			return this;
		}
		public Builder setUserLength(int userLength){
			inventoryModeEntity.userLength = userLength;
			return this;
		}
		public Builder setUserOffset(int userOffset){
			inventoryModeEntity.userOffset = userOffset;
			return this;
		}
	}
}
