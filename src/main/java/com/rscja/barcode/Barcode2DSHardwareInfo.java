/*
 * Exposes 2D scan engine hardware details (manufacturer, engine name and extra info) by forwarding
 * each call to a Qualcomm or MTK implementation. That implementation is chosen once at
 * construction from CWDeviceInfo's team. The public constants give names of manufacturers, engine
 * models and Zebra engine suffixes. getInstance keeps one shared instance, and because
 * construction reads CWDeviceInfo, the first call there also triggers the device detection.
 */
package com.rscja.barcode;

import com.rscja.CWDeviceInfo;
import com.rscja.team.mtk.barcode.MtkBarcode2DSHardwareInfo;
import com.rscja.team.qcom.barcode.QcomBarcode2DSHardwareInfo;

/**
 * 2DS模组硬件信息
 */
public class Barcode2DSHardwareInfo implements IBarcode2DSHardwareInfo {

    /** CW 厂商 */
    public static final String MANUFACTOR_CW = "CW";

    /**
     * Honeywell
     */
    public static final String MANUFACTOR_HONYWELL="HONYWELL";
    /**
     *SJ
     */
    public static final String MANUFACTOR_SJ="ShiJia";
    /**
     *IA
     */
    public static final String MANUFACTOR_IA="COASIA";

    public static final String MANUFACTOR_NEWLAND = "NEWLAND";
    /**
     * ZEBRA
     */
    public static final String MANUFACTOR_ZEBRA="Zebra";

    public static final String MANUFACTOR_MOBYDATA = "MOBYDATA";

    public static final String MANUFACTOR_IDATA="IDATA";

    public static final String MANUFACTOR_HST="HST";

    public static String UNKNOWN = "Unknown";

    public static final String MODEL_CW_CW9281 = "cw9281";

    public static final String Model_NEWLAND_CM60 = "cm60_newland";
    public static final String Model_NEWLAND_CM47 = "cm47_newland";
    public static final String Model_NEWLAND_CM30 = "cm30_newland";

    public static final String Model_IDATA_DS7000 ="ds7000p";

    public static final String Model_HONYWELL_EX30 ="EX30";
    public static final String Model_HONYWELL_3601= "HONYWELL_3601";
    public static final String Model_HONYWELL_3603= "HONYWELL_3603";
    public static final String Model_HONYWELL_6603= "N6603";
    public static final String Model_HONYWELL_N5703= "N5703";


    public static final String Model_HONYWELL_N6703= "N6703";


    public static final String Model_HONYWELL_N6803= "N6803";

    public static final String Model_HONYWELL_N6803MR= "N6803MR";
    public static final String Model_HONYWELL_N6803FR= "N6803FR";
    public static final String Model_HONYWELL_N6803LR= "N6803LR";

    public static final String Model_HONYWELL_N6803VE= "N6803VE";


    public static final String Model_ZEBRA_4750="SE4750";
    /** SE4710 */
    public static final String Model_ZEBRA_4710="SE4710";
    public static final String Model_ZEBRA_4850="SE4850";
    public static final String Model_ZEBRA_4720="SE4720";
    public static final String Model_ZEBRA_4770="SE4770";
    /** SE2100*/
    public static final String Model_ZEBRA_2100="SE2100";
    /** SE4100*/
    public static final String Model_ZEBRA_4100="SE4100";
    /**SE5500*/
    public static final String Model_MOTO_5500="SE5500";

    /**
     * Same value as Model_ZEBRA_4100, so a string comparison cannot tell the two apart.
     */
    public static final String Model_MOTO_4100="SE4100";

    public static final String ZEBRA_ENGINE_SUFFIX_DP = "DP";
    public static final String ZEBRA_ENGINE_SUFFIX_MR = "MR";
    public static final String ZEBRA_ENGINE_SUFFIX_SR = "SR";

    public static final String Model_IA_100S="ia100s";
    public static final String Model_IA_166S="IA_166S";
    public static final String Model_IA_101S="IA_101S";
    public static final String Model_IA_181S="IA_181S";
    public static final String Model_IA_400S="IA_400S";
    public static final String Model_IA_171S="IA_171S";

    public static final String Model_IA_417S="ia417s";


    public static final String Model_SJ_HE8601="HE8601";



    public static final String Model_MOBYDATA_E3200="e3200";



    public static final String Model_HST_TD13="HST_TD13";






    private String TAG = "DeviceAPI_2DSHardwareInfo";
    /**
     * Set exactly once in the constructor and never null afterwards, so the three getters forward
     * without checks.
     */
    private IBarcode2DSHardwareInfo barcode2DSHardwareInfo = null;
    /**
     * Shared instance from getInstance; the constructor is public, so other instances with their
     * own delegate can still exist.
     */
    private static Barcode2DSHardwareInfo single = null;

    /**
     * Delegates by the device team; any team other than Qualcomm, the unknown 0 included, gets the
     * MTK implementation, as in CWDeviceInfo.
     */
    public Barcode2DSHardwareInfo() {
        if( CWDeviceInfo.getDeviceInfo().getTeam() == CWDeviceInfo.TEAM_QCOM) {
            barcode2DSHardwareInfo = new QcomBarcode2DSHardwareInfo();
        }else{
            barcode2DSHardwareInfo = new MtkBarcode2DSHardwareInfo();
        }
    }

    /**
     * Both the method lock and the class-level block guard creation, so concurrent first callers
     * still receive one instance.
     */
    public static synchronized Barcode2DSHardwareInfo getInstance(){
        if(single == null){
            synchronized(Barcode2DSHardwareInfo.class){
                if(single == null){
                    single = new Barcode2DSHardwareInfo();
                }
            }
        }
        return single;

    }

    @Override
    public String getManufactor() {
        // Returns whatever the platform implementation reports; no fallback to UNKNOWN happens
        // here.
        return barcode2DSHardwareInfo.getManufactor();
    }

    @Override
    public String getEngineName() {
        return barcode2DSHardwareInfo.getEngineName();
    }

    @Override
    public String getEngineExtrasInfo() {
        // Extra details come straight from the selected implementation, which defines their
        // format.
        return barcode2DSHardwareInfo.getEngineExtrasInfo();
    }
}
