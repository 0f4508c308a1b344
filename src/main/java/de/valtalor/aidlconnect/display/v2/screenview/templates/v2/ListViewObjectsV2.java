package de.valtalor.aidlconnect.display.v2.screenview.templates.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import de.valtalor.aidlconnect.display.v2.common.v1.ScreenActionObjectsV1;
import de.valtalor.aidlconnect.display.v2.common.v1.ScreenResourcesObjectsV1;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ListViewObjectsV2 {

    private ListViewObjectsV2() { }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface ListViewOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         * @return Whether the pgListT1 field is set.
         */
        boolean hasPgListT1();
        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         * @return The pgListT1.
         */
        ListViewObjectsV2.PgListT1 getPgListT1();

        public ListViewObjectsV2.ListView.ListTemplateCase getListTemplateCase();
    }
    /**
     * <pre>
     * Available view templates for the list view.
     * </pre>
     *
     * Protobuf type {@code ListView}
     */
    public static final class ListView extends
            GeneratedMessageLite<
                    ListView, ListView.Builder> implements
            // @@protoc_insertion_point(message_implements:ListView)
            ListViewOrBuilder {
        private ListView() {
        }
        private int listTemplateCase_ = 0;
        private Object listTemplate_;
        public enum ListTemplateCase {
            PG_LIST_T1(1),
            LISTTEMPLATE_NOT_SET(0);
            private final int value;
            ListTemplateCase(int value) {
                this.value = value;
            }
            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ListTemplateCase valueOf(int value) {
                return forNumber(value);
            }

            public static ListTemplateCase forNumber(int value) {
                switch (value) {
                    case 1: return PG_LIST_T1;
                    case 0: return LISTTEMPLATE_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        };

        @Override
        public ListTemplateCase
        getListTemplateCase() {
            return ListTemplateCase.forNumber(
                    listTemplateCase_);
        }

        private void clearListTemplate() {
            listTemplateCase_ = 0;
            listTemplate_ = null;
        }

        public static final int PG_LIST_T1_FIELD_NUMBER = 1;
        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         * @return Whether the pgListT1 field is set.
         */
        @Override
        public boolean hasPgListT1() {
            return listTemplateCase_ == 1;
        }
        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         * @return The pgListT1.
         */
        @Override
        public ListViewObjectsV2.PgListT1 getPgListT1() {
            if (listTemplateCase_ == 1) {
                return (ListViewObjectsV2.PgListT1) listTemplate_;
            }
            return ListViewObjectsV2.PgListT1.getDefaultInstance();
        }
        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         */
        private void setPgListT1(ListViewObjectsV2.PgListT1 value) {
            value.getClass();
            listTemplate_ = value;
            listTemplateCase_ = 1;
        }
        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         */
        private void mergePgListT1(ListViewObjectsV2.PgListT1 value) {
            value.getClass();
            if (listTemplateCase_ == 1
                    && listTemplate_ != ListViewObjectsV2.PgListT1.getDefaultInstance()) {
                listTemplate_ = ListViewObjectsV2.PgListT1.newBuilder((ListViewObjectsV2.PgListT1) listTemplate_)
                        .mergeFrom(value).buildPartial();
            } else {
                listTemplate_ = value;
            }
            listTemplateCase_ = 1;
        }
        /**
         * <code>.PgListT1 pg_list_t1 = 1;</code>
         */
        private void clearPgListT1() {
            if (listTemplateCase_ == 1) {
                listTemplateCase_ = 0;
                listTemplate_ = null;
            }
        }

        public static ListViewObjectsV2.ListView parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.ListView parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.ListView parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.ListView parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.ListView parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.ListView parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ListViewObjectsV2.ListView prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * Available view templates for the list view.
         * </pre>
         *
         * Protobuf type {@code ListView}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListViewObjectsV2.ListView, Builder> implements
                // @@protoc_insertion_point(builder_implements:ListView)
                ListViewOrBuilder {
            // Construct using ListViewObjectsV2.ListView.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public ListTemplateCase
            getListTemplateCase() {
                return instance.getListTemplateCase();
            }

            public Builder clearListTemplate() {
                copyOnWrite();
                instance.clearListTemplate();
                return this;
            }


            /**
             * <code>.PgListT1 pg_list_t1 = 1;</code>
             * @return Whether the pgListT1 field is set.
             */
            @Override
            public boolean hasPgListT1() {
                return instance.hasPgListT1();
            }
            /**
             * <code>.PgListT1 pg_list_t1 = 1;</code>
             * @return The pgListT1.
             */
            @Override
            public ListViewObjectsV2.PgListT1 getPgListT1() {
                return instance.getPgListT1();
            }
            /**
             * <code>.PgListT1 pg_list_t1 = 1;</code>
             */
            public Builder setPgListT1(ListViewObjectsV2.PgListT1 value) {
                copyOnWrite();
                instance.setPgListT1(value);
                return this;
            }
            /**
             * <code>.PgListT1 pg_list_t1 = 1;</code>
             */
            public Builder setPgListT1(
                    ListViewObjectsV2.PgListT1.Builder builderForValue) {
                copyOnWrite();
                instance.setPgListT1(builderForValue.build());
                return this;
            }
            /**
             * <code>.PgListT1 pg_list_t1 = 1;</code>
             */
            public Builder mergePgListT1(ListViewObjectsV2.PgListT1 value) {
                copyOnWrite();
                instance.mergePgListT1(value);
                return this;
            }
            /**
             * <code>.PgListT1 pg_list_t1 = 1;</code>
             */
            public Builder clearPgListT1() {
                copyOnWrite();
                instance.clearPgListT1();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ListView)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListViewObjectsV2.ListView();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "listTemplate_",
                            "listTemplateCase_",
                            ListViewObjectsV2.PgListT1.class,
                    };
                    String info =
                            "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ListViewObjectsV2.ListView> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListViewObjectsV2.ListView.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListViewObjectsV2.ListView>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:ListView)
        private static final ListViewObjectsV2.ListView DEFAULT_INSTANCE;
        static {
            ListView defaultInstance = new ListView();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ListViewObjectsV2.ListView.class, defaultInstance);
        }

        public static ListViewObjectsV2.ListView getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ListView> PARSER;

        public static com.google.protobuf.Parser<ListView> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PgListT1ItemOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string main_line_text = 1;</code>
         * @return The mainLineText.
         */
        String getMainLineText();
        /**
         * <code>string main_line_text = 1;</code>
         * @return The bytes for mainLineText.
         */
        ByteString
        getMainLineTextBytes();

        /**
         * <code>string underline_text = 2;</code>
         * @return The underlineText.
         */
        String getUnderlineText();
        /**
         * <code>string underline_text = 2;</code>
         * @return The bytes for underlineText.
         */
        ByteString
        getUnderlineTextBytes();

        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         * @return Whether the trailingIcon field is set.
         */
        boolean hasTrailingIcon();
        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         * @return The trailingIcon.
         */
        ScreenResourcesObjectsV1.ListItemTrailingIcon getTrailingIcon();

        /**
         * <code>string trailing_text = 4;</code>
         * @return The trailingText.
         */
        String getTrailingText();
        /**
         * <code>string trailing_text = 4;</code>
         * @return The bytes for trailingText.
         */
        ByteString
        getTrailingTextBytes();
    }
    /**
     * Protobuf type {@code PgListT1Item}
     */
    public static final class PgListT1Item extends
            GeneratedMessageLite<
                    PgListT1Item, PgListT1Item.Builder> implements
            // @@protoc_insertion_point(message_implements:PgListT1Item)
            PgListT1ItemOrBuilder {
        private PgListT1Item() {
            mainLineText_ = "";
            underlineText_ = "";
            trailingText_ = "";
        }
        public static final int MAIN_LINE_TEXT_FIELD_NUMBER = 1;
        private String mainLineText_;
        /**
         * <code>string main_line_text = 1;</code>
         * @return The mainLineText.
         */
        @Override
        public String getMainLineText() {
            return mainLineText_;
        }
        /**
         * <code>string main_line_text = 1;</code>
         * @return The bytes for mainLineText.
         */
        @Override
        public ByteString
        getMainLineTextBytes() {
            return ByteString.copyFromUtf8(mainLineText_);
        }
        /**
         * <code>string main_line_text = 1;</code>
         * @param value The mainLineText to set.
         */
        private void setMainLineText(
                String value) {
            value.getClass();
            mainLineText_ = value;
        }
        /**
         * <code>string main_line_text = 1;</code>
         */
        private void clearMainLineText() {
            mainLineText_ = getDefaultInstance().getMainLineText();
        }
        /**
         * <code>string main_line_text = 1;</code>
         * @param value The bytes for mainLineText to set.
         */
        private void setMainLineTextBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            mainLineText_ = value.toStringUtf8();
        }

        public static final int UNDERLINE_TEXT_FIELD_NUMBER = 2;
        private String underlineText_;
        /**
         * <code>string underline_text = 2;</code>
         * @return The underlineText.
         */
        @Override
        public String getUnderlineText() {
            return underlineText_;
        }
        /**
         * <code>string underline_text = 2;</code>
         * @return The bytes for underlineText.
         */
        @Override
        public ByteString
        getUnderlineTextBytes() {
            return ByteString.copyFromUtf8(underlineText_);
        }
        /**
         * <code>string underline_text = 2;</code>
         * @param value The underlineText to set.
         */
        private void setUnderlineText(
                String value) {
            value.getClass();
            underlineText_ = value;
        }
        /**
         * <code>string underline_text = 2;</code>
         */
        private void clearUnderlineText() {
            underlineText_ = getDefaultInstance().getUnderlineText();
        }
        /**
         * <code>string underline_text = 2;</code>
         * @param value The bytes for underlineText to set.
         */
        private void setUnderlineTextBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            underlineText_ = value.toStringUtf8();
        }

        public static final int TRAILING_ICON_FIELD_NUMBER = 3;
        private ScreenResourcesObjectsV1.ListItemTrailingIcon trailingIcon_;
        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         * @return Whether the trailingIcon field is set.
         */
        @Override
        public boolean hasTrailingIcon() {
            return trailingIcon_ != null;
        }
        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         * @return The trailingIcon.
         */
        @Override
        public ScreenResourcesObjectsV1.ListItemTrailingIcon getTrailingIcon() {
            return trailingIcon_ == null ? ScreenResourcesObjectsV1.ListItemTrailingIcon.getDefaultInstance() : trailingIcon_;
        }
        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         */
        private void setTrailingIcon(ScreenResourcesObjectsV1.ListItemTrailingIcon value) {
            value.getClass();
            trailingIcon_ = value;
        }
        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         */
        private void mergeTrailingIcon(ScreenResourcesObjectsV1.ListItemTrailingIcon value) {
            value.getClass();
            if (trailingIcon_ != null &&
                    trailingIcon_ != ScreenResourcesObjectsV1.ListItemTrailingIcon.getDefaultInstance()) {
                trailingIcon_ =
                        ScreenResourcesObjectsV1.ListItemTrailingIcon.newBuilder(trailingIcon_).mergeFrom(value).buildPartial();
            } else {
                trailingIcon_ = value;
            }
        }
        /**
         * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
         */
        private void clearTrailingIcon() {  trailingIcon_ = null;
        }

        public static final int TRAILING_TEXT_FIELD_NUMBER = 4;
        private String trailingText_;
        /**
         * <code>string trailing_text = 4;</code>
         * @return The trailingText.
         */
        @Override
        public String getTrailingText() {
            return trailingText_;
        }
        /**
         * <code>string trailing_text = 4;</code>
         * @return The bytes for trailingText.
         */
        @Override
        public ByteString
        getTrailingTextBytes() {
            return ByteString.copyFromUtf8(trailingText_);
        }
        /**
         * <code>string trailing_text = 4;</code>
         * @param value The trailingText to set.
         */
        private void setTrailingText(
                String value) {
            value.getClass();
            trailingText_ = value;
        }
        /**
         * <code>string trailing_text = 4;</code>
         */
        private void clearTrailingText() {
            trailingText_ = getDefaultInstance().getTrailingText();
        }
        /**
         * <code>string trailing_text = 4;</code>
         * @param value The bytes for trailingText to set.
         */
        private void setTrailingTextBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            trailingText_ = value.toStringUtf8();
        }

        public static ListViewObjectsV2.PgListT1Item parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1Item parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.PgListT1Item parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.PgListT1Item parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ListViewObjectsV2.PgListT1Item prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code PgListT1Item}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListViewObjectsV2.PgListT1Item, Builder> implements
                // @@protoc_insertion_point(builder_implements:PgListT1Item)
                PgListT1ItemOrBuilder {
            // Construct using ListViewObjectsV2.PgListT1Item.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string main_line_text = 1;</code>
             * @return The mainLineText.
             */
            @Override
            public String getMainLineText() {
                return instance.getMainLineText();
            }
            /**
             * <code>string main_line_text = 1;</code>
             * @return The bytes for mainLineText.
             */
            @Override
            public ByteString
            getMainLineTextBytes() {
                return instance.getMainLineTextBytes();
            }
            /**
             * <code>string main_line_text = 1;</code>
             * @param value The mainLineText to set.
             * @return This builder for chaining.
             */
            public Builder setMainLineText(
                    String value) {
                copyOnWrite();
                instance.setMainLineText(value);
                return this;
            }
            /**
             * <code>string main_line_text = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMainLineText() {
                copyOnWrite();
                instance.clearMainLineText();
                return this;
            }
            /**
             * <code>string main_line_text = 1;</code>
             * @param value The bytes for mainLineText to set.
             * @return This builder for chaining.
             */
            public Builder setMainLineTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMainLineTextBytes(value);
                return this;
            }

            /**
             * <code>string underline_text = 2;</code>
             * @return The underlineText.
             */
            @Override
            public String getUnderlineText() {
                return instance.getUnderlineText();
            }
            /**
             * <code>string underline_text = 2;</code>
             * @return The bytes for underlineText.
             */
            @Override
            public ByteString
            getUnderlineTextBytes() {
                return instance.getUnderlineTextBytes();
            }
            /**
             * <code>string underline_text = 2;</code>
             * @param value The underlineText to set.
             * @return This builder for chaining.
             */
            public Builder setUnderlineText(
                    String value) {
                copyOnWrite();
                instance.setUnderlineText(value);
                return this;
            }
            /**
             * <code>string underline_text = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnderlineText() {
                copyOnWrite();
                instance.clearUnderlineText();
                return this;
            }
            /**
             * <code>string underline_text = 2;</code>
             * @param value The bytes for underlineText to set.
             * @return This builder for chaining.
             */
            public Builder setUnderlineTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUnderlineTextBytes(value);
                return this;
            }

            /**
             * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
             * @return Whether the trailingIcon field is set.
             */
            @Override
            public boolean hasTrailingIcon() {
                return instance.hasTrailingIcon();
            }
            /**
             * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
             * @return The trailingIcon.
             */
            @Override
            public ScreenResourcesObjectsV1.ListItemTrailingIcon getTrailingIcon() {
                return instance.getTrailingIcon();
            }
            /**
             * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
             */
            public Builder setTrailingIcon(ScreenResourcesObjectsV1.ListItemTrailingIcon value) {
                copyOnWrite();
                instance.setTrailingIcon(value);
                return this;
            }
            /**
             * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
             */
            public Builder setTrailingIcon(
                    ScreenResourcesObjectsV1.ListItemTrailingIcon.Builder builderForValue) {
                copyOnWrite();
                instance.setTrailingIcon(builderForValue.build());
                return this;
            }
            /**
             * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
             */
            public Builder mergeTrailingIcon(ScreenResourcesObjectsV1.ListItemTrailingIcon value) {
                copyOnWrite();
                instance.mergeTrailingIcon(value);
                return this;
            }
            /**
             * <code>.ListItemTrailingIcon trailing_icon = 3;</code>
             */
            public Builder clearTrailingIcon() {  copyOnWrite();
                instance.clearTrailingIcon();
                return this;
            }

            /**
             * <code>string trailing_text = 4;</code>
             * @return The trailingText.
             */
            @Override
            public String getTrailingText() {
                return instance.getTrailingText();
            }
            /**
             * <code>string trailing_text = 4;</code>
             * @return The bytes for trailingText.
             */
            @Override
            public ByteString
            getTrailingTextBytes() {
                return instance.getTrailingTextBytes();
            }
            /**
             * <code>string trailing_text = 4;</code>
             * @param value The trailingText to set.
             * @return This builder for chaining.
             */
            public Builder setTrailingText(
                    String value) {
                copyOnWrite();
                instance.setTrailingText(value);
                return this;
            }
            /**
             * <code>string trailing_text = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearTrailingText() {
                copyOnWrite();
                instance.clearTrailingText();
                return this;
            }
            /**
             * <code>string trailing_text = 4;</code>
             * @param value The bytes for trailingText to set.
             * @return This builder for chaining.
             */
            public Builder setTrailingTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTrailingTextBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:PgListT1Item)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListViewObjectsV2.PgListT1Item();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "mainLineText_",
                            "underlineText_",
                            "trailingIcon_",
                            "trailingText_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0003\t\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ListViewObjectsV2.PgListT1Item> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListViewObjectsV2.PgListT1Item.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListViewObjectsV2.PgListT1Item>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:PgListT1Item)
        private static final ListViewObjectsV2.PgListT1Item DEFAULT_INSTANCE;
        static {
            PgListT1Item defaultInstance = new PgListT1Item();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ListViewObjectsV2.PgListT1Item.class, defaultInstance);
        }

        public static ListViewObjectsV2.PgListT1Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PgListT1Item> PARSER;

        public static com.google.protobuf.Parser<PgListT1Item> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PgListT1OrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string header_text = 1;</code>
         * @return The headerText.
         */
        String getHeaderText();
        /**
         * <code>string header_text = 1;</code>
         * @return The bytes for headerText.
         */
        ByteString
        getHeaderTextBytes();

        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        java.util.List<ListViewObjectsV2.PgListT1.Item>
        getItemsList();
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        ListViewObjectsV2.PgListT1.Item getItems(int index);
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        int getItemsCount();
    }
    /**
     * Protobuf type {@code PgListT1}
     */
    public static final class PgListT1 extends
            GeneratedMessageLite<
                    PgListT1, PgListT1.Builder> implements
            // @@protoc_insertion_point(message_implements:PgListT1)
            PgListT1OrBuilder {
        private PgListT1() {
            headerText_ = "";
            items_ = emptyProtobufList();
        }

        public interface ItemOrBuilder extends
                // @@protoc_insertion_point(interface_extends:PgListT1.Item)
                MessageLiteOrBuilder {

            /**
             * <code>string reference_id = 1;</code>
             * @return The referenceId.
             */
            String getReferenceId();
            /**
             * <code>string reference_id = 1;</code>
             * @return The bytes for referenceId.
             */
            ByteString
            getReferenceIdBytes();

            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             * @return Whether the onSingleClick field is set.
             */
            boolean hasOnSingleClick();
            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             * @return The onSingleClick.
             */
            ScreenActionObjectsV1.PgScreenAction getOnSingleClick();

            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             * @return Whether the pgListT1Item field is set.
             */
            boolean hasPgListT1Item();
            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             * @return The pgListT1Item.
             */
            ListViewObjectsV2.PgListT1Item getPgListT1Item();

            public ListViewObjectsV2.PgListT1.Item.ItemTemplateCase getItemTemplateCase();
        }
        /**
         * <pre>
         * List item structure for PgListT1
         * One list can contain items
         * </pre>
         *
         * Protobuf type {@code PgListT1.Item}
         */
        public static final class Item extends
                GeneratedMessageLite<
                        Item, Item.Builder> implements
                // @@protoc_insertion_point(message_implements:PgListT1.Item)
                ItemOrBuilder {
            private Item() {
                referenceId_ = "";
            }
            private int itemTemplateCase_ = 0;
            private Object itemTemplate_;
            public enum ItemTemplateCase {
                PG_LIST_T1_ITEM(3),
                ITEMTEMPLATE_NOT_SET(0);
                private final int value;
                ItemTemplateCase(int value) {
                    this.value = value;
                }
                /**
                 * @param value The number of the enum to look for.
                 * @return The enum associated with the given number.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static ItemTemplateCase valueOf(int value) {
                    return forNumber(value);
                }

                public static ItemTemplateCase forNumber(int value) {
                    switch (value) {
                        case 3: return PG_LIST_T1_ITEM;
                        case 0: return ITEMTEMPLATE_NOT_SET;
                        default: return null;
                    }
                }
                public int getNumber() {
                    return this.value;
                }
            };

            @Override
            public ItemTemplateCase
            getItemTemplateCase() {
                return ItemTemplateCase.forNumber(
                        itemTemplateCase_);
            }

            private void clearItemTemplate() {
                itemTemplateCase_ = 0;
                itemTemplate_ = null;
            }

            public static final int REFERENCE_ID_FIELD_NUMBER = 1;
            private String referenceId_;
            /**
             * <code>string reference_id = 1;</code>
             * @return The referenceId.
             */
            @Override
            public String getReferenceId() {
                return referenceId_;
            }
            /**
             * <code>string reference_id = 1;</code>
             * @return The bytes for referenceId.
             */
            @Override
            public ByteString
            getReferenceIdBytes() {
                return ByteString.copyFromUtf8(referenceId_);
            }
            /**
             * <code>string reference_id = 1;</code>
             * @param value The referenceId to set.
             */
            private void setReferenceId(
                    String value) {
                value.getClass();
                referenceId_ = value;
            }
            /**
             * <code>string reference_id = 1;</code>
             */
            private void clearReferenceId() {
                referenceId_ = getDefaultInstance().getReferenceId();
            }
            /**
             * <code>string reference_id = 1;</code>
             * @param value The bytes for referenceId to set.
             */
            private void setReferenceIdBytes(
                    ByteString value) {
                checkByteStringIsUtf8(value);
                referenceId_ = value.toStringUtf8();
            }

            public static final int ON_SINGLE_CLICK_FIELD_NUMBER = 2;
            private ScreenActionObjectsV1.PgScreenAction onSingleClick_;
            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             * @return Whether the onSingleClick field is set.
             */
            @Override
            public boolean hasOnSingleClick() {
                return onSingleClick_ != null;
            }
            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             * @return The onSingleClick.
             */
            @Override
            public ScreenActionObjectsV1.PgScreenAction getOnSingleClick() {
                return onSingleClick_ == null ? ScreenActionObjectsV1.PgScreenAction.getDefaultInstance() : onSingleClick_;
            }
            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             */
            private void setOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
                value.getClass();
                onSingleClick_ = value;
            }
            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             */
            private void mergeOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
                value.getClass();
                if (onSingleClick_ != null &&
                        onSingleClick_ != ScreenActionObjectsV1.PgScreenAction.getDefaultInstance()) {
                    onSingleClick_ =
                            ScreenActionObjectsV1.PgScreenAction.newBuilder(onSingleClick_).mergeFrom(value).buildPartial();
                } else {
                    onSingleClick_ = value;
                }
            }
            /**
             * <code>.PgScreenAction on_single_click = 2;</code>
             */
            private void clearOnSingleClick() {  onSingleClick_ = null;
            }

            public static final int PG_LIST_T1_ITEM_FIELD_NUMBER = 3;
            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             * @return Whether the pgListT1Item field is set.
             */
            @Override
            public boolean hasPgListT1Item() {
                return itemTemplateCase_ == 3;
            }
            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             * @return The pgListT1Item.
             */
            @Override
            public ListViewObjectsV2.PgListT1Item getPgListT1Item() {
                if (itemTemplateCase_ == 3) {
                    return (ListViewObjectsV2.PgListT1Item) itemTemplate_;
                }
                return ListViewObjectsV2.PgListT1Item.getDefaultInstance();
            }
            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             */
            private void setPgListT1Item(ListViewObjectsV2.PgListT1Item value) {
                value.getClass();
                itemTemplate_ = value;
                itemTemplateCase_ = 3;
            }
            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             */
            private void mergePgListT1Item(ListViewObjectsV2.PgListT1Item value) {
                value.getClass();
                if (itemTemplateCase_ == 3 &&
                        itemTemplate_ != ListViewObjectsV2.PgListT1Item.getDefaultInstance()) {
                    itemTemplate_ = ListViewObjectsV2.PgListT1Item.newBuilder((ListViewObjectsV2.PgListT1Item) itemTemplate_)
                            .mergeFrom(value).buildPartial();
                } else {
                    itemTemplate_ = value;
                }
                itemTemplateCase_ = 3;
            }
            /**
             * <code>.PgListT1Item pg_list_t1_item = 3;</code>
             */
            private void clearPgListT1Item() {
                if (itemTemplateCase_ == 3) {
                    itemTemplateCase_ = 0;
                    itemTemplate_ = null;
                }
            }

            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ListViewObjectsV2.PgListT1.Item parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ListViewObjectsV2.PgListT1.Item parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static ListViewObjectsV2.PgListT1.Item parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ListViewObjectsV2.PgListT1.Item prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            /**
             * <pre>
             * List item structure for PgListT1
             * One list can contain items
             * </pre>
             *
             * Protobuf type {@code PgListT1.Item}
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ListViewObjectsV2.PgListT1.Item, Builder> implements
                    // @@protoc_insertion_point(builder_implements:PgListT1.Item)
                    ItemOrBuilder {
                // Construct using ListViewObjectsV2.PgListT1.Item.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public ItemTemplateCase
                getItemTemplateCase() {
                    return instance.getItemTemplateCase();
                }

                public Builder clearItemTemplate() {
                    copyOnWrite();
                    instance.clearItemTemplate();
                    return this;
                }


                /**
                 * <code>string reference_id = 1;</code>
                 * @return The referenceId.
                 */
                @Override
                public String getReferenceId() {
                    return instance.getReferenceId();
                }
                /**
                 * <code>string reference_id = 1;</code>
                 * @return The bytes for referenceId.
                 */
                @Override
                public ByteString
                getReferenceIdBytes() {
                    return instance.getReferenceIdBytes();
                }
                /**
                 * <code>string reference_id = 1;</code>
                 * @param value The referenceId to set.
                 * @return This builder for chaining.
                 */
                public Builder setReferenceId(
                        String value) {
                    copyOnWrite();
                    instance.setReferenceId(value);
                    return this;
                }
                /**
                 * <code>string reference_id = 1;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearReferenceId() {
                    copyOnWrite();
                    instance.clearReferenceId();
                    return this;
                }
                /**
                 * <code>string reference_id = 1;</code>
                 * @param value The bytes for referenceId to set.
                 * @return This builder for chaining.
                 */
                public Builder setReferenceIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setReferenceIdBytes(value);
                    return this;
                }

                /**
                 * <code>.PgScreenAction on_single_click = 2;</code>
                 * @return Whether the onSingleClick field is set.
                 */
                @Override
                public boolean hasOnSingleClick() {
                    return instance.hasOnSingleClick();
                }
                /**
                 * <code>.PgScreenAction on_single_click = 2;</code>
                 * @return The onSingleClick.
                 */
                @Override
                public ScreenActionObjectsV1.PgScreenAction getOnSingleClick() {
                    return instance.getOnSingleClick();
                }
                /**
                 * <code>.PgScreenAction on_single_click = 2;</code>
                 */
                public Builder setOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
                    copyOnWrite();
                    instance.setOnSingleClick(value);
                    return this;
                }
                /**
                 * <code>.PgScreenAction on_single_click = 2;</code>
                 */
                public Builder setOnSingleClick(
                        ScreenActionObjectsV1.PgScreenAction.Builder builderForValue) {
                    copyOnWrite();
                    instance.setOnSingleClick(builderForValue.build());
                    return this;
                }
                /**
                 * <code>.PgScreenAction on_single_click = 2;</code>
                 */
                public Builder mergeOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
                    copyOnWrite();
                    instance.mergeOnSingleClick(value);
                    return this;
                }
                /**
                 * <code>.PgScreenAction on_single_click = 2;</code>
                 */
                public Builder clearOnSingleClick() {  copyOnWrite();
                    instance.clearOnSingleClick();
                    return this;
                }

                /**
                 * <code>.PgListT1Item pg_list_t1_item = 3;</code>
                 * @return Whether the pgListT1Item field is set.
                 */
                @Override
                public boolean hasPgListT1Item() {
                    return instance.hasPgListT1Item();
                }
                /**
                 * <code>.PgListT1Item pg_list_t1_item = 3;</code>
                 * @return The pgListT1Item.
                 */
                @Override
                public ListViewObjectsV2.PgListT1Item getPgListT1Item() {
                    return instance.getPgListT1Item();
                }
                /**
                 * <code>.PgListT1Item pg_list_t1_item = 3;</code>
                 */
                public Builder setPgListT1Item(ListViewObjectsV2.PgListT1Item value) {
                    copyOnWrite();
                    instance.setPgListT1Item(value);
                    return this;
                }
                /**
                 * <code>.PgListT1Item pg_list_t1_item = 3;</code>
                 */
                public Builder setPgListT1Item(
                        ListViewObjectsV2.PgListT1Item.Builder builderForValue) {
                    copyOnWrite();
                    instance.setPgListT1Item(builderForValue.build());
                    return this;
                }
                /**
                 * <code>.PgListT1Item pg_list_t1_item = 3;</code>
                 */
                public Builder mergePgListT1Item(ListViewObjectsV2.PgListT1Item value) {
                    copyOnWrite();
                    instance.mergePgListT1Item(value);
                    return this;
                }
                /**
                 * <code>.PgListT1Item pg_list_t1_item = 3;</code>
                 */
                public Builder clearPgListT1Item() {
                    copyOnWrite();
                    instance.clearPgListT1Item();
                    return this;
                }

                // @@protoc_insertion_point(builder_scope:PgListT1.Item)
            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ListViewObjectsV2.PgListT1.Item();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "itemTemplate_",
                                "itemTemplateCase_",
                                "referenceId_",
                                "onSingleClick_",
                                ListViewObjectsV2.PgListT1Item.class,
                        };
                        String info =
                                "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                                        "\t\u0003<\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<ListViewObjectsV2.PgListT1.Item> parser = PARSER;
                        if (parser == null) {
                            synchronized (ListViewObjectsV2.PgListT1.Item.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<ListViewObjectsV2.PgListT1.Item>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            // @@protoc_insertion_point(class_scope:PgListT1.Item)
            private static final ListViewObjectsV2.PgListT1.Item DEFAULT_INSTANCE;
            static {
                Item defaultInstance = new Item();
                // New instances are implicitly immutable so no need to make
                // immutable.
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        ListViewObjectsV2.PgListT1.Item.class, defaultInstance);
            }

            public static ListViewObjectsV2.PgListT1.Item getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<Item> PARSER;

            public static com.google.protobuf.Parser<Item> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final int HEADER_TEXT_FIELD_NUMBER = 1;
        private String headerText_;
        /**
         * <code>string header_text = 1;</code>
         * @return The headerText.
         */
        @Override
        public String getHeaderText() {
            return headerText_;
        }
        /**
         * <code>string header_text = 1;</code>
         * @return The bytes for headerText.
         */
        @Override
        public ByteString
        getHeaderTextBytes() {
            return ByteString.copyFromUtf8(headerText_);
        }
        /**
         * <code>string header_text = 1;</code>
         * @param value The headerText to set.
         */
        private void setHeaderText(
                String value) {
            value.getClass();
            headerText_ = value;
        }
        /**
         * <code>string header_text = 1;</code>
         */
        private void clearHeaderText() {
            headerText_ = getDefaultInstance().getHeaderText();
        }
        /**
         * <code>string header_text = 1;</code>
         * @param value The bytes for headerText to set.
         */
        private void setHeaderTextBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            headerText_ = value.toStringUtf8();
        }

        public static final int ITEMS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<ListViewObjectsV2.PgListT1.Item> items_;
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        @Override
        public java.util.List<ListViewObjectsV2.PgListT1.Item> getItemsList() {
            return items_;
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        public java.util.List<? extends ListViewObjectsV2.PgListT1.ItemOrBuilder>
        getItemsOrBuilderList() {
            return items_;
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        @Override
        public int getItemsCount() {
            return items_.size();
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        @Override
        public ListViewObjectsV2.PgListT1.Item getItems(int index) {
            return items_.get(index);
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        public ListViewObjectsV2.PgListT1.ItemOrBuilder getItemsOrBuilder(
                int index) {
            return items_.get(index);
        }
        private void ensureItemsIsMutable() {
            Internal.ProtobufList<ListViewObjectsV2.PgListT1.Item> tmp = items_;
            if (!tmp.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        private void setItems(
                int index, ListViewObjectsV2.PgListT1.Item value) {
            value.getClass();
            ensureItemsIsMutable();
            items_.set(index, value);
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        private void addItems(ListViewObjectsV2.PgListT1.Item value) {
            value.getClass();
            ensureItemsIsMutable();
            items_.add(value);
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        private void addItems(
                int index, ListViewObjectsV2.PgListT1.Item value) {
            value.getClass();
            ensureItemsIsMutable();
            items_.add(index, value);
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        private void addAllItems(
                Iterable<? extends ListViewObjectsV2.PgListT1.Item> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        private void clearItems() {
            items_ = emptyProtobufList();
        }
        /**
         * <code>repeated .PgListT1.Item items = 2;</code>
         */
        private void removeItems(int index) {
            ensureItemsIsMutable();
            items_.remove(index);
        }

        public static ListViewObjectsV2.PgListT1 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1 parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.PgListT1 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.PgListT1 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ListViewObjectsV2.PgListT1 prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code PgListT1}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListViewObjectsV2.PgListT1, Builder> implements
                // @@protoc_insertion_point(builder_implements:PgListT1)
                PgListT1OrBuilder {
            // Construct using ListViewObjectsV2.PgListT1.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string header_text = 1;</code>
             * @return The headerText.
             */
            @Override
            public String getHeaderText() {
                return instance.getHeaderText();
            }
            /**
             * <code>string header_text = 1;</code>
             * @return The bytes for headerText.
             */
            @Override
            public ByteString
            getHeaderTextBytes() {
                return instance.getHeaderTextBytes();
            }
            /**
             * <code>string header_text = 1;</code>
             * @param value The headerText to set.
             * @return This builder for chaining.
             */
            public Builder setHeaderText(
                    String value) {
                copyOnWrite();
                instance.setHeaderText(value);
                return this;
            }
            /**
             * <code>string header_text = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeaderText() {
                copyOnWrite();
                instance.clearHeaderText();
                return this;
            }
            /**
             * <code>string header_text = 1;</code>
             * @param value The bytes for headerText to set.
             * @return This builder for chaining.
             */
            public Builder setHeaderTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHeaderTextBytes(value);
                return this;
            }

            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            @Override
            public java.util.List<ListViewObjectsV2.PgListT1.Item> getItemsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getItemsList());
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            @Override
            public int getItemsCount() {
                return instance.getItemsCount();
            }/**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            @Override
            public ListViewObjectsV2.PgListT1.Item getItems(int index) {
                return instance.getItems(index);
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder setItems(
                    int index, ListViewObjectsV2.PgListT1.Item value) {
                copyOnWrite();
                instance.setItems(index, value);
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder setItems(
                    int index, ListViewObjectsV2.PgListT1.Item.Builder builderForValue) {
                copyOnWrite();
                instance.setItems(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder addItems(ListViewObjectsV2.PgListT1.Item value) {
                copyOnWrite();
                instance.addItems(value);
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder addItems(
                    int index, ListViewObjectsV2.PgListT1.Item value) {
                copyOnWrite();
                instance.addItems(index, value);
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder addItems(
                    ListViewObjectsV2.PgListT1.Item.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder addItems(
                    int index, ListViewObjectsV2.PgListT1.Item.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder addAllItems(
                    Iterable<? extends ListViewObjectsV2.PgListT1.Item> values) {
                copyOnWrite();
                instance.addAllItems(values);
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder clearItems() {
                copyOnWrite();
                instance.clearItems();
                return this;
            }
            /**
             * <code>repeated .PgListT1.Item items = 2;</code>
             */
            public Builder removeItems(int index) {
                copyOnWrite();
                instance.removeItems(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:PgListT1)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListViewObjectsV2.PgListT1();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "headerText_",
                            "items_",
                            ListViewObjectsV2.PgListT1.Item.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002" +
                                    "\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ListViewObjectsV2.PgListT1> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListViewObjectsV2.PgListT1.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListViewObjectsV2.PgListT1>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:PgListT1)
        private static final ListViewObjectsV2.PgListT1 DEFAULT_INSTANCE;
        static {
            PgListT1 defaultInstance = new PgListT1();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ListViewObjectsV2.PgListT1.class, defaultInstance);
        }

        public static ListViewObjectsV2.PgListT1 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PgListT1> PARSER;

        public static com.google.protobuf.Parser<PgListT1> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ListViewContextOrBuilder extends
            MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code ListViewContext}
     */
    public static final class ListViewContext extends
            GeneratedMessageLite<
                    ListViewContext, ListViewContext.Builder> implements
            // @@protoc_insertion_point(message_implements:ListViewContext)
            ListViewContextOrBuilder {
        private ListViewContext() {
        }

        public static ListViewObjectsV2.ListViewContext parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.ListViewContext parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.ListViewContext parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ListViewObjectsV2.ListViewContext parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ListViewObjectsV2.ListViewContext prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ListViewContext}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListViewObjectsV2.ListViewContext, Builder> implements
                // @@protoc_insertion_point(builder_implements:ListViewContext)
                ListViewContextOrBuilder {
            // Construct using ListViewObjectsV2.ListViewContext.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            // @@protoc_insertion_point(builder_scope:ListViewContext)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListViewObjectsV2.ListViewContext();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ListViewObjectsV2.ListViewContext> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListViewObjectsV2.ListViewContext.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListViewObjectsV2.ListViewContext>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:ListViewContext)
        private static final ListViewObjectsV2.ListViewContext DEFAULT_INSTANCE;
        static {
            ListViewContext defaultInstance = new ListViewContext();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ListViewObjectsV2.ListViewContext.class, defaultInstance);
        }

        public static ListViewObjectsV2.ListViewContext getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ListViewContext> PARSER;

        public static com.google.protobuf.Parser<ListViewContext> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    // @@protoc_insertion_point(outer_class_scope)
}
