/*
 * Wraps one int, cr, set at construction; setCr returns this so calls can be chained.
 */
package com.rscja.deviceapi.entity;

public class FastInventoryEntity {
    private int cr;

    private int code;
    private int protection;
    private int id;
    public FastInventoryEntity(int cr){
        this.cr = cr;
    }

    public int getCr() {
        return cr;
    }

    public FastInventoryEntity setCr(int cr) {
        this.cr = cr;
        return this;
    }
}
