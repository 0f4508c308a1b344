/*
 * Queues parsed frames from a reader: command 131 goes straight into the inherited cmdQueue, and
 * every other frame goes through purgeExpired and then addCmd.
 */
package com.rscja.team.qcom.handler;

import com.rscja.team.qcom.deviceapi.UrAxDevice;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

public class UrAxDataHandler extends DataHandleBase {
    private String logTag = "UHFUrAxDataHandle";
    private UrAxDevice urAxDevice = null;

    /**
     * 处理数据
     */
    @Override
    public void handleCmd(CmdInfo info) {
        switch (info.cmd) {
            case 131:
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 标签数据");
                }
                // Tag frames skip purgeExpired and addCmd.
                cmdQueue.offer(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的标签数据 data=" + StringUtility.bytes2HexString(info.payload));
                }
                break;

            default:
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 其他命令数据数据");
                }
                // purgeExpired runs before each addCmd on this path.
                purgeExpired();
                addCmd(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的命令数据 data=" + StringUtility.bytes2HexString(info.frame));
                }

                break;
        }
    }

    /**
     * Turns away command 131 unless debug logging is on, so whether those frames are accepted
     * depends on the logging setting; all other commands are accepted.
     */
    @Override
    public boolean acceptCmd(CmdInfo cmd) {
        switch (cmd.cmd) {
            case 131:
                if (LogUtility_qcom.isDebug()) {
                    return true;
                }
                return false;
            default:
                return true;
        }

    }
}
