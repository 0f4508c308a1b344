/*
 * Holds the options for one tag inventory: a nested ResultData with two flags asking for the
 * frequency point and the phase to be returned, and a flag for duplicate suppression. The
 * constructors and setters only store values and validate nothing. An object made with the
 * no-argument constructor has a null ResultData and duplicate suppression off.
 */
package com.rscja.deviceapi.entity;

/**
 * 盘点参数配置类
 *
 */
public class InventoryParameter {

    /**
     * 功能：
     * 1.是否需要频点返回；
     * 2.是否需要返回是否相位；
     */
    private ResultData resultData;
    /**
     * 是否需要防重复，默认false。
     */
    private boolean isTagUnique = false;

    public ResultData getResultData() {
        return resultData;
    }

    public boolean isTagUnique() {
        return isTagUnique;
    }

    /**
     * Returns this so calls can be chained, as in new InventoryParameter().setResultData(new
     * ResultData().setNeedPhase(true)); setTagUnique returns void and must be called on its own.
     */
    public InventoryParameter setResultData(ResultData resultData) {
        this.resultData = resultData;
        return this;
    }

    public void setTagUnique(boolean tagUnique) {
        isTagUnique = tagUnique;
    }

    public InventoryParameter(ResultData resultData) {
        this.resultData = resultData;
    }

    /**
     * Leaves resultData null, so getResultData on this object returns null until setResultData is
     * called.
     */
    public InventoryParameter(boolean tagUnique) {
        this.isTagUnique = tagUnique;
    }

    public InventoryParameter() {
        super();
    }

    public InventoryParameter(ResultData resultData, boolean tagUnique) {
        this.resultData = resultData;
        this.isTagUnique = tagUnique;
    }

    /**
     * Both flags start false, and each setter returns this for chaining.
     */
    public static class ResultData{
        /**
         * 是否需要频点返回：默认不需要。
         *
         * true: 需要；
         * false: 不需要
         */
        private boolean needFrequencyPoint;
        /**
         * 是否需要返回是否相位；
         *
         * true: 需要；
         * false: 不需要
         */
        private boolean needPhase;

        public boolean isNeedFrequencyPoint() {
            return needFrequencyPoint;
        }

        public boolean isNeedPhase() {
            return needPhase;
        }

        public ResultData setNeedFrequencyPoint(boolean needFrequencyPoint) {
            this.needFrequencyPoint = needFrequencyPoint;
            return this;
        }

        public ResultData setNeedPhase(boolean needPhase) {
            this.needPhase = needPhase;
            return this;
        }
    }
}
