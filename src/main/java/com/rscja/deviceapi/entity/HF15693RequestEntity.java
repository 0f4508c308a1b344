/*
 * Carries request parameters, built only through the nested Builder because both constructors are
 * private. A new Builder starts with afi 0, desfid 0, type UNKNOWN and a null uid, and each setter
 * writes straight into that instance.
 */
package com.rscja.deviceapi.entity;

public class HF15693RequestEntity {

    private byte afi = 0;
    private byte desfid = 0;
    private TagType type = TagType.UNKNOWN;
    private byte[] uid;

    public byte getAfi() {
        return afi;
    }

    public byte getDesfid() {
        return desfid;
    }

    public TagType getType() {
        return type;
    }

    public byte[] getUid() {
        return uid;
    }

    private HF15693RequestEntity() {

    }

    private HF15693RequestEntity(byte[] uid, byte afi, byte desfid, TagType type) {
        this.uid = uid;
        this.afi = afi;
        this.desfid = desfid;
        this.type = type;
    }

    /**
     * Each type carries a fixed int code, 0, 4, 8 or 12, with 100 for UNKNOWN, read through
     * getValue.
     */
    public enum TagType {
        ICODE2(0),
        TI2048(4),
        STLRIS64K(8),
        EM4033(12),
        UNKNOWN(100);

        private final int value;

        TagType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Builder {
        private HF15693RequestEntity entity;

        public Builder() {
            entity = new HF15693RequestEntity();
        }

        /**
         * Returns the same instance on every call, so setters called after create still change an
         * entity already handed out.
         */
        public HF15693RequestEntity create() {
            return entity;
        }

        public void setAfi(byte afi) {
            entity.afi = afi;
        }

        public void setDesfid(byte desfid) {
            entity.desfid = desfid;
        }

        public void setType(TagType type) {
            entity.type = type;
        }

        /**
         * The array is stored by reference, not copied.
         */
        public void setUid(byte[] uid) {
            entity.uid = uid;
        }
    }
}
