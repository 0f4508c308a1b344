/*
 * Reads UHF tags together with their authentication data, which is the shortened TID, the response
 * and the message taken from each tag's M775 authentication info. Single reads go through
 * inventorySingleTag and then readAuthenticationTagFromBuffer. Continuous inventory starts through
 * startInventoryTag, which starts an InventoryThread only when a callback has been set. That
 * thread polls readTagFromBuffer, converts each tag the same way, and passes the results to the
 * callback. stopInventory and free only drop the thread reference; the thread's loop ends only
 * when isInventorying() returns false.
 */
package com.rscja.team.qcom.custom;

import android.util.Log;

import com.rscja.custom.UHFCSYX;
import com.rscja.custom.interfaces.IUHFCSYX;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.team.qcom.deviceapi.QcomUhfReader;

/**
 * 带认证信息的标签盘点
 */
public class QcomCsyxInventory extends QcomUhfReader implements IUHFCSYX {
    private String logTag="UHFCSYX_qcom";
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static QcomCsyxInventory instance;
    /**
     * Checked once in startInventoryTag to decide whether a thread is needed, and checked again
     * for each tag the thread delivers.
     */
    private UHFCSYX.IUHFInventoryCallback inventoryCallback;
    private boolean enabled=false;

    @Override
    public synchronized boolean free() {
        // The superclass is released first. The thread is not interrupted here; dropping the
        // reference only lets a later start create a new thread.
        boolean b=super.free();
        if(this.inventoryThread != null) {
            this.inventoryThread = null;
        }
        return b;
    }

    /**
     * 读取一个华标签信息
     * <p>扫描到一个标签信息后返回，不是阻塞函数</p>
     *
     * @return {@link com.rscja.custom.UHFCSYX.TagAuthenticationResponseInfo}
     * 包含有标签的EPC、RSSI等信息，如果没扫描到标签，返回null
     */
    @Override
    public UHFCSYX.TagAuthenticationResponseInfo inventorySingleTagResponseInfo(){
        // inventorySingleTag yields null when no tag is seen, and that null is passed through
        // unchanged.
        UHFTAGInfo uhftagInfo= super.inventorySingleTag();
        return readAuthenticationTagFromBuffer(uhftagInfo);
    }


    /**
     * Returns null only for null input. Otherwise it always wraps the tag, and it fills the three
     * authentication fields only when the tag carries M775 info.
     */
    public synchronized UHFCSYX.TagAuthenticationResponseInfo readAuthenticationTagFromBuffer(UHFTAGInfo info) {
        if(info==null) return null;
        UHFCSYX.TagAuthenticationResponseInfo responseInfo=new UHFCSYX.TagAuthenticationResponseInfo();
        if(info.getM775AuthenticationInfo()!=null){
            responseInfo.setUhftagInfo(info);
            responseInfo.setShortenedTidHex(info.getM775AuthenticationInfo().getShortenedTidHex());
            responseInfo.setResponseHex(info.getM775AuthenticationInfo().getResponseHex());
            responseInfo.setMessageHex(info.getM775AuthenticationInfo().getMessageHex());
        }else{
            responseInfo.setUhftagInfo(info);
        }
        return responseInfo;
    }

    @Override
    public void setInventoryCallback(UHFCSYX.IUHFInventoryCallback callback){
        // Setting a callback after inventory has already started does not start the thread. The
        // running thread, however, picks up the new value on its next tag.
        this.inventoryCallback = callback;
    }


    @Override
    public boolean setInventoryMessageMode(){
        // A device result of 0 means success; any other code is logged and reported as false.
        int r= getDeviceAPI().UHFSetEPCUserMode((char) 3, 0,0,0,0);
        if(r==0){
            return true;
        }else{
            Log.e(logTag,"setInventoryMessageMode() err :"+r);
            return false;
        }
    }


    @Override
    public boolean startInventoryTag() {
        // Returns true whenever the superclass starts, whether or not a callback exists. In that
        // case tags stay in the buffer for the caller to read.
        if(super.startInventoryTag()==true){
            if(this.inventoryCallback != null) {
                // Keeps a repeated start from creating a second polling thread while the old
                // reference is still held.
                if(this.inventoryThread == null) {
                    this.inventoryThread = new QcomCsyxInventory.InventoryThread();
                    this.inventoryThread.start();
                }
                return true;
            } else {
                return true;
            }
        }else{
            return false;
        }
    }


    @Override
    public synchronized boolean stopInventory() {
        // Clearing the reference lets the next startInventoryTag create a fresh thread.
        boolean b=super.stopInventory();
        if(this.inventoryThread != null) {
            this.inventoryThread = null;
        }
        return b;
    }

    protected QcomCsyxInventory() throws ConfigurationException {

    }

    /**
     * If the constructor throws ConfigurationException, the trace is printed and null is returned.
     * The next call tries again.
     */
    public static synchronized QcomCsyxInventory getInstance() {
        if(instance == null) {
            synchronized(QcomCsyxInventory.class) {
                if(instance == null) {
                    try {
                        instance = new QcomCsyxInventory();
                    } catch (ConfigurationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return instance;
    }

    private QcomCsyxInventory.InventoryThread inventoryThread =null;

    class InventoryThread extends Thread {
        @Override
        public void run() {
            Log.d(logTag, "start InventoryThread!");
            while(isInventorying()){
                // An empty buffer gives null from readTagFromBuffer, and therefore null here,
                // which leads to the sleep below.
                UHFCSYX.TagAuthenticationResponseInfo info=readAuthenticationTagFromBuffer(readTagFromBuffer());
                if(info!=null){
                    if(inventoryCallback!=null){
                        inventoryCallback.callback(info);
                    }
                }else{
                    try {
                        // A 10 ms pause between empty polls keeps the loop from spinning while no
                        // tags arrive.
                        sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.d(logTag, "end InventoryThread!");
        }
    }



}
