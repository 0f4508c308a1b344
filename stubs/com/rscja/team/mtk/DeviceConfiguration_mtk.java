// Stand-in for the handheld's model configuration (set by the vendor's firmware build on MTK devices):
// getModel() gives the model name the run presents under "chainwayModel" (e.g. "C72_6765"), "" when none.
package com.rscja.team.mtk;

import com.rscja.CWDeviceInfo;

import standin.Presented;

public class DeviceConfiguration_mtk {
    public static final String C70_6765 = CWDeviceInfo.C70_6765;
    public static final String C71_6765 = CWDeviceInfo.C71_6765;
    public static final String C72_6765 = CWDeviceInfo.C72_6765;
    public static final String C75_6765 = CWDeviceInfo.C75_6765;
    public static final String C76_6765 = CWDeviceInfo.C76_6765;
    public static final String CW103_6765 = CWDeviceInfo.CW103_6765;
    public static final String CW95_6762 = CWDeviceInfo.CW95_6762;

    public static String getModel() {
        return Presented.getString("chainwayModel", "");
    }
}
