package com.rscja.deviceapi.interfaces;

import com.rscja.team.qcom.handler.DataHandleBase;

/**
 * 发送接口
 *
 */
public abstract interface ISendData {
    /**
     * 发送命令
     * @param command 命令
     * @return true：发送成功，false：发送失败
     */
    boolean send(byte[] command);

    /**
     * Blocks for a reply for up to timeout, in units the implementation defines; unlike send, it
     * returns the parsed reply.
     */
    DataHandleBase.CmdInfo sendAndReceive(byte[] command, int timeout);
}
