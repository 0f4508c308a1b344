/*
 * Holds settings for the order and separation of output codes as public mutable fields. setDefault
 * fills every field; before it runs the object fields are null and interDelay is 0.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

public class Collection{

    public enum CodeSubOrder {
        SCAN_TIME_ORDER("0"),
        ALPHABETICAL_ORDER("1"),
        TOP_TO_BOTTOM("2"),
        LEFT_TO_RIGHT("3");

        private String value;

        CodeSubOrder(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum CodeSeparator {

        NONE, //No delimiter
        TAB_KEY,//Tab key
        ENTER_KEY,//Enter key
        CTRL_ENTER_KEY,//Ctrl + Enter key
        EDITOR_ACTION,//Data editing function
        ANY_CHARACTER, //Any character

    }

    public String order;

    public String subOrder;

    public CodeSeparator separator;

    public String anyCharacter;

    public int interDelay;

    public void setDefault() {
        this.order = "";
        // Joins the four CodeSubOrder values in declaration order, "0" through "3", into one
        // string.
        this.subOrder = "0123";
        this.separator = CodeSeparator.NONE;
        this.anyCharacter = "";
        this.interDelay = 0;
    }
}
