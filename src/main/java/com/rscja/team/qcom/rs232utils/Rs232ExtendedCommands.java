/*
 * Covers sub-codes 0x0E through 0x13. Each sendCode method wraps a two-byte body (the sub-code,
 * then the parameter cut to one byte) through buildCommand under frame code 0xA1. The matching
 * isCode check accepts a reply of at least two bytes whose first byte echoes that sub-code and
 * whose second byte is 0x01.
 */
package com.rscja.team.qcom.rs232utils;

public class Rs232ExtendedCommands extends PollCommandSource {
    /**
     * The null and length checks run first, so a missing or one-byte reply returns false instead
     * of throwing.
     */
    public boolean isCode14Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x0E && res[1] == 0x01;
    }

    public boolean isCode15Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x0F && res[1] == 0x01;
    }

    public boolean isCode16Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x10 && res[1] == 0x01;
    }

    public boolean isCode17Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x11 && res[1] == 0x01;
    }

    public boolean isCode18Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x12 && res[1] == 0x01;
    }

    public boolean isCode19Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x13 && res[1] == 0x01;
    }

    public byte[] sendCode14(int type) {
        // The cast keeps only the low 8 bits of type, so 0x1FF is sent as 0xFF.
        byte[] body = new byte[]{0x0E, (byte) type};
        return buildCommand(0xA1, body);
    }

    public byte[] sendCode15(int mode) {
        byte[] body = new byte[]{0x0F, (byte) mode};
        return buildCommand(0xA1, body);
    }

    public byte[] sendCode16(int mode) {
        byte[] body = new byte[]{0x10, (byte) mode};
        return buildCommand(0xA1, body);
    }

    public byte[] sendCode17(int mode) {
        byte[] body = new byte[]{0x11, (byte) mode};
        return buildCommand(0xA1, body);
    }

    public byte[] sendCode18(int mode) {
        byte[] body = new byte[]{0x12, (byte) mode};
        return buildCommand(0xA1, body);
    }

    public byte[] sendCode19(int mode) {
        byte[] body = new byte[]{0x13, (byte) mode};
        return buildCommand(0xA1, body);
    }

}
