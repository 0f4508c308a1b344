/*
 * Drives a PSAM slot through a USB channel. Each method sends a frame of command code, slot byte
 * and optional payload through UsbTransceiver.transfer and reads the reply. A reply succeeds when
 * its byte 1 is zero: init and free report only that, while reset and transferCmd return the bytes
 * after the two-byte reply header, or null on failure.
 */
package com.rscja.team.qcom.r1.psam;

import com.rscja.team.qcom.r1.IPSAM;
import com.rscja.team.qcom.usb.UsbTransceiver;

import java.util.Arrays;

public class UsbPsam implements IPSAM {

    final int cmdCodeF0 = 0xF0;
    final int cmdCodeF1 = 0xF1;
    final int cmdCodeF2 = 0xF2;
    final int cmdCodeF3 = 0xF3;

    private UsbTransceiver usbChannel;

    public UsbPsam(UsbTransceiver usbChannel) {
        this.usbChannel = usbChannel;
    }

    @Override
    public boolean free(byte slot) {
        byte[] command = new byte[]{(byte) cmdCodeF1, slot};

        byte[] rcvBuf = usbChannel.transfer(command);

        return rcvBuf != null && rcvBuf[1] == 0;
    }

    @Override
    public boolean init(byte slot) {
        byte[] command = new byte[]{(byte) cmdCodeF0, slot};

        byte[] rcvBuf = usbChannel.transfer(command);

        return rcvBuf != null && rcvBuf[1] == 0;
    }

    @Override
    public byte[] reset(byte slot) {
        byte[] command = new byte[]{(byte) cmdCodeF2, slot};

        byte[] rcvBuf = usbChannel.transfer(command);

        if (rcvBuf != null && rcvBuf[1] == 0) {
            // Strips the two header bytes, so a five-byte reply returns its last three bytes.
            return Arrays.copyOfRange(rcvBuf, 2, rcvBuf.length);
        }
        return null;
    }

    @Override
    public byte[] transferCmd(byte slot, byte[] apduReq) {
        // The frame is the APDU behind a two-byte header, so a 5-byte APDU makes a 7-byte frame.
        byte[] command = new byte[2 + apduReq.length];

        command[0] = (byte) cmdCodeF3;
        command[1] = slot;

        for (int i = 0; i < apduReq.length; i++) {
            command[i + 2] = apduReq[i];
        }

        byte[] rcvBuf = usbChannel.transfer(command);

        if (rcvBuf != null && rcvBuf[1] == 0) {
            return Arrays.copyOfRange(rcvBuf, 2, rcvBuf.length);
        }
        return null;
    }
}
