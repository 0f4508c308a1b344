/*
 * Builds single-parameter requests under frame code 0xA1, each body being a sub-code (0x10 or
 * 0x11) then one parameter byte, and recognises replies that echo that sub-code followed by 0x01.
 */
package com.rscja.team.qcom.rs232utils;

public class Rs232BasicCommands extends PollCommandSource {
    public boolean isCode16Ok(byte[] res) {
        // The length check comes first, so null or short replies give false instead of throwing.
        return res != null && res.length >= 2 && res[0] == 0x10 && res[1] == 0x01;
    }


    public boolean isCode17Ok(byte[] res) {
        return res != null && res.length >= 2 && res[0] == 0x11 && res[1] == 0x01;
    }


    public byte[] sendCode16(int antennaCount){
        byte[] body = new byte[]{0x10, (byte) antennaCount };
        return buildCommand(0xA1, body);
    }


    public byte[] sendCode17(int intervalS){
        byte[] body = new byte[]{0x11, (byte) intervalS};
        return buildCommand(0xA1, body);
    }

}
