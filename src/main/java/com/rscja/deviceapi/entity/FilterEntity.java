/*
 * Mutable holder for four filter parameters, a bank number, offset, length and data string, stored
 * exactly as given without range or format checks.
 */
package com.rscja.deviceapi.entity;

public class FilterEntity {
	private int filterBank;
	private int filterOffset;
	private int filterLength;
	private String filterData;
	public int getFilterBank() {
		return filterBank;
	}
	public String getFilterData() {
		return filterData;
	}
	public int getFilterLength() {
		return filterLength;
	}
	public int getFilterOffset() {
		return filterOffset;
	}
	public void setFilterBank(int filterBank) {
		this.filterBank = filterBank;
	}
	public void setFilterData(String filterData) {
		this.filterData = filterData;
	}
	public void setFilterLength(int filterLength) {
		this.filterLength = filterLength;
	}
	public void setFilterOffset(int filterOffset) {
		this.filterOffset = filterOffset;
	}
	/**
	 * All four values must be given; there is no no-argument constructor.
	 */
	public FilterEntity(int filterBank,int filterOffset,int filterLength,String filterData) {
		this.filterBank = filterBank;
		this.filterOffset = filterOffset;
		this.filterLength = filterLength;
		this.filterData = filterData;
	}
}
