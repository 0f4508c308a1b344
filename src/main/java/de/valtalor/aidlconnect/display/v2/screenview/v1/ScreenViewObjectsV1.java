package de.valtalor.aidlconnect.display.v2.screenview.v1;

import com.google.protobuf.InvalidProtocolBufferException;

import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.ListViewObjectsV2;
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.NotificationViewObjectsV2;
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.WorkflowViewObjectsV2;

public final class ScreenViewObjectsV1 {
    private ScreenViewObjectsV1() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf type {@code PgScreenView}
     */
    public static final class PgScreenView extends
            com.google.protobuf.GeneratedMessageLite<
                    PgScreenView, PgScreenView.Builder> implements
            // @@protoc_insertion_point(message_implements:PgScreenView)
            PgScreenViewOrBuilder {
        private PgScreenView() {
            screenViewVariant_ = null;
        }
        private int screenViewVariantCase_ = 0;
        private java.lang.Object screenViewVariant_;
        public enum ScreenViewVariantCase {
            TEMPLATE_V2(1),
            SCREENVIEWVARIANT_NOT_SET(0);
            private final int value;
            private ScreenViewVariantCase(int value) {
                this.value = value;
            }
            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static ScreenViewVariantCase valueOf(int value) {
                return forNumber(value);
            }

            public static ScreenViewVariantCase forNumber(int value) {
                switch (value) {
                    case 1: return TEMPLATE_V2;
                    case 0: return SCREENVIEWVARIANT_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        }

        @java.lang.Override
        public ScreenViewVariantCase
        getScreenViewVariantCase() {
            return ScreenViewVariantCase.forNumber(
                    screenViewVariantCase_);
        }

        private void clearScreenViewVariant() {
            screenViewVariantCase_ = 0;
            screenViewVariant_ = null;
        }

        public static final int TEMPLATE_V2_FIELD_NUMBER = 1;
        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         * @return Whether the templateV2 field is set.
         */
        @java.lang.Override
        public boolean hasTemplateV2() {
            return screenViewVariantCase_ == 1;
        }
        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         * @return The templateV2.
         */
        @java.lang.Override
        public TemplateV2 getTemplateV2() {
            if (screenViewVariantCase_ == 1) {
                return (TemplateV2) screenViewVariant_;
            }
            return TemplateV2.getDefaultInstance();
        }
        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         */
        private void setTemplateV2(TemplateV2 value) {
            value.getClass();
            screenViewVariant_ = value;
            screenViewVariantCase_ = 1;
        }
        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         */
        private void mergeTemplateV2(TemplateV2 value) {
            value.getClass();
            if (screenViewVariantCase_ == 1
                    && screenViewVariant_ != TemplateV2.getDefaultInstance()) {
                screenViewVariant_ = TemplateV2.newBuilder((TemplateV2) screenViewVariant_)
                        .mergeFrom(value).buildPartial();
            } else {
                screenViewVariant_ = value;
            }
            screenViewVariantCase_ = 1;
        }
        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         */
        private void clearTemplateV2() {
            if (screenViewVariantCase_ == 1) {
                screenViewVariantCase_ = 0;
                screenViewVariant_ = null;
            }
        }

        public static PgScreenView parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PgScreenView parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PgScreenView parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PgScreenView parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PgScreenView parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PgScreenView parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PgScreenView parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PgScreenView parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PgScreenView parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PgScreenView parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PgScreenView parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PgScreenView parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PgScreenView prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code PgScreenView}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PgScreenView, Builder> implements
                // @@protoc_insertion_point(builder_implements:PgScreenView)
                PgScreenViewOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public ScreenViewVariantCase
            getScreenViewVariantCase() {
                return instance.getScreenViewVariantCase();
            }

            public Builder clearScreenViewVariant() {
                copyOnWrite();
                instance.clearScreenViewVariant();
                return this;
            }


            /**
             * <code>.TemplateV2 template_v2 = 1;</code>
             * @return Whether the templateV2 field is set.
             */
            @java.lang.Override
            public boolean hasTemplateV2() {
                return instance.hasTemplateV2();
            }
            /**
             * <code>.TemplateV2 template_v2 = 1;</code>
             * @return The templateV2.
             */
            @java.lang.Override
            public TemplateV2 getTemplateV2() {
                return instance.getTemplateV2();
            }
            /**
             * <code>.TemplateV2 template_v2 = 1;</code>
             */
            public Builder setTemplateV2(TemplateV2 value) {
                copyOnWrite();
                instance.setTemplateV2(value);
                return this;
            }
            /**
             * <code>.TemplateV2 template_v2 = 1;</code>
             */
            public Builder setTemplateV2(
                    TemplateV2.Builder builderForValue) {
                copyOnWrite();
                instance.setTemplateV2(builderForValue.build());
                return this;
            }
            /**
             * <code>.TemplateV2 template_v2 = 1;</code>
             */
            public Builder mergeTemplateV2(TemplateV2 value) {
                copyOnWrite();
                instance.mergeTemplateV2(value);
                return this;
            }
            /**
             * <code>.TemplateV2 template_v2 = 1;</code>
             */
            public Builder clearTemplateV2() {
                copyOnWrite();
                instance.clearTemplateV2();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:PgScreenView)
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PgScreenView();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "screenViewVariant_",
                            "screenViewVariantCase_",
                            TemplateV2.class,
                    };
                    java.lang.String info =
                            "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PgScreenView> parser = PARSER;
                    if (parser == null) {
                        synchronized (PgScreenView.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PgScreenView>(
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

        // @@protoc_insertion_point(class_scope:PgScreenView)
        private static final PgScreenView DEFAULT_INSTANCE;
        static {
            PgScreenView defaultInstance = new PgScreenView();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PgScreenView.class, defaultInstance);
        }

        public static PgScreenView getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PgScreenView> PARSER;

        public static com.google.protobuf.Parser<PgScreenView> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PgScreenViewOrBuilder extends
            // @@protoc_insertion_point(interface_extends:PgScreenView)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         * @return Whether the templateV2 field is set.
         */
        boolean hasTemplateV2();
        /**
         * <code>.TemplateV2 template_v2 = 1;</code>
         * @return The templateV2.
         */
        TemplateV2 getTemplateV2();

        PgScreenView.ScreenViewVariantCase getScreenViewVariantCase();
    }
    /**
     * Protobuf type {@code TemplateV2}
     */
    public static final class TemplateV2 extends
            com.google.protobuf.GeneratedMessageLite<
                    TemplateV2, TemplateV2.Builder> implements
            // @@protoc_insertion_point(message_implements:TemplateV2)
            TemplateV2OrBuilder {
        private TemplateV2() {
            templateV2Group_ = null;
            referenceId_ = "";
        }
        private int templateV2GroupCase_ = 0;
        private java.lang.Object templateV2Group_;
        public enum TemplateV2GroupCase {
            WORKFLOW_VIEW(2),
            LIST_VIEW(3),
            NOTIFICATION_VIEW(4),
            TEMPLATEV2GROUP_NOT_SET(0);
            private final int value;
            private TemplateV2GroupCase(int value) {
                this.value = value;
            }
            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static TemplateV2GroupCase valueOf(int value) {
                return forNumber(value);
            }

            public static TemplateV2GroupCase forNumber(int value) {
                switch (value) {
                    case 2: return WORKFLOW_VIEW;
                    case 3: return LIST_VIEW;
                    case 4: return NOTIFICATION_VIEW;
                    case 0: return TEMPLATEV2GROUP_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        }

        @java.lang.Override
        public TemplateV2GroupCase
        getTemplateV2GroupCase() {
            return TemplateV2GroupCase.forNumber(
                    templateV2GroupCase_);
        }

        private void clearTemplateV2Group() {
            templateV2GroupCase_ = 0;
            templateV2Group_ = null;
        }

        public static final int REFERENCE_ID_FIELD_NUMBER = 1;
        private java.lang.String referenceId_;
        /**
         * <code>string reference_id = 1;</code>
         * @return The referenceId.
         */
        @java.lang.Override
        public java.lang.String getReferenceId() {
            return referenceId_;
        }
        /**
         * <code>string reference_id = 1;</code>
         * @return The bytes for referenceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getReferenceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(referenceId_);
        }
        /**
         * <code>string reference_id = 1;</code>
         * @param value The referenceId to set.
         */
        private void setReferenceId(
                java.lang.String value) {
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
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            referenceId_ = value.toStringUtf8();

        }

        public static final int WORKFLOW_VIEW_FIELD_NUMBER = 2;
        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         * @return Whether the workflowView field is set.
         */
        @java.lang.Override
        public boolean hasWorkflowView() {
            return templateV2GroupCase_ == 2;
        }
        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         * @return The workflowView.
         */
        @java.lang.Override
        public WorkflowViewObjectsV2.WorkflowView getWorkflowView() {
            if (templateV2GroupCase_ == 2) {
                return (WorkflowViewObjectsV2.WorkflowView) templateV2Group_;
            }
            return WorkflowViewObjectsV2.WorkflowView.getDefaultInstance();
        }
        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         */
        private void setWorkflowView(WorkflowViewObjectsV2.WorkflowView value) {
            value.getClass();
            templateV2Group_ = value;
            templateV2GroupCase_ = 2;
        }
        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         */
        private void mergeWorkflowView(WorkflowViewObjectsV2.WorkflowView value) {
            value.getClass();
            if (templateV2GroupCase_ == 2
                    && templateV2Group_ != WorkflowViewObjectsV2.WorkflowView.getDefaultInstance()) {
                templateV2Group_ = WorkflowViewObjectsV2.WorkflowView.newBuilder((WorkflowViewObjectsV2.WorkflowView) templateV2Group_)
                        .mergeFrom(value).buildPartial();
            } else {
                templateV2Group_ = value;
            }
            templateV2GroupCase_ = 2;
        }
        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         */
        private void clearWorkflowView() {
            if (templateV2GroupCase_ == 2) {
                templateV2GroupCase_ = 0;
                templateV2Group_ = null;
            }
        }

        public static final int LIST_VIEW_FIELD_NUMBER = 3;
        /**
         * <code>.ListView list_view = 3;</code>
         * @return Whether the listView field is set.
         */
        @java.lang.Override
        public boolean hasListView() {
            return templateV2GroupCase_ == 3;
        }
        /**
         * <code>.ListView list_view = 3;</code>
         * @return The listView.
         */
        @java.lang.Override
        public ListViewObjectsV2.ListView getListView() {
            if (templateV2GroupCase_ == 3) {
                return (ListViewObjectsV2.ListView) templateV2Group_;
            }
            return ListViewObjectsV2.ListView.getDefaultInstance();
        }
        /**
         * <code>.ListView list_view = 3;</code>
         */
        private void setListView(ListViewObjectsV2.ListView value) {
            value.getClass();
            templateV2Group_ = value;
            templateV2GroupCase_ = 3;
        }
        /**
         * <code>.ListView list_view = 3;</code>
         */
        private void mergeListView(ListViewObjectsV2.ListView value) {
            value.getClass();
            if (templateV2GroupCase_ == 3
                    && templateV2Group_ != ListViewObjectsV2.ListView.getDefaultInstance()) {
                templateV2Group_ = ListViewObjectsV2.ListView.newBuilder((ListViewObjectsV2.ListView) templateV2Group_)
                        .mergeFrom(value).buildPartial();
            } else {
                templateV2Group_ = value;
            }
            templateV2GroupCase_ = 3;
        }
        /**
         * <code>.ListView list_view = 3;</code>
         */
        private void clearListView() {
            if (templateV2GroupCase_ == 3) {
                templateV2GroupCase_ = 0;
                templateV2Group_ = null;
            }
        }

        public static final int NOTIFICATION_VIEW_FIELD_NUMBER = 4;
        /**
         * <code>.NotificationView notification_view = 4;</code>
         * @return Whether the notificationView field is set.
         */
        @java.lang.Override
        public boolean hasNotificationView() {
            return templateV2GroupCase_ == 4;
        }
        /**
         * <code>.NotificationView notification_view = 4;</code>
         * @return The notificationView.
         */
        @java.lang.Override
        public NotificationViewObjectsV2.NotificationView getNotificationView() {
            if (templateV2GroupCase_ == 4) {
                return (NotificationViewObjectsV2.NotificationView) templateV2Group_;
            }
            return NotificationViewObjectsV2.NotificationView.getDefaultInstance();
        }
        /**
         * <code>.NotificationView notification_view = 4;</code>
         */
        private void setNotificationView(NotificationViewObjectsV2.NotificationView value) {
            value.getClass();
            templateV2Group_ = value;
            templateV2GroupCase_ = 4;
        }
        /**
         * <code>.NotificationView notification_view = 4;</code>
         */
        private void mergeNotificationView(NotificationViewObjectsV2.NotificationView value) {
            value.getClass();
            if (templateV2GroupCase_ == 4
                    && templateV2Group_ != NotificationViewObjectsV2.NotificationView.getDefaultInstance()) {
                templateV2Group_ = NotificationViewObjectsV2.NotificationView.newBuilder((NotificationViewObjectsV2.NotificationView) templateV2Group_)
                        .mergeFrom(value).buildPartial();
            } else {
                templateV2Group_ = value;
            }
            templateV2GroupCase_ = 4;
        }
        /**
         * <code>.NotificationView notification_view = 4;</code>
         */
        private void clearNotificationView() {
            if (templateV2GroupCase_ == 4) {
                templateV2GroupCase_ = 0;
                templateV2Group_ = null;
            }
        }

        public static TemplateV2 parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TemplateV2 parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TemplateV2 parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TemplateV2 parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TemplateV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TemplateV2 parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TemplateV2 parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TemplateV2 parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TemplateV2 parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TemplateV2 parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TemplateV2 parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TemplateV2 parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TemplateV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code TemplateV2}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TemplateV2, Builder> implements
                // @@protoc_insertion_point(builder_implements:TemplateV2)
                TemplateV2OrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public TemplateV2GroupCase
            getTemplateV2GroupCase() {
                return instance.getTemplateV2GroupCase();
            }

            public Builder clearTemplateV2Group() {
                copyOnWrite();
                instance.clearTemplateV2Group();
                return this;
            }


            /**
             * <code>string reference_id = 1;</code>
             * @return The referenceId.
             */
            @java.lang.Override
            public java.lang.String getReferenceId() {
                return instance.getReferenceId();
            }
            /**
             * <code>string reference_id = 1;</code>
             * @return The bytes for referenceId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getReferenceIdBytes() {
                return instance.getReferenceIdBytes();
            }
            /**
             * <code>string reference_id = 1;</code>
             * @param value The referenceId to set.
             * @return This builder for chaining.
             */
            public Builder setReferenceId(
                    java.lang.String value) {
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setReferenceIdBytes(value);
                return this;
            }


            /**
             * <code>.WorkflowView workflow_view = 2;</code>
             * @return Whether the workflowView field is set.
             */
            @java.lang.Override
            public boolean hasWorkflowView() {
                return instance.hasWorkflowView();
            }
            /**
             * <code>.WorkflowView workflow_view = 2;</code>
             * @return The workflowView.
             */
            @java.lang.Override
            public WorkflowViewObjectsV2.WorkflowView getWorkflowView() {
                return instance.getWorkflowView();
            }
            /**
             * <code>.WorkflowView workflow_view = 2;</code>
             */
            public Builder setWorkflowView(WorkflowViewObjectsV2.WorkflowView value) {
                copyOnWrite();
                instance.setWorkflowView(value);
                return this;
            }
            /**
             * <code>.WorkflowView workflow_view = 2;</code>
             */
            public Builder setWorkflowView(
                    WorkflowViewObjectsV2.WorkflowView.Builder builderForValue) {
                copyOnWrite();
                instance.setWorkflowView(builderForValue.build());
                return this;
            }
            /**
             * <code>.WorkflowView workflow_view = 2;</code>
             */
            public Builder mergeWorkflowView(WorkflowViewObjectsV2.WorkflowView value) {
                copyOnWrite();
                instance.mergeWorkflowView(value);
                return this;
            }
            /**
             * <code>.WorkflowView workflow_view = 2;</code>
             */
            public Builder clearWorkflowView() {
                copyOnWrite();
                instance.clearWorkflowView();
                return this;
            }


            /**
             * <code>.ListView list_view = 3;</code>
             * @return Whether the listView field is set.
             */
            @java.lang.Override
            public boolean hasListView() {
                return instance.hasListView();
            }
            /**
             * <code>.ListView list_view = 3;</code>
             * @return The listView.
             */
            @java.lang.Override
            public ListViewObjectsV2.ListView getListView() {
                return instance.getListView();
            }
            /**
             * <code>.ListView list_view = 3;</code>
             */
            public Builder setListView(ListViewObjectsV2.ListView value) {
                copyOnWrite();
                instance.setListView(value);
                return this;
            }
            /**
             * <code>.ListView list_view = 3;</code>
             */
            public Builder setListView(
                    ListViewObjectsV2.ListView.Builder builderForValue) {
                copyOnWrite();
                instance.setListView(builderForValue.build());
                return this;
            }
            /**
             * <code>.ListView list_view = 3;</code>
             */
            public Builder mergeListView(ListViewObjectsV2.ListView value) {
                copyOnWrite();
                instance.mergeListView(value);
                return this;
            }
            /**
             * <code>.ListView list_view = 3;</code>
             */
            public Builder clearListView() {
                copyOnWrite();
                instance.clearListView();
                return this;
            }


            /**
             * <code>.NotificationView notification_view = 4;</code>
             * @return Whether the notificationView field is set.
             */
            @java.lang.Override
            public boolean hasNotificationView() {
                return instance.hasNotificationView();
            }
            /**
             * <code>.NotificationView notification_view = 4;</code>
             * @return The notificationView.
             */
            @java.lang.Override
            public NotificationViewObjectsV2.NotificationView getNotificationView() {
                return instance.getNotificationView();
            }
            /**
             * <code>.NotificationView notification_view = 4;</code>
             */
            public Builder setNotificationView(NotificationViewObjectsV2.NotificationView value) {
                copyOnWrite();
                instance.setNotificationView(value);
                return this;
            }
            /**
             * <code>.NotificationView notification_view = 4;</code>
             */
            public Builder setNotificationView(
                    NotificationViewObjectsV2.NotificationView.Builder builderForValue) {
                copyOnWrite();
                instance.setNotificationView(builderForValue.build());
                return this;
            }
            /**
             * <code>.NotificationView notification_view = 4;</code>
             */
            public Builder mergeNotificationView(NotificationViewObjectsV2.NotificationView value) {
                copyOnWrite();
                instance.mergeNotificationView(value);
                return this;
            }
            /**
             * <code>.NotificationView notification_view = 4;</code>
             */
            public Builder clearNotificationView() {
                copyOnWrite();
                instance.clearNotificationView();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TemplateV2)
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TemplateV2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "templateV2Group_",
                            "templateV2GroupCase_",
                            "referenceId_",
                            WorkflowViewObjectsV2.WorkflowView.class,
                            ListViewObjectsV2.ListView.class,
                            NotificationViewObjectsV2.NotificationView.class,
                    };
                    java.lang.String info =
                            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001" +
                                    "\u0208\u0002<\u0000\u0003<\u0000\u0004<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TemplateV2> parser = PARSER;
                    if (parser == null) {
                        synchronized (TemplateV2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TemplateV2>(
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

        // @@protoc_insertion_point(class_scope:TemplateV2)
        private static final TemplateV2 DEFAULT_INSTANCE;
        static {
            TemplateV2 defaultInstance = new TemplateV2();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    TemplateV2.class, defaultInstance);
        }

        public static TemplateV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TemplateV2> PARSER;

        public static com.google.protobuf.Parser<TemplateV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TemplateV2OrBuilder extends
            // @@protoc_insertion_point(interface_extends:TemplateV2)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string reference_id = 1;</code>
         * @return The referenceId.
         */
        java.lang.String getReferenceId();
        /**
         * <code>string reference_id = 1;</code>
         * @return The bytes for referenceId.
         */
        com.google.protobuf.ByteString
        getReferenceIdBytes();

        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         * @return Whether the workflowView field is set.
         */
        boolean hasWorkflowView();
        /**
         * <code>.WorkflowView workflow_view = 2;</code>
         * @return The workflowView.
         */
        WorkflowViewObjectsV2.WorkflowView getWorkflowView();

        /**
         * <code>.ListView list_view = 3;</code>
         * @return Whether the listView field is set.
         */
        boolean hasListView();
        /**
         * <code>.ListView list_view = 3;</code>
         * @return The listView.
         */
        ListViewObjectsV2.ListView getListView();

        /**
         * <code>.NotificationView notification_view = 4;</code>
         * @return Whether the notificationView field is set.
         */
        boolean hasNotificationView();
        /**
         * <code>.NotificationView notification_view = 4;</code>
         * @return The notificationView.
         */
        NotificationViewObjectsV2.NotificationView getNotificationView();

        TemplateV2.TemplateV2GroupCase getTemplateV2GroupCase();
    }
    /**
     * Protobuf type {@code PgScreenViewContext}
     */
    public static final class PgScreenViewContext extends
            com.google.protobuf.GeneratedMessageLite<
                    PgScreenViewContext, PgScreenViewContext.Builder> implements
            // @@protoc_insertion_point(message_implements:PgScreenViewContext)
            PgScreenViewContextOrBuilder {
        private PgScreenViewContext() {
            screenViewSpecificContext_ = null;
            referenceId_ = "";
        }
        private int screenViewSpecificContextCase_ = 0;
        private java.lang.Object screenViewSpecificContext_;
        public enum ScreenViewSpecificContextCase {
            WORKFLOW_VIEW_CONTEXT(2),
            LIST_VIEW_CONTEXT(3),
            NOTIFICATION_VIEW_CONTEXT(4),
            SCREENVIEWSPECIFICCONTEXT_NOT_SET(0);
            private final int value;
            private ScreenViewSpecificContextCase(int value) {
                this.value = value;
            }
            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static ScreenViewSpecificContextCase valueOf(int value) {
                return forNumber(value);
            }

            public static ScreenViewSpecificContextCase forNumber(int value) {
                switch (value) {
                    case 2: return WORKFLOW_VIEW_CONTEXT;
                    case 3: return LIST_VIEW_CONTEXT;
                    case 4: return NOTIFICATION_VIEW_CONTEXT;
                    case 0: return SCREENVIEWSPECIFICCONTEXT_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        }

        @java.lang.Override
        public ScreenViewSpecificContextCase
        getScreenViewSpecificContextCase() {
            return ScreenViewSpecificContextCase.forNumber(
                    screenViewSpecificContextCase_);
        }

        private void clearScreenViewSpecificContext() {
            screenViewSpecificContextCase_ = 0;
            screenViewSpecificContext_ = null;
        }

        public static final int REFERENCE_ID_FIELD_NUMBER = 1;
        private java.lang.String referenceId_;
        /**
         * <code>string reference_id = 1;</code>
         * @return The referenceId.
         */
        @java.lang.Override
        public java.lang.String getReferenceId() {
            return referenceId_;
        }
        /**
         * <code>string reference_id = 1;</code>
         * @return The bytes for referenceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getReferenceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(referenceId_);
        }
        /**
         * <code>string reference_id = 1;</code>
         * @param value The referenceId to set.
         */
        private void setReferenceId(
                java.lang.String value) {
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
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            referenceId_ = value.toStringUtf8();

        }

        public static final int WORKFLOW_VIEW_CONTEXT_FIELD_NUMBER = 2;
        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         * @return Whether the workflowViewContext field is set.
         */
        @java.lang.Override
        public boolean hasWorkflowViewContext() {
            return screenViewSpecificContextCase_ == 2;
        }
        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         * @return The workflowViewContext.
         */
        @java.lang.Override
        public WorkflowViewObjectsV2.WorkflowViewContext getWorkflowViewContext() {
            if (screenViewSpecificContextCase_ == 2) {
                return (WorkflowViewObjectsV2.WorkflowViewContext) screenViewSpecificContext_;
            }
            return WorkflowViewObjectsV2.WorkflowViewContext.getDefaultInstance();
        }
        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         */
        private void setWorkflowViewContext(WorkflowViewObjectsV2.WorkflowViewContext value) {
            value.getClass();
            screenViewSpecificContext_ = value;
            screenViewSpecificContextCase_ = 2;
        }
        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         */
        private void mergeWorkflowViewContext(WorkflowViewObjectsV2.WorkflowViewContext value) {
            value.getClass();
            if (screenViewSpecificContextCase_ == 2
                    && screenViewSpecificContext_ != WorkflowViewObjectsV2.WorkflowViewContext.getDefaultInstance()) {
                screenViewSpecificContext_ = WorkflowViewObjectsV2.WorkflowViewContext.newBuilder((WorkflowViewObjectsV2.WorkflowViewContext) screenViewSpecificContext_)
                        .mergeFrom(value).buildPartial();
            } else {
                screenViewSpecificContext_ = value;
            }
            screenViewSpecificContextCase_ = 2;
        }
        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         */
        private void clearWorkflowViewContext() {
            if (screenViewSpecificContextCase_ == 2) {
                screenViewSpecificContextCase_ = 0;
                screenViewSpecificContext_ = null;
            }
        }

        public static final int LIST_VIEW_CONTEXT_FIELD_NUMBER = 3;
        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         * @return Whether the listViewContext field is set.
         */
        @java.lang.Override
        public boolean hasListViewContext() {
            return screenViewSpecificContextCase_ == 3;
        }
        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         * @return The listViewContext.
         */
        @java.lang.Override
        public ListViewObjectsV2.ListViewContext getListViewContext() {
            if (screenViewSpecificContextCase_ == 3) {
                return (ListViewObjectsV2.ListViewContext) screenViewSpecificContext_;
            }
            return ListViewObjectsV2.ListViewContext.getDefaultInstance();
        }
        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         */
        private void setListViewContext(ListViewObjectsV2.ListViewContext value) {
            value.getClass();
            screenViewSpecificContext_ = value;
            screenViewSpecificContextCase_ = 3;
        }
        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         */
        private void mergeListViewContext(ListViewObjectsV2.ListViewContext value) {
            value.getClass();
            if (screenViewSpecificContextCase_ == 3
                    && screenViewSpecificContext_ != ListViewObjectsV2.ListViewContext.getDefaultInstance()) {
                screenViewSpecificContext_ = ListViewObjectsV2.ListViewContext.newBuilder((ListViewObjectsV2.ListViewContext) screenViewSpecificContext_)
                        .mergeFrom(value).buildPartial();
            } else {
                screenViewSpecificContext_ = value;
            }
            screenViewSpecificContextCase_ = 3;
        }
        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         */
        private void clearListViewContext() {
            if (screenViewSpecificContextCase_ == 3) {
                screenViewSpecificContextCase_ = 0;
                screenViewSpecificContext_ = null;
            }
        }

        public static final int NOTIFICATION_VIEW_CONTEXT_FIELD_NUMBER = 4;
        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         * @return Whether the notificationViewContext field is set.
         */
        @java.lang.Override
        public boolean hasNotificationViewContext() {
            return screenViewSpecificContextCase_ == 4;
        }
        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         * @return The notificationViewContext.
         */
        @java.lang.Override
        public NotificationViewObjectsV2.NotificationViewContext getNotificationViewContext() {
            if (screenViewSpecificContextCase_ == 4) {
                return (NotificationViewObjectsV2.NotificationViewContext) screenViewSpecificContext_;
            }
            return NotificationViewObjectsV2.NotificationViewContext.getDefaultInstance();
        }
        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         */
        private void setNotificationViewContext(NotificationViewObjectsV2.NotificationViewContext value) {
            value.getClass();
            screenViewSpecificContext_ = value;
            screenViewSpecificContextCase_ = 4;
        }
        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         */
        private void mergeNotificationViewContext(NotificationViewObjectsV2.NotificationViewContext value) {
            value.getClass();
            if (screenViewSpecificContextCase_ == 4
                    && screenViewSpecificContext_ != NotificationViewObjectsV2.NotificationViewContext.getDefaultInstance()) {
                screenViewSpecificContext_ = NotificationViewObjectsV2.NotificationViewContext.newBuilder((NotificationViewObjectsV2.NotificationViewContext) screenViewSpecificContext_)
                        .mergeFrom(value).buildPartial();
            } else {
                screenViewSpecificContext_ = value;
            }
            screenViewSpecificContextCase_ = 4;
        }
        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         */
        private void clearNotificationViewContext() {
            if (screenViewSpecificContextCase_ == 4) {
                screenViewSpecificContextCase_ = 0;
                screenViewSpecificContext_ = null;
            }
        }

        public static PgScreenViewContext parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PgScreenViewContext parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PgScreenViewContext parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PgScreenViewContext parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PgScreenViewContext parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PgScreenViewContext parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PgScreenViewContext parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PgScreenViewContext parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PgScreenViewContext parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PgScreenViewContext parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PgScreenViewContext parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PgScreenViewContext parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PgScreenViewContext prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code PgScreenViewContext}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PgScreenViewContext, Builder> implements
                // @@protoc_insertion_point(builder_implements:PgScreenViewContext)
                PgScreenViewContextOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public ScreenViewSpecificContextCase
            getScreenViewSpecificContextCase() {
                return instance.getScreenViewSpecificContextCase();
            }

            public Builder clearScreenViewSpecificContext() {
                copyOnWrite();
                instance.clearScreenViewSpecificContext();
                return this;
            }


            /**
             * <code>string reference_id = 1;</code>
             * @return The referenceId.
             */
            @java.lang.Override
            public java.lang.String getReferenceId() {
                return instance.getReferenceId();
            }
            /**
             * <code>string reference_id = 1;</code>
             * @return The bytes for referenceId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getReferenceIdBytes() {
                return instance.getReferenceIdBytes();
            }
            /**
             * <code>string reference_id = 1;</code>
             * @param value The referenceId to set.
             * @return This builder for chaining.
             */
            public Builder setReferenceId(
                    java.lang.String value) {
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setReferenceIdBytes(value);
                return this;
            }


            /**
             * <code>.WorkflowViewContext workflow_view_context = 2;</code>
             * @return Whether the workflowViewContext field is set.
             */
            @java.lang.Override
            public boolean hasWorkflowViewContext() {
                return instance.hasWorkflowViewContext();
            }
            /**
             * <code>.WorkflowViewContext workflow_view_context = 2;</code>
             * @return The workflowViewContext.
             */
            @java.lang.Override
            public WorkflowViewObjectsV2.WorkflowViewContext getWorkflowViewContext() {
                return instance.getWorkflowViewContext();
            }
            /**
             * <code>.WorkflowViewContext workflow_view_context = 2;</code>
             */
            public Builder setWorkflowViewContext(WorkflowViewObjectsV2.WorkflowViewContext value) {
                copyOnWrite();
                instance.setWorkflowViewContext(value);
                return this;
            }
            /**
             * <code>.WorkflowViewContext workflow_view_context = 2;</code>
             */
            public Builder setWorkflowViewContext(
                    WorkflowViewObjectsV2.WorkflowViewContext.Builder builderForValue) {
                copyOnWrite();
                instance.setWorkflowViewContext(builderForValue.build());
                return this;
            }
            /**
             * <code>.WorkflowViewContext workflow_view_context = 2;</code>
             */
            public Builder mergeWorkflowViewContext(WorkflowViewObjectsV2.WorkflowViewContext value) {
                copyOnWrite();
                instance.mergeWorkflowViewContext(value);
                return this;
            }
            /**
             * <code>.WorkflowViewContext workflow_view_context = 2;</code>
             */
            public Builder clearWorkflowViewContext() {
                copyOnWrite();
                instance.clearWorkflowViewContext();
                return this;
            }


            /**
             * <code>.ListViewContext list_view_context = 3;</code>
             * @return Whether the listViewContext field is set.
             */
            @java.lang.Override
            public boolean hasListViewContext() {
                return instance.hasListViewContext();
            }
            /**
             * <code>.ListViewContext list_view_context = 3;</code>
             * @return The listViewContext.
             */
            @java.lang.Override
            public ListViewObjectsV2.ListViewContext getListViewContext() {
                return instance.getListViewContext();
            }
            /**
             * <code>.ListViewContext list_view_context = 3;</code>
             */
            public Builder setListViewContext(ListViewObjectsV2.ListViewContext value) {
                copyOnWrite();
                instance.setListViewContext(value);
                return this;
            }
            /**
             * <code>.ListViewContext list_view_context = 3;</code>
             */
            public Builder setListViewContext(
                    ListViewObjectsV2.ListViewContext.Builder builderForValue) {
                copyOnWrite();
                instance.setListViewContext(builderForValue.build());
                return this;
            }
            /**
             * <code>.ListViewContext list_view_context = 3;</code>
             */
            public Builder mergeListViewContext(ListViewObjectsV2.ListViewContext value) {
                copyOnWrite();
                instance.mergeListViewContext(value);
                return this;
            }
            /**
             * <code>.ListViewContext list_view_context = 3;</code>
             */
            public Builder clearListViewContext() {
                copyOnWrite();
                instance.clearListViewContext();
                return this;
            }


            /**
             * <code>.NotificationViewContext notification_view_context = 4;</code>
             * @return Whether the notificationViewContext field is set.
             */
            @java.lang.Override
            public boolean hasNotificationViewContext() {
                return instance.hasNotificationViewContext();
            }
            /**
             * <code>.NotificationViewContext notification_view_context = 4;</code>
             * @return The notificationViewContext.
             */
            @java.lang.Override
            public NotificationViewObjectsV2.NotificationViewContext getNotificationViewContext() {
                return instance.getNotificationViewContext();
            }
            /**
             * <code>.NotificationViewContext notification_view_context = 4;</code>
             */
            public Builder setNotificationViewContext(NotificationViewObjectsV2.NotificationViewContext value) {
                copyOnWrite();
                instance.setNotificationViewContext(value);
                return this;
            }
            /**
             * <code>.NotificationViewContext notification_view_context = 4;</code>
             */
            public Builder setNotificationViewContext(
                    NotificationViewObjectsV2.NotificationViewContext.Builder builderForValue) {
                copyOnWrite();
                instance.setNotificationViewContext(builderForValue.build());
                return this;
            }
            /**
             * <code>.NotificationViewContext notification_view_context = 4;</code>
             */
            public Builder mergeNotificationViewContext(NotificationViewObjectsV2.NotificationViewContext value) {
                copyOnWrite();
                instance.mergeNotificationViewContext(value);
                return this;
            }
            /**
             * <code>.NotificationViewContext notification_view_context = 4;</code>
             */
            public Builder clearNotificationViewContext() {
                copyOnWrite();
                instance.clearNotificationViewContext();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:PgScreenViewContext)
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PgScreenViewContext();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "screenViewSpecificContext_",
                            "screenViewSpecificContextCase_",
                            "referenceId_",
                            WorkflowViewObjectsV2.WorkflowViewContext.class,
                            ListViewObjectsV2.ListViewContext.class,
                            NotificationViewObjectsV2.NotificationViewContext.class,
                    };
                    java.lang.String info =
                            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001" +
                                    "\u0208\u0002<\u0000\u0003<\u0000\u0004<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PgScreenViewContext> parser = PARSER;
                    if (parser == null) {
                        synchronized (PgScreenViewContext.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PgScreenViewContext>(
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

        // @@protoc_insertion_point(class_scope:PgScreenViewContext)
        private static final PgScreenViewContext DEFAULT_INSTANCE;
        static {
            PgScreenViewContext defaultInstance = new PgScreenViewContext();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PgScreenViewContext.class, defaultInstance);
        }

        public static PgScreenViewContext getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PgScreenViewContext> PARSER;

        public static com.google.protobuf.Parser<PgScreenViewContext> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PgScreenViewContextOrBuilder extends
            // @@protoc_insertion_point(interface_extends:PgScreenViewContext)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string reference_id = 1;</code>
         * @return The referenceId.
         */
        java.lang.String getReferenceId();
        /**
         * <code>string reference_id = 1;</code>
         * @return The bytes for referenceId.
         */
        com.google.protobuf.ByteString
        getReferenceIdBytes();

        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         * @return Whether the workflowViewContext field is set.
         */
        boolean hasWorkflowViewContext();
        /**
         * <code>.WorkflowViewContext workflow_view_context = 2;</code>
         * @return The workflowViewContext.
         */
        WorkflowViewObjectsV2.WorkflowViewContext getWorkflowViewContext();

        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         * @return Whether the listViewContext field is set.
         */
        boolean hasListViewContext();
        /**
         * <code>.ListViewContext list_view_context = 3;</code>
         * @return The listViewContext.
         */
        ListViewObjectsV2.ListViewContext getListViewContext();

        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         * @return Whether the notificationViewContext field is set.
         */
        boolean hasNotificationViewContext();
        /**
         * <code>.NotificationViewContext notification_view_context = 4;</code>
         * @return The notificationViewContext.
         */
        NotificationViewObjectsV2.NotificationViewContext getNotificationViewContext();

        PgScreenViewContext.ScreenViewSpecificContextCase getScreenViewSpecificContextCase();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
