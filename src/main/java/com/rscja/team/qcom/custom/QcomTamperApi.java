/*
 * Reads tamper-detecting tags. The two mode setters configure inventory to return reserved-bank
 * data, at offset 5 and length 1, alongside either the EPC or the EPC and TID.
 * readTamperTagFromBuffer then takes one tag from the buffer and moves that reserved data into a
 * TamperReadResult. Callers therefore set a tamper mode before inventorying and then read results
 * from the buffer.
 */
package com.rscja.team.qcom.custom;

import com.rscja.custom.TamperTagData;
import com.rscja.custom.interfaces.IUHFTamperAPI;
import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.team.qcom.deviceapi.QcomUhfReader;

public class QcomTamperApi extends QcomUhfReader implements IUHFTamperAPI {
    private String logTag="UHFTamperAPI_qcom";
    private QcomTamperApi() throws ConfigurationException {

    }

    private static QcomTamperApi instance;
    /**
     * Returns null when the constructor throws; a later call tries again.
     */
    public static synchronized QcomTamperApi getInstance() {
        if(instance == null) {
            synchronized(QcomTemperatureTagsApi.class) {
                if(instance == null) {
                    try {
                        instance = new QcomTamperApi();
                    } catch (ConfigurationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    private byte[] buffer=new byte[1024];

    @Override
    public synchronized TamperTagData.TamperReadResult readTamperTagFromBuffer() {
        // Returns null when the buffer holds no tag.
        UHFTAGInfo uhftagInfo= super.readTagFromBuffer();
        if(uhftagInfo==null) return null;
        TamperTagData.TamperReadResult trr=new TamperTagData.TamperReadResult();
        trr.setUhftagInfo(uhftagInfo);
        // The reserved data is moved only in the two reserved modes. In any other mode it stays on
        // the tag info and reservedData is left unset.
        if(this.inventoryMode == InventoryModeEntity.MODE_EPC_RESERVED) {
            trr.setReservedData(uhftagInfo.getReserved());
            // Blanking the field leaves the tamper value only in the result object.
            uhftagInfo.setReserved("");
        } else if(this.inventoryMode == InventoryModeEntity.MODE_EPC_TID_RESERVED) {
            trr.setReservedData(uhftagInfo.getReserved());
            uhftagInfo.setReserved("");
        }
        return trr;
    }

    @Override
    public boolean setEPCAndTamperMode(){
        boolean boo;
        // Holds the same monitor as readTamperTagFromBuffer while the mode changes, so a buffer
        // read cannot run in the middle of the change.
        synchronized (this) {
            boo=setEPCAndTIDUserMode(new InventoryModeEntity.Builder()
                    .setMode(InventoryModeEntity.MODE_EPC_RESERVED)
                    .setReservedOffset(5).setReservedLength(1)
                    .build());
        }
        if(boo==true) return true;
        return false;
    }

    @Override
    public boolean setEPCTidAndTamperMode(){
        // Same settings as setEPCAndTamperMode except that the TID is included. This call runs
        // without holding the object's monitor.
        boolean boo=setEPCAndTIDUserMode(new InventoryModeEntity.Builder()
                .setMode(InventoryModeEntity.MODE_EPC_TID_RESERVED)
                .setReservedOffset(5).setReservedLength(1)
                .build());
        if(boo==true) return true;
        return false;
    }
}
