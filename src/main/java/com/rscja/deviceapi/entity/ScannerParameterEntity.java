/*
 * Holds the barcode scanner configuration: scan-key behaviour, success and failure feedback, how a
 * decoded result is output, prefix, suffix, trimming and filtering, continuous-scan timing, and
 * enable switches. The entity offers only getters and toString; only the nested Builder writes its
 * private fields, and it does so directly. A Builder creates one entity up front, each setter
 * writes one field and returns the Builder, and build hands back that same entity.
 */
package com.rscja.deviceapi.entity;

/**
 * Any field whose Builder setter is never called keeps its Java default: false for flags, 0 for
 * numbers, null for strings. A default-built entity therefore reports the scanner and the 2D
 * module as disabled.
 */
public class ScannerParameterEntity {
    /**
     * 松开扫描键停扫描
     */
    private boolean releaseScanKeyOnStopScan;
    /**
     * 震动
     */
    private boolean vibrate;
    /**
     *扫描成功时声音
     */
    private boolean successSound;
    /**
     *扫描失败时声音
     */
    private boolean failureSound;
    /**
     * 输出时类似于回车
     */
    private boolean enter;
    /**
     * 输出时类似于tab
     */
    private boolean tab;
    /**
     * 扫描结果输出方式： 广播或插入文本框
     * 广播：0
     * 插入文本框：1
     */
    private int outputMode;
    /**
     * 广播的动作
     * 输出方式为广播时有效
     */
    private String scanResultBroadcastAction;
    /**
     * 广播的key
     * 输出方式为广播时有效
     */
    private String scanResultBroadcastKey;
    /**
     * 数据尾部，扫描结果的后缀，插入或广播时有效
     */
    private String suffix;
    /**
     * 数据头部，扫描结果的前缀，插入或广播时有效
     */
    private String prefix;
    /**
     * 截取扫描结果，去掉左边指定字符数
     * 默认0，表示不进行截取
     *      - 备注：
     *      String result = "0123456789";
     *      result = result.substring(3);
     *      结果：3456789，表示截掉3个字符
     */
    private int interceptTrimLeft;
    /**
     * 截取扫描结果，去掉右边指定字符数
     * 默认0，表示不进行截取
     */
    private int interceptTrimRight;
    /**
     * 插入的扫描结果进行过滤，包含的字符不插入
     */
    private String filterChars;

    /**
     * 一维码条码类型
     */
    private int barcodeFormat;

    /**
     * 是否开启连续扫描
     */
    private boolean barcodeContinuousScan;

    /**
     * 连续扫描，两次扫描的时间间隔
     */
    private int barcodeContinuousScanIntervalTime;

    /**
     * 连续扫描，如果无相似的条码扫描超时，则释放扫描键，时间单位：毫秒
     */
    private int barcodeContinuousScanTimeOut;

    /**
     * 条码解码失败时发送广播
     */
    private boolean scanFailureBroadcast;

    /**
     * 首次按下扫描键开启扫描，再次按下，停止扫描；
     */
    private boolean releaseScanKeyOnStartScan;

    /**
     * 是否启用二维模块；
     * 若是关闭，则连续扫描即使按下也不会启动二维扫描；
     */
    private boolean isEnableBarcode2D;

    /**
     * 是否启用扫描功能；
     * 若是关闭，则按下扫描键即使按下也不会启动扫描；
     */
    private boolean isEnableScanner;

    public int getBarcodeContinuousScanIntervalTime() {
        return barcodeContinuousScanIntervalTime;
    }

    /**
     * Milliseconds; 0 unless set, and nothing in this class checks the range.
     */
    public int getBarcodeContinuousScanTimeOut() {
        return barcodeContinuousScanTimeOut;
    }

    /**
     * A raw integer from setBarcodeFormat; this class maps it to no named format.
     */
    public int getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getFilterChars() {
        return filterChars;
    }

    /**
     * The number of characters to drop from the start of the result, where 0 means no trimming. No
     * bound check is made, so a negative value or one longer than the result is stored unchanged.
     */
    public int getInterceptTrimLeft() {
        return interceptTrimLeft;
    }

