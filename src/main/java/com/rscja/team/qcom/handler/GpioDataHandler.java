/*
 * Filters and dispatches frames for a reader that reports four GPIO inputs. acceptCmd turns away
 * 131 frames and 162 frames with arg 20. handleCmd puts 131 frames in cmdQueue and sends 162/20
 * frames to notifyGpioState when gpioCallback is set, or to gpioCmdList otherwise; everything else
 * passes through purgeExpired and addCmd. notifyGpioState decodes the input bits and reports them
 * only when the success bit is set and the payload differs from the last one kept in gpioInfo,
 * then stores the new payload. pollGpioCmd drains gpioCmdList, and clearAll empties it after the
 * base class's clearAll.
 */
package com.rscja.team.qcom.handler;

import com.rscja.deviceapi.entity.GPIOInfo;
import com.rscja.deviceapi.entity.GPIStateEntity;
import com.rscja.deviceapi.interfaces.IGPIStateCallback;
import com.rscja.team.qcom.rs232utils.PollCommandSource;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class GpioDataHandler extends DataHandleBase {
    private String logTag = "UHFUrAxDataHandle";
    /**
     * Bounded at 1024 entries; offer returns false and the frame is dropped once the queue is
     * full.
     */
    private LinkedBlockingQueue<CmdInfo> gpioCmdList = new LinkedBlockingQueue<CmdInfo>(1024);


    private PollCommandSource rs232Port = null;
    private IGPIStateCallback gpioCallback = null;
    /**
     * Last GPIO frame seen, created on the first frame and compared against each new one to
     * suppress repeated callbacks.
     */
    private GPIOInfo gpioInfo = null;

    /**
     * Returns false only for command 131 and for command 162 with arg 20; every other frame is
     * accepted.
     */
    @Override
    public boolean acceptCmd(CmdInfo cmd) {
        switch (cmd.cmd) {
            case 131:
                return false;

            case 162:
                if (cmd.arg == 20) {
                    return false;
                } else {
                    return true;
                }

            default:
                return true;
        }
    }

    @Override
    public void clearAll() {
        // The base class is cleared first, then any buffered GPIO frames are discarded.
        super.clearAll();
        gpioCmdList.clear();
    }

    /**
     * Non-blocking; returns null when no GPIO frame is waiting.
     */
    public CmdInfo pollGpioCmd() {
        return this.gpioCmdList.poll();
    }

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
                // Tag frames bypass purgeExpired and addCmd.
                cmdQueue.offer(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的标签数据 data=" + StringUtility.bytesHexString(info.payload));
                }
                break;
            case 162:
                // Only arg 20 is GPIO data; any other 162 frame falls through into default and is
                // queued as an ordinary command.
                if (info.arg == 20) {
                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(logTag, "addCmdList gpio数据");
                    }
                    // With a callback the state is decoded now. Without one the frame waits in
                    // gpioCmdList for pollGpioCmd, and since notifyGpioState is not called,
                    // gpioInfo is not updated.
                    if (this.gpioCallback != null) {
                        notifyGpioState(info);
                    } else {
                        gpioCmdList.offer(info);
                    }

                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的GIPO数据 data=" + StringUtility.bytesHexString(info.payload));
                    }
                    break;
                }

            default:
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 其他命令数据数据");
                }
                purgeExpired();
                addCmd(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的命令数据 data=" + StringUtility.bytesHexString(info.frame));
                }

                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "tagCmdList.size=" + cmdQueue.size() + "   gpioCmdList.size=" + this.gpioCmdList.size());
                }

                break;
        }
    }

    private void notifyGpioState(CmdInfo info) {
        if (info != null) {
            if (this.gpioCallback != null) {
                // bit 0 is the success flag, bits 1..4 are the inputs
                int state = info.payload[1] & 0xff;
                // payload[1] lands in bits 8 to 15, which none of the masks below test, so only
                // payload[2] decides the result; the payload must hold at least three bytes.
                state = state << 8;
                state = state | (info.payload[2] & 0xff);
                int isSuccess = state & 0x01;

                // Each input bit reads as 1 when set and is inverted later, so a set bit reports
                // 0. For payload[2] = 0x03 the success bit is 1, input1 reports 0 and inputs 2 to
                // 4 report 1.
                boolean b1 = (state & 0x02) == 2;
                int isSuccess1 = b1 ? 1 : 0;

                boolean b2 = (state & 0x04) == 4;
                int isSuccess2 = b2 ? 1 : 0;

                boolean b3 = (state & 0x08) == 8;
                int isSuccess3 = b3 ? 1 : 0;


                boolean b4 = (state & 0x10) == 16;
                int isSuccess4 = b4 ? 1 : 0;

                if (LogUtility_qcom.isDebug()) {
                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(logTag, "isSUccess=" + isSuccess +
                                "  input1=" + invertBit(isSuccess1) +
                                "  input2=" + invertBit(isSuccess2) +
                                "  input3=" + invertBit(isSuccess3) +
                                "  input4=" + invertBit(isSuccess4));
                    }
                }

                // No callback is made when the success bit is clear, but the frame is still stored
                // below.
                if (isSuccess == 1) {
                    if (this.gpioCallback != null) {
                        GPIOInfo temp = this.gpioInfo;
                        int input1 = invertBit(isSuccess1);
                        int input2 = invertBit(isSuccess2);
                        int input3 = invertBit(isSuccess3);
                        int input4 = invertBit(isSuccess4);
                        // A callback fires when there is no stored frame, when the lengths differ,
                        // or when any byte differs; an identical frame arriving twice is reported
                        // only once.
                        if (temp != null && temp.getData().length == info.payload.length) {
                            boolean sameFrame = true;
                            for (int i = 0; i < temp.getData().length; i++) {
                                if (temp.getData()[i] != info.payload[i]) {
                                    sameFrame = false;
                                    break;
                                }
                            }
                            if (!sameFrame) {
                                if (LogUtility_qcom.isDebug()) {
                                    String debug = "GPIOCallback  GPIO回调=" +
                                            " input1" + input1 +
                                            "  input2=" + input2 +
                                            "  input3=" + input3 +
                                            "  input4=" + input4;
                                    if (LogUtility_qcom.isDebug()) {
                                        LogUtility_qcom.myLogDebug(logTag, debug);
                                    }
                                }
                                // Inputs are always reported in the order GPI1 to GPI4.
                                ArrayList<GPIStateEntity> gpioValue = new ArrayList<GPIStateEntity>();
                                GPIStateEntity gpIStateEntity1 = new GPIStateEntity("GPI1", input1);
                                GPIStateEntity gpIStateEntity2 = new GPIStateEntity("GPI2", input2);
                                GPIStateEntity gpIStateEntity3 = new GPIStateEntity("GPI3", input3);
                                GPIStateEntity gpIStateEntity4 = new GPIStateEntity("GPI4", input4);
                                gpioValue.add(gpIStateEntity1);
                                gpioValue.add(gpIStateEntity2);
                                gpioValue.add(gpIStateEntity3);
                                gpioValue.add(gpIStateEntity4);
                                this.gpioCallback.callback(gpioValue);
                            }
                        }else{
                            if (LogUtility_qcom.isDebug()) {
                                if (LogUtility_qcom.isDebug()) {
                                    LogUtility_qcom.myLogDebug(logTag, "GPIOCallback  GPIO回调" +
                                            "  input1=" + input1 +
                                            "  input2=" + input2 +
                                            "  input3=" + input3 +
                                            "  input4=" + input4);
                                }
                            }
                            ArrayList<GPIStateEntity> gpioValue = new ArrayList<GPIStateEntity>();
                            GPIStateEntity gpIStateEntity1 = new GPIStateEntity("GPI1", input1);
                            GPIStateEntity gpIStateEntity2 = new GPIStateEntity("GPI2", input2);
                            GPIStateEntity gpIStateEntity3 = new GPIStateEntity("GPI3", input3);
                            GPIStateEntity gpIStateEntity4 = new GPIStateEntity("GPI4", input4);
                            gpioValue.add(gpIStateEntity1);
                            gpioValue.add(gpIStateEntity2);
                            gpioValue.add(gpIStateEntity3);
                            gpioValue.add(gpIStateEntity4);
                            this.gpioCallback.callback(gpioValue);
                        }
                    }
                }
            }

            // Stored after the comparison so the next frame is compared against this one. It is
            // stored whether or not the success bit was set.
            if (this.gpioInfo != null) {//存储当前GPIO状态
                this.gpioInfo.setData(info.payload);
                this.gpioInfo.setFullData(info.frame);
            } else {
                this.gpioInfo = new GPIOInfo();
                // controlWork is taken from payload[0] only when the object is first created;
                // later frames update only the data fields.
                this.gpioInfo.setControlWork(info.payload[0]);
                this.gpioInfo.setData(info.payload);
                this.gpioInfo.setFullData(info.frame);
            }
        }
    }

    /**
     * Maps 0 to 1 and any other value to 0.
     */
    private int invertBit(int i) {
        if (i == 0) {
            return 1;
        } else {
            return 0;
        }
    }

}
