/*
 * Turns key-mapping requests into command strings with a km prefix, such as
 * kmSendKeyCode('k','...'), and passes them with the context to the inherited sendCdmBroadcast.
 * startActivity first flattens an ApkInfo into a brace-delimited list of name:value pairs. One
 * shared instance comes from getInstance.
 */
package com.rscja.system;

import android.content.Context;

import java.util.List;

class KeyMappingManageImpl extends KeyMappingManage {

    private static KeyMappingManageImpl getInstance;

    private KeyMappingManageImpl(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used.
     */
    static KeyMappingManageImpl getInstance(Context context) {
        if (getInstance == null) {
            synchronized (KeyMappingManageImpl.class) {
                if (getInstance == null) {
                    getInstance = new KeyMappingManageImpl(context);
                }
            }
        }

        return getInstance;
    }

    @Override
    public void clearKeyMapping() {
        sendCdmBroadcast(context, "clearKeyMapping()");
    }

    @Override
    public void launchApplication(String keyName, String args) {
        // The km prefix makes this command text differ from the launchApplication(...) text that
        // AppManageImpl sends.
        sendCdmBroadcast(context, "kmLaunchApplication('"+keyName+"','"+args+"')");
    }

    @Override
    public void sendKeyCode(String keyName, String keyCode) {
        sendCdmBroadcast(context, "kmSendKeyCode('"+ keyName+"','"+keyCode+"')");
    }

    @Override
    public void startActivity(String keyName, ApkInfo apkInfo) {
        // Only the two parameters are checked; null fields inside apkInfo are allowed and are
        // simply omitted.
        if (keyName == null || apkInfo == null) {
            throw new IllegalArgumentException("Parameters cannot be null!");
        }

        StringBuilder builder = new StringBuilder();
        builder.append("{");

        // Each present field is appended as name:'value' followed by a comma; the final trailing
        // comma is stripped further down.
        if (apkInfo.getPackageName() != null) {
            builder.append("package:'").append(apkInfo.getPackageName()).append("',");
        }
        if (apkInfo.getClassName() != null) {
            builder.append("className:'").append(apkInfo.getClassName()).append("',");
        }
        if (apkInfo.getAction() != null) {
            builder.append("action:'").append(apkInfo.getAction()).append("',");
        }
        if (apkInfo.getCategory() != null) {
            builder.append("category:'").append(apkInfo.getCategory()).append("',");
        }
        if (apkInfo.getMimeType() != null) {
            builder.append("mimeType:'").append(apkInfo.getMimeType()).append("',");
        }
        if (apkInfo.getUri() != null) {
            builder.append("uri:'").append(apkInfo.getUri()).append("',");
        }

        List<ApkInfo.Extras> extras = apkInfo.getExtras();
        if (extras != null && !extras.isEmpty()) {
            builder.append("extras:[");
            for (int i = 0; i < extras.size(); i++) {
                ApkInfo.Extras extra = extras.get(i);
                builder.append("{")
                        .append("i:").append(i).append(",")
                        .append("key:'").append(extra.getKey()).append("',")
                        .append("value:'").append(extra.getValue()).append("',")
                        .append("type:").append(extra.getTyep()).append("}");

                // A comma goes only between entries, so the array never ends with a comma inside
                // its brackets.
                if (i < extras.size() - 1) {
                    builder.append(",");
                }
            }
            builder.append("],");
        }

        // Remove the last comma if it exists
        if (builder.charAt(builder.length() - 1) == ',') {
            // With no fields and no extras the builder holds only {, so nothing is removed and the
            // result is {}.
            builder.deleteCharAt(builder.length() - 1);
        }

        builder.append("}");

        String result = builder.toString();
        // Example: package "a.b", action "X" and one extra ("k","v",1) give
        // kmStartActivity('key',{package:'a.b',action:'X',extras:[{i:0,key:'k',value:'v',type:1}]}).
        sendCdmBroadcast(context, "kmStartActivity('"+ keyName+"',"+result+")");
    }

}
