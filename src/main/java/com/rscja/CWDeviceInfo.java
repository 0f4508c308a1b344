/*
 * Identifies the device once per process by reading the ro.cw.model system property through
 * reflection on android.os.SystemProperties, then splitting it into platform, CPU and model. Only
 * the model string is matched against two substring lists to choose the Qualcomm or MTK team. The
 * chosen team then picks which platform configuration supplies the combined model-and-CPU value.
 * getDeviceInfo builds the single instance on first call, and the getters only return what the
 * constructor stored.
 */
package com.rscja;

import android.text.TextUtils;
import android.util.Log;

import com.rscja.team.mtk.DeviceConfiguration_mtk;
import com.rscja.team.qcom.DeviceConfiguration_qcom;

import java.lang.reflect.Method;

/**
 * CW的设备定制化类，主要是获取设备的定制化，比如是哪个设备，是qcom，还是mtk
 */
public class CWDeviceInfo {
    /**
     * MTK 平台
     */
    public static final String PLATFORM_MTK = "mtk";
    /**
     *  高通平台
     */
    public static final String PLATFORM_QCOM = "qualcomm";
    public static String C70_6735="C70_6735";
    public static  String C76_6735="C76_6735";
    public static  String C72_6735="C72_6735";
    public static String H100_6735="H100_6735";
    public static  String C5_6765="C5_6765";
    public static  String C75_6765="C75_6765";
    public static String C71_6765="C71_6765";
    public static String C72_6765="C72_6765";
    public static String C70_6765="C70_6765";
    public static  String C76_6765="C76_6765";
    public static  String CW103_6765="CW103_6765";
    public static  String C6000_6735="C6000_6735";
    public static String C70_6763= "C70_6763";
    public static String C71_6763= "C71_6763";
    public static String C72_6763= "C72_6763";

    public static final String C6000_6762="C6000_6762";


    public static final String C90_6762_10="C90";
    /**
     * Created lazily by getDeviceInfo; every later caller shares the fields computed by that one
     * constructor run.
     */
    private static CWDeviceInfo deviceInfo;

    /**
     * Values stored in team; a device that matches neither model list keeps the int default 0,
     * which is neither constant.
     */
    public static final int TEAM_QCOM = 2;
    public static final int TEAM_MTK = 1;


    public static final String MC50_4350_120="MC50_4350_120";
    public static final String MC51_4350_140="MC51_4350_140";

    public static final String CW127_SM6115_130="CW127_SM6115_130";

    public static final String P80_8953="P80_8953";
    public static final String C66_8953="C66_8953";
    public static final String H100_8953="H100_8953";
    public static final String C66_SMD450_90="C66_SMD450_90";
    public static final String C61_SMD450_90="C61_SMD450_90";
    public static final String C60_SMD450_100="C60_SMD450_100";


    public static final String P80_8953_90="P80_8953_90";


    public static final String C60_QCM2150_100="C60_QCM2150_100";
    public static final String C60_MTK_6765_110="C60_6765_110";
    public static final String C66P_SM6115_110="C66P_SM6115_110";
    public static final String C61P_SM6115_110="C61P_SM6115_110";

    public static final String P80_8786_130="P80_8786_130";



    public static  final  String URA4_SM6115_130="URA4_SM6115_130";


    public static final String CW95_6762="CW95_6762";

    public static final String CW102_6761="CW102_6761";

    public static final String CW107_6762="CW107_6762";


    public static final String CW108_8791="CW108_8791";
    public static final String CW108_8781="CW108_8781";

    /**
     * Lower-cased first segment of ro.cw.model, or null when the property was empty or could not
     * be read.
     */
    public String getPlatform() {
        return platform;
    }

    private String platform;
    private String cpuType;
    private String modelAndCpu;
    private String model;
    private int team;
    private String TAG="DeviceAPI_Info";

    private CWDeviceInfo() {
        model = "";
        // Stays empty if reflection or the property read fails, because the exception is swallowed
        // below; that case is then treated as Qualcomm.
        String cw_model = "";
        try {
            // ro.cw.model has the form "<platform>.<cpu>.<model>"
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethodPre = systemPropertiesClass.getDeclaredMethod("get", String.class);
            cw_model = (String) getMethodPre.invoke(null, "ro.cw.model");
            Log.d(TAG,"cw.model:"+cw_model);
        } catch (Exception e) {

        }
        // An absent property defaults to Qualcomm without filling in device details, so model
        // stays empty and platform and cpuType stay null.
        if (TextUtils.isEmpty(cw_model)){
            team=TEAM_QCOM;
        }else {
            // Requires at least three dot-separated parts; a value such as mtk.6765.c72 gives
            // platform mtk, cpuType 6765 and model C72 after case folding.
            String[] strs = cw_model.split("\\.");
            model = strs[2].toUpperCase();
            cpuType = strs[1].toLowerCase();
            platform = strs[0].toLowerCase();
            // Qualcomm is tested first, so a model matching both lists, such as one containing
            // both C66 and C70, counts as Qualcomm; one matching neither is only logged and keeps
            // team 0.
            if(isQcom(platform, cpuType, model)) {
                team= TEAM_QCOM;
            }else if(isMTK(platform, cpuType, model)){
                team= TEAM_MTK;
            }else{
                Log.d(TAG,"设备信息未知...");
            }
        }
        // Any team other than Qualcomm, including the unknown 0, reads modelAndCpu from the MTK
        // configuration.
        if(team==TEAM_QCOM){
            modelAndCpu = DeviceConfiguration_qcom.getModel();
        }else{
            modelAndCpu = DeviceConfiguration_mtk.getModel();
        }
    }


    /**
     * Builds the instance on the first call and returns that same one afterwards, so the property
     * is read only once per process.
     */
    public static CWDeviceInfo getDeviceInfo(){
        if(deviceInfo==null){
            deviceInfo = new CWDeviceInfo();
        }
        return deviceInfo;
    }

    /**
     * 判断是否是MTK设备
     */
    private boolean isMTK(String platform, String cpuType, String model) {
        if (model != null) {
            // Substring tests on the upper-cased model: C72 matches through C72, and the short key
            // C5 also matches any model containing C5, such as C50.
            if (model.contains("C70") ||model.contains("C71")||model.contains("C72")||model.contains("C75")||model.contains("C76")||model.contains("C6000")
                    ||model.contains("C90")||model.contains("HCE600")||model.contains("C5")||model.contains("CW103")||model.contains("CW95")||model.contains("CW102")
                    ||model.contains("CW107")||model.contains("CW108")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 判断是否是高通设备
     */
    private boolean isQcom(String platform, String cpuType, String model) {
        if (model != null) {
            // Most keys are substring tests, but C60 uses matches, which needs the whole model to
            // equal C60, so a model C60X returns false here; plain H100 is in neither list, only
            // H100Q is.
            if (model.contains("P80") || model.contains("C66") ||model.contains("C61")||model.matches("C60")||model.contains("H100Q")||model.contains("A8")||model.contains("A4")||model.contains("C4050")||model.contains("MC50")||model.contains("MC51")||model.contains("CW127")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public String getCpuType() {
        return cpuType;
    }


    public String getModel() {
        return model;
    }

    public String getModelAndCpu() {
        return modelAndCpu;
    }

    public int getTeam() {
        return team;
    }
}
