/*
 * Base for the package's system classes. It holds a Context and broadcasts a string under the
 * "data" extra of cdm.intent.action.CDM_API.
 */
package com.rscja.system;

import android.content.Context;
import android.content.Intent;

class SystemBase {
    protected Context context;

    void sendCdmBroadcast(Context mContext, String value) {
        if (mContext == null) {
            return;
        }
        Intent it = new Intent("cdm.intent.action.CDM_API");
        it.putExtra("data", value);
        mContext.sendBroadcast(it);
    }
}
