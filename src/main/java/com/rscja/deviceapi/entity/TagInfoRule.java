/*
 * Bundles the context used when handling inventoried tags: whether the device is BLE, whether
 * antenna data is included, the inventory mode object and the InventoryParameter. It only stores
 * these values, and every setter returns this for chaining.
 */
package com.rscja.deviceapi.entity;

/**
 * 盘点标签时使用的工作环境信息。
 *
 */
public class TagInfoRule {
    /**
     * 是否是蓝牙设备
     */
    private boolean isBLEDevice = false;
    /**
     * 盘点模式
     */
    private InventoryModeEntity inventoryModeEntity;
    /**
     * 是否包含了天线
     */
    private boolean isContainAnt;
    /**
     * 盘点参数
     */
    private InventoryParameter inventoryParameter;

    /**
     * Both object fields stay null until their setters run, so this getter and
     * getInventoryParameter can return null.
     */
    public InventoryModeEntity getInventoryModeEntity() {
        return inventoryModeEntity;
    }

    public InventoryParameter getInventoryParameter() {
        return inventoryParameter;
    }

    public boolean isBLEDevice() {
        return isBLEDevice;
    }

    public boolean isContainAnt() {
        return isContainAnt;
    }

    /**
     * isBLEDevice starts false; call this before use if the device is BLE.
     */
    public TagInfoRule setBLEDevice(boolean BLEDevice) {
        isBLEDevice = BLEDevice;
        return this;
    }

    public TagInfoRule setContainAnt(boolean containAnt) {
        isContainAnt = containAnt;
        return this;
    }

    public TagInfoRule setInventoryModeEntity(InventoryModeEntity inventoryModeEntity) {
        this.inventoryModeEntity = inventoryModeEntity;
        return this;
    }

    public TagInfoRule setInventoryParameter(InventoryParameter inventoryParameter) {
        this.inventoryParameter = inventoryParameter;
        return this;
    }
}
