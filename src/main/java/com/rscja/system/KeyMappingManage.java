/*
 * Declares the key-mapping operations: clearing mappings, and binding a named key to launching an
 * app, sending key codes or starting an activity. It also defines the ApkInfo value object that
 * describes that activity. ApkInfo and its Extras are plain mutable holders; KeyMappingManageImpl
 * reads them through their getters, skips every null field and writes the rest into a single
 * command string.
 */
package com.rscja.system;

import android.content.Context;

import java.util.List;

public abstract class KeyMappingManage extends SystemBase {

    /**
     * Set by the constructor and read by KeyMappingManageImpl for every command it passes to
     * sendCdmBroadcast.
     */
    protected Context context;

    public KeyMappingManage(Context context) {
        this.context = context;
    }

    /**
     *     Clear key mapping settings.
     */

    public abstract void clearKeyMapping();

    /**
     * Map a key to launching an application.
     */

    public abstract void launchApplication(String keyName, String args);



    /**
     * Map a key to sending the given key code(s).
     */

    public abstract void sendKeyCode(String keyName, String keyCode);

    /**
     * Map a key to starting an activity described by apkInfo.
     * Both parameters must not be null.
     */

    public abstract void startActivity(String keyName, ApkInfo apkInfo);

    /**
     * Parameters for operation
     */
    public static class ApkInfo {
        /**
         * Every field starts null, and startActivity leaves any field still null out of the
         * command, so only fields that were set reach it.
         */
        private String packageName;
        private String className;
        private String action;
        private String category;
        private String mimeType;
        private String uri;
        /**
         * setExtras stores the caller's list itself, so changes to that list after the call appear
         * in the next startActivity command.
         */
        private List<Extras> extras;

        public ApkInfo() {
        }

        /**
         * Sets only the package name; all other fields stay null.
         */
        public ApkInfo(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public List<Extras> getExtras() {
            return extras;
        }

        public void setExtras(List<Extras> extras) {
            this.extras = extras;
        }

        /**
         * One extra value; startActivity writes it as {i:n,key:'...',value:'...',type:n}, with its
         * list position as i.
         */
        public static class Extras {
            private String key;
            private String value;
            /**
             * Written unquoted after type: in the command, while key and value are quoted.
             */
            private int tyep;

            public Extras(String key, String value, int tyep) {
                this.key = key;
                this.value = value;
                this.tyep = tyep;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getTyep() {
                return tyep;
            }

            public void setTyep(int tyep) {
                this.tyep = tyep;
            }
        }
    }
}