    /**
     * Counts from the end instead: on "0123456789" a value of 2 leaves "01234567".
     */
    public int getInterceptTrimRight() {
        return interceptTrimRight;
    }

    /**
     * Returns 0 unless the Builder set another value, and the field doc assigns 0 to broadcast
     * output. The broadcast action and key only matter in that mode.
     */
    public int getOutputMode() {
        return outputMode;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getScanResultBroadcastAction() {
        return scanResultBroadcastAction;
    }

    public String getScanResultBroadcastKey() {
        return scanResultBroadcastKey;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * The Builder stores this flag and both release-key flags independently, so all of them can be
     * true in one entity.
     */
    public boolean isBarcodeContinuousScan() {
        return barcodeContinuousScan;
    }

    public boolean isEnableBarcode2D() {
        return isEnableBarcode2D;
    }

    public boolean isEnableScanner() {
        return isEnableScanner;
    }

    public boolean isEnter() {
        return enter;
    }

    /**
     * The failure sound and the failure broadcast are separate flags, so either, both or neither
     * can be on.
     */
    public boolean isFailureSound() {
        return failureSound;
    }

    public boolean isReleaseScanKeyOnStartScan() {
        return releaseScanKeyOnStartScan;
    }

    public boolean isReleaseScanKeyOnStopScan() {
        return releaseScanKeyOnStopScan;
    }

    public boolean isScanFailureBroadcast() {
        return scanFailureBroadcast;
    }

    public boolean isSuccessSound() {
        return successSound;
    }

    public boolean isTab() {
        return tab;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    /**
     * Lists all 22 fields in declaration order. String values are wrapped in single quotes, so an
     * unset string prints as 'null'.
     */
    @Override
    public String toString() {
        return "ScannerParameterEntity{" +
                "releaseScanKeyOnStopScan=" + releaseScanKeyOnStopScan +
                ", vibrate=" + vibrate +
                ", successSound=" + successSound +
                ", failureSound=" + failureSound +
                ", enter=" + enter +
                ", tab=" + tab +
                ", outputMode=" + outputMode +
                ", scanResultBroadcastAction='" + scanResultBroadcastAction + '\'' +
                ", scanResultBroadcastKey='" + scanResultBroadcastKey + '\'' +
                ", suffix='" + suffix + '\'' +
                ", prefix='" + prefix + '\'' +
                ", interceptTrimLeft=" + interceptTrimLeft +
                ", interceptTrimRight=" + interceptTrimRight +
                ", filterChars='" + filterChars + '\'' +
                ", barcodeFormat=" + barcodeFormat +
                ", barcodeContinuousScan=" + barcodeContinuousScan +
                ", barcodeContinuousScanIntervalTime=" + barcodeContinuousScanIntervalTime +
                ", barcodeContinuousScanTimeOut=" + barcodeContinuousScanTimeOut +
                ", scanFailureBroadcast=" + scanFailureBroadcast +
                ", releaseScanKeyOnStartScan=" + releaseScanKeyOnStartScan +
                ", isEnableBarcode2D=" + isEnableBarcode2D +
                ", isEnableScanner=" + isEnableScanner +
                '}';
    }

    /**
     * The Builder mutates a single entity in place. Setters may be called in any order, and a
     * repeated call to the same setter overwrites the earlier value.
     */
    public static class Builder{
        private ScannerParameterEntity scannerParameterEntity;

        /**
         * Each Builder owns a fresh entity, so two Builders never share state.
         */
        public Builder() {
            scannerParameterEntity = new ScannerParameterEntity();
        }

        /**
         * Returns the held instance itself, not a copy. Calling build twice yields the same
         * object, and setter calls made after build still change the entity already handed out.
         */
        public ScannerParameterEntity build(){
            return scannerParameterEntity;
        }

        /**
         * 是否开启连续扫描，默认：否
         *
         * 注意：与{@link #setReleaseScanKeyOnStopScan(boolean)}二选一
         *
         * @param enable
         * @return
         */
        public Builder setBarcodeContinuousScan(boolean enable){
            // Only stores the flag. The either-or rule with setReleaseScanKeyOnStopScan is not
            // checked here, so both can end up true.
            scannerParameterEntity.barcodeContinuousScan = enable;
            return this;
        }

        /**
         * 连续扫描，多次扫描的时间间隔，单位：毫秒。
         *
         * @param barcodeContinuousScanIntervalTime     时间间隔
         * @return
         */
        public Builder setBarcodeContinuousScanIntervalTime(int barcodeContinuousScanIntervalTime){
            scannerParameterEntity.barcodeContinuousScanIntervalTime = barcodeContinuousScanIntervalTime;
            return this;
        }

        /**
         * 连续扫描，如果无相似的条码扫描超时，则释放扫描键，单位：毫秒
         *
         * @param barcodeContinuousScanTimeOut          超时时间，单位毫秒
         * @return
         */
        public Builder setBarcodeContinuousScanTimeOut(int barcodeContinuousScanTimeOut){
            scannerParameterEntity.barcodeContinuousScanTimeOut = barcodeContinuousScanTimeOut;
            return this;
        }

        /**
         * 设置条码类型
         *
         * 直接输入整数；
         *
         * @param barcodeFormat
         * @return
         */
        public Builder setBarcodeFormat(int barcodeFormat) {
            // Stored as given, with no check against any list of known formats.
            scannerParameterEntity.barcodeFormat = barcodeFormat;
            return this;
        }

        /**
         * 是否启用二维模块
         *
         * 注意：若是关闭，则连续扫描即使按下也不会启动二维扫描；
         * @param enable
         * @return
         */
        public Builder setEnableBarcode2D(boolean enable){
            // Unless this is called with true, the flag stays false.
            scannerParameterEntity.isEnableBarcode2D = enable;
            return this;
        }

        /**
         * 是否启用扫描功能；
         *
         * 注意：若是关闭，则按下扫描键即使按下也不会启动扫描；
         * @param enable
         * @return
         */
        public Builder setEnableScanner(boolean enable){
            scannerParameterEntity.isEnableScanner = enable;
            return this;
        }

        /**
         * 扫描结果，最后加上回车。
         *
         * @param enter     true：最后加回车
         * @return
         */
        public Builder setEnter(boolean enter) {
            // Independent of setTab; if both are true, both flags are kept and the entity decides
            // nothing about how they combine.
            scannerParameterEntity.enter = enter;
            return this;
        }

        /**
         * 条码解码失败时播放声音，默认：false，表示不播放声音；
         *
         * 注意：这个与发送失败广播相对应，选其中之一，也不选，选全部；
         * @param failureSound      true：播放声音；false:不播放
         * @return
         */
        public Builder setFailureSound(boolean failureSound) {
            scannerParameterEntity.failureSound = failureSound;
            return this;
        }

        /**
         * 设置过滤字符，扫描结果中包含的这些字符不插入。
         *
         * @param filterChars   过滤字符
         * @return
         */
        public Builder setFilterChars(String filterChars) {
            // The whole string is kept as one value. Passing null restores the default.
            scannerParameterEntity.filterChars = filterChars;
            return this;
        }

        /**
         * 截取掉左边多少个字符，默认：0，表示不进行截取
         *
         * @param interceptTrimLeft 截取字符数，0：表示不进行截取
         * @return
         */
        public Builder setInterceptTrimLeft(int interceptTrimLeft){
            // Stored without a bound check; a negative or oversized count is kept as given.
            scannerParameterEntity.interceptTrimLeft = interceptTrimLeft;
            return this;
        }

        /**
         * 截取掉右边多少个字符，默认：0，表示不进行截取
         * @param interceptTrimRight 截取字符数，0：表示不进行截取
         * @return
         */
        public Builder setInterceptTrimRight(int interceptTrimRight){
            scannerParameterEntity.interceptTrimRight = interceptTrimRight;
            return this;
        }

        /**
         * 扫描结果的输出方式
         *
         * 0：通过广播方式输出
         * 1：通过模拟键盘方式输出
         *
         * @param outputMode        输出方式
         * @return
         */
        public Builder setOutputMode(int outputMode) {
            // Only 0 and 1 are documented, but any int is stored. When choosing 0, also set the
            // broadcast action and key, which otherwise stay null.
            scannerParameterEntity.outputMode = outputMode;
            return this;
        }

        /**
         * 扫描结果添加前缀
         *
         * @param prefix    前缀
         * @return
         */
        public Builder setPrefix(String prefix) {
            scannerParameterEntity.prefix = prefix;
            return this;
        }

        /**
         * 首次按下扫描键开始扫描，再次按扫描键，停止扫描。
         * @param enable                                true：按下扫描键，启动扫描；释放扫描键，停止扫描；false:首次按下扫描键，启动扫描；再次按下扫描键，停止扫描。
         * @return
         *
         * 注意：与{@link #setBarcodeContinuousScan(boolean)}二选一
         */
        public Builder setReleaseScanKeyOnStartScan(boolean enable){
            // Writes only releaseScanKeyOnStartScan. It does not clear releaseScanKeyOnStopScan or
            // barcodeContinuousScan, so any combination of the three can be built.
            scannerParameterEntity.releaseScanKeyOnStartScan = enable;
            return this;
        }

        /**
         * 启动扫描后，松开扫描键，即停止扫描。
         * @param isRelease                                true：按下扫描键，启动扫描；释放扫描键，停止扫描；false:首次按下扫描键，启动扫描；再次按下扫描键，停止扫描。
         * @return
         */
        public Builder setReleaseScanKeyOnStopScan(boolean isRelease) {
            scannerParameterEntity.releaseScanKeyOnStopScan = isRelease;
            return this;
        }

        /**
         * 条码解码失败时发送广播提供解码失败消息；
         *
         * 注意：这个与播放解码失败声音相对应，选其中之一，也不选，选全部；
         * 具体参照：setFailureSound(boolean)
         * @param scanFailureBroadcast        true：发送广播；false:不发送广播
         * @return
         */
        public Builder setScanFailureBroadcast(boolean scanFailureBroadcast) {
            // Set independently of setFailureSound, so all four combinations of the two flags are
            // possible.
            scannerParameterEntity.scanFailureBroadcast = scanFailureBroadcast;
            return this;
        }

        /**
         * 扫描解码后的结果发送的广播的动作
         *
         * 注意：outputMode输出方式为广播时有效
         *
         * @param actionString     广播的动作
         * @return
         */
        public Builder setScanResultBroadcastAction(String actionString) {
            // Used only when outputMode is 0, but stored in any mode.
            scannerParameterEntity.scanResultBroadcastAction = actionString;
            return this;
        }

        /**
         * 扫描解码后的结果放到广播中传出去时使用的key，String类型。
         *
         * 注意：outputMode输出方式为广播时有效
         *
         * @param key   广播结果的key，String类型
         * @return
         */
        public Builder setScanResultBroadcastKey(String key) {
            scannerParameterEntity.scanResultBroadcastKey = key;
            return this;
        }

        /**
         * 扫描成功时的声音提示
         * @param success    true： 扫描解码成功，播放声音；false：解码成功，也不播放声音
         * @return
         */
        public Builder setSuccessSound(boolean success) {
            scannerParameterEntity.successSound = success;
            return this;
        }

        /**
         * 添加后缀
         *
         * @param suffix    后缀
         * @return
         */
        public Builder setSuffix(String suffix) {
            scannerParameterEntity.suffix = suffix;
            return this;
        }

        /**
         * Stores the tab-ending flag named in the field doc, separately from setEnter.
         */
        public Builder setTab(boolean tab) {
            scannerParameterEntity.tab = tab;
            return this;
        }

        /**
         * Stores the vibrate flag, which is false unless this is called.
         */
        public Builder setVibrate(boolean vibrate) {
            scannerParameterEntity.vibrate = vibrate;
            return this;
        }
    }
}
