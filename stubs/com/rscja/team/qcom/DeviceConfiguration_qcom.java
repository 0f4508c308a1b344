// Stand-in for the handheld's model configuration (set by the vendor's firmware build on Qualcomm devices):
// getModel() gives the model name the run presents under "chainwayModel" (e.g. "C66P_SM6115_110"), "" when none.
package com.rscja.team.qcom;

import standin.Presented;

public class DeviceConfiguration_qcom {
    public static String getModel() {
        return Presented.getString("chainwayModel", "");
    }
}
