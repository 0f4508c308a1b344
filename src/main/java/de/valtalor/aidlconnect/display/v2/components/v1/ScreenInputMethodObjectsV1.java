package de.valtalor.aidlconnect.display.v2.components.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class ScreenInputMethodObjectsV1 {
    private ScreenInputMethodObjectsV1() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static interface KeyboardLayoutOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the predefined field is set.
         */
        boolean hasPredefined();

        /**
         * @return The enum numeric value on the wire for predefined.
         */
        int getPredefinedValue();

        /**
         * @return The predefined.
         */
        PredefinedKeyboardLayout getPredefined();

        public KeyboardLayout.TypeCase getTypeCase();
    }

    public static final class KeyboardLayout extends
            GeneratedMessageLite<KeyboardLayout, KeyboardLayout.Builder> implements
            KeyboardLayoutOrBuilder {
        private KeyboardLayout() {
        }

        public enum TypeCase {
            PREDEFINED(1),
            TYPE_NOT_SET(0);
            private final int value;

            private TypeCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static TypeCase valueOf(int value) {
                return forNumber(value);
            }

            public static TypeCase forNumber(int value) {
                switch (value) {
                    case 1:
                        return PREDEFINED;
                    case 0:
                        return TYPE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        private int typeCase_ = 0;
        private Object type_;

        public KeyboardLayout.TypeCase
        getTypeCase() {
            return KeyboardLayout.TypeCase.forNumber(
                    typeCase_);
        }

        private void clearType() {
            typeCase_ = 0;
            type_ = null;
        }

        public static final int PREDEFINED_FIELD_NUMBER = 1;

        /**
         * @return Whether the predefined field is set.
         */
        @Override
        public boolean hasPredefined() {
            return typeCase_ == 1;
        }

        /**
         * @return The enum numeric value on the wire for predefined.
         */
        @Override
        public int getPredefinedValue() {
            if (typeCase_ == 1) {
                return (Integer) type_;
            }
            return 0;
        }

        /**
         * @return The predefined.
         */
        @Override
        public PredefinedKeyboardLayout getPredefined() {
            if (typeCase_ == 1) {
                PredefinedKeyboardLayout result =
                        PredefinedKeyboardLayout.forNumber((Integer) type_);
                return result == null
                        ? PredefinedKeyboardLayout.UNRECOGNIZED : result;
            }
            return PredefinedKeyboardLayout.PREDEFINED_KEYBOARD_LAYOUT_INVALID;
        }

        /**
         * @param value The enum numeric value on the wire for predefined to set.
         */
        private void setPredefinedValue(int value) {
            typeCase_ = 1;
            type_ = value;
        }
        /**
         * @param value The predefined to set.
         */
        private void setPredefined(PredefinedKeyboardLayout value) {
            type_ = value.getNumber();
            typeCase_ = 1;
        }
        private void clearPredefined() {
            if (typeCase_ == 1) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        public static KeyboardLayout parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static KeyboardLayout parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyboardLayout parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static KeyboardLayout parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyboardLayout parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static KeyboardLayout parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyboardLayout parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static KeyboardLayout parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyboardLayout parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyboardLayout parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyboardLayout parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static KeyboardLayout parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyboardLayout.Builder newBuilder() {
            return (KeyboardLayout.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static KeyboardLayout.Builder newBuilder(KeyboardLayout prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        KeyboardLayout, KeyboardLayout.Builder> implements
                KeyboardLayoutOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public KeyboardLayout.TypeCase
            getTypeCase() {
                return instance.getTypeCase();
            }

            public KeyboardLayout.Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * @return Whether the predefined field is set.
             */
            @Override
            public boolean hasPredefined() {
                return instance.hasPredefined();
            }

            /**
             * @return The enum numeric value on the wire for predefined.
             */
            @Override
            public int getPredefinedValue() {
                return instance.getPredefinedValue();
            }

            /**
             * @param value The enum numeric value on the wire for predefined to set.
             * @return This builder for chaining.
             */
            public KeyboardLayout.Builder setPredefinedValue(int value) {
                copyOnWrite();
                instance.setPredefinedValue(value);
                return this;
            }

            /**
             * @return The predefined.
             */
            @Override
            public PredefinedKeyboardLayout getPredefined() {
                return instance.getPredefined();
            }

            /**
             * @param value The predefined to set.
             * @return This builder for chaining.
             */
            public KeyboardLayout.Builder setPredefined(PredefinedKeyboardLayout value) {
                copyOnWrite();
                instance.setPredefined(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public KeyboardLayout.Builder clearPredefined() {
                copyOnWrite();
                instance.clearPredefined();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new KeyboardLayout();
                }
                case NEW_BUILDER: {
                    return new KeyboardLayout.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "typeCase_",
                    };
                    String info =
                            "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001?\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<KeyboardLayout> parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyboardLayout.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<KeyboardLayout>(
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


        private static final KeyboardLayout DEFAULT_INSTANCE;

        static {
            KeyboardLayout defaultInstance = new KeyboardLayout();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    KeyboardLayout.class, defaultInstance);
        }

        public static KeyboardLayout getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<KeyboardLayout> PARSER;

        public static com.google.protobuf.Parser<KeyboardLayout> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface KeyboardOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string hint = 1;</code>
         *
         * @return The hint.
         */
        String getHint();

        /**
         * <code>string hint = 1;</code>
         *
         * @return The bytes for hint.
         */
        ByteString
        getHintBytes();

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The initialValue.
         */
        String getInitialValue();

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The bytes for initialValue.
         */
        ByteString
        getInitialValueBytes();

        /**
         * @return Whether the layout field is set.
         */
        boolean hasLayout();

        /**
         * @return The layout.
         */
        KeyboardLayout getLayout();
    }

    public static final class Keyboard extends
            GeneratedMessageLite<Keyboard, Keyboard.Builder> implements
            KeyboardOrBuilder {
        private Keyboard() {
            hint_ = "";
            initialValue_ = "";
        }

        public static final int HINT_FIELD_NUMBER = 1;
        private String hint_;

        /**
         * <code>string hint = 1;</code>
         *
         * @return The hint.
         */
        @Override
        public String getHint() {
            return hint_;
        }

        /**
         * <code>string hint = 1;</code>
         *
         * @return The bytes for hint.
         */
        @Override
        public ByteString
        getHintBytes() {
            return ByteString.copyFromUtf8(hint_);
        }

        /**
         * <code>string hint = 1;</code>
         *
         * @param value The hint to set.
         */
        private void setHint(
                String value) {
            value.getClass();
            hint_ = value;
        }

        /**
         * <code>string hint = 1;</code>
         */
        private void clearHint() {

            hint_ = getDefaultInstance().getHint();
        }

        /**
         * <code>string hint = 1;</code>
         *
         * @param value The bytes for hint to set.
         */
        private void setHintBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            hint_ = value.toStringUtf8();

        }

        public static final int INITIAL_VALUE_FIELD_NUMBER = 2;
        private String initialValue_;

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The initialValue.
         */
        @Override
        public String getInitialValue() {
            return initialValue_;
        }

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The bytes for initialValue.
         */
        @Override
        public ByteString
        getInitialValueBytes() {
            return ByteString.copyFromUtf8(initialValue_);
        }

        /**
         * <code>string initial_value = 2;</code>
         *
         * @param value The initialValue to set.
         */
        private void setInitialValue(
                String value) {
            value.getClass();
            initialValue_ = value;
        }

        /**
         * <code>string initial_value = 2;</code>
         */
        private void clearInitialValue() {

            initialValue_ = getDefaultInstance().getInitialValue();
        }

        /**
         * <code>string initial_value = 2;</code>
         *
         * @param value The bytes for initialValue to set.
         */
        private void setInitialValueBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            initialValue_ = value.toStringUtf8();

        }

        public static final int LAYOUT_FIELD_NUMBER = 3;
        private KeyboardLayout layout_;

        /**
         * @return Whether the layout field is set.
         */
        @Override
        public boolean hasLayout() {
            return layout_ != null;
        }

        /**
         * @return The layout.
         */
        @Override
        public KeyboardLayout getLayout() {
            return layout_ == null ? KeyboardLayout.getDefaultInstance() : layout_;
        }

        private void setLayout(KeyboardLayout value) {
            value.getClass();
            layout_ = value;
        }

        private void mergeLayout(KeyboardLayout value) {
            value.getClass();
            if (layout_ != null &&
                    layout_ != KeyboardLayout.getDefaultInstance()) {
                layout_ =
                        KeyboardLayout.newBuilder(layout_).mergeFrom(value).buildPartial();
            } else {
                layout_ = value;
            }

        }

        private void clearLayout() {
            layout_ = null;
        }

        public static Keyboard parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Keyboard parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Keyboard parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Keyboard parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Keyboard parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Keyboard parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Keyboard parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Keyboard parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Keyboard parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Keyboard parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Keyboard parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Keyboard parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Keyboard.Builder newBuilder() {
            return (Keyboard.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Keyboard.Builder newBuilder(Keyboard prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Keyboard, Keyboard.Builder> implements
                KeyboardOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string hint = 1;</code>
             *
             * @return The hint.
             */
            @Override
            public String getHint() {
                return instance.getHint();
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @return The bytes for hint.
             */
            @Override
            public ByteString
            getHintBytes() {
                return instance.getHintBytes();
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @param value The hint to set.
             * @return This builder for chaining.
             */
            public Keyboard.Builder setHint(
                    String value) {
                copyOnWrite();
                instance.setHint(value);
                return this;
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Keyboard.Builder clearHint() {
                copyOnWrite();
                instance.clearHint();
                return this;
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @param value The bytes for hint to set.
             * @return This builder for chaining.
             */
            public Keyboard.Builder setHintBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHintBytes(value);
                return this;
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @return The initialValue.
             */
            @Override
            public String getInitialValue() {
                return instance.getInitialValue();
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @return The bytes for initialValue.
             */
            @Override
            public ByteString
            getInitialValueBytes() {
                return instance.getInitialValueBytes();
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @param value The initialValue to set.
             * @return This builder for chaining.
             */
            public Keyboard.Builder setInitialValue(
                    String value) {
                copyOnWrite();
                instance.setInitialValue(value);
                return this;
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Keyboard.Builder clearInitialValue() {
                copyOnWrite();
                instance.clearInitialValue();
                return this;
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @param value The bytes for initialValue to set.
             * @return This builder for chaining.
             */
            public Keyboard.Builder setInitialValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setInitialValueBytes(value);
                return this;
            }

            /**
             * @return Whether the layout field is set.
             */
            @Override
            public boolean hasLayout() {
                return instance.hasLayout();
            }

            /**
             * @return The layout.
             */
            @Override
            public KeyboardLayout getLayout() {
                return instance.getLayout();
            }

            public Keyboard.Builder setLayout(KeyboardLayout value) {
                copyOnWrite();
                instance.setLayout(value);
                return this;
            }

            public Keyboard.Builder setLayout(
                    KeyboardLayout.Builder builderForValue) {
                copyOnWrite();
                instance.setLayout(builderForValue.build());
                return this;
            }

            public Keyboard.Builder mergeLayout(KeyboardLayout value) {
                copyOnWrite();
                instance.mergeLayout(value);
                return this;
            }

            public Keyboard.Builder clearLayout() {
                copyOnWrite();
                instance.clearLayout();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Keyboard();
                }
                case NEW_BUILDER: {
                    return new Keyboard.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "hint_",
                            "initialValue_",
                            "layout_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Keyboard> parser = PARSER;
                    if (parser == null) {
                        synchronized (Keyboard.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Keyboard>(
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


        private static final Keyboard DEFAULT_INSTANCE;

        static {
            Keyboard defaultInstance = new Keyboard();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Keyboard.class, defaultInstance);
        }

        public static Keyboard getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Keyboard> PARSER;

        public static com.google.protobuf.Parser<Keyboard> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NumPadOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string hint = 1;</code>
         *
         * @return The hint.
         */
        String getHint();

        /**
         * <code>string hint = 1;</code>
         *
         * @return The bytes for hint.
         */
        ByteString
        getHintBytes();

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The initialValue.
         */
        String getInitialValue();

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The bytes for initialValue.
         */
        ByteString
        getInitialValueBytes();
    }

    public static final class NumPad extends
            GeneratedMessageLite<NumPad, NumPad.Builder> implements
            NumPadOrBuilder {
        private NumPad() {
            hint_ = "";
            initialValue_ = "";
        }

        public static final int HINT_FIELD_NUMBER = 1;
        private String hint_;

        /**
         * <code>string hint = 1;</code>
         *
         * @return The hint.
         */
        @Override
        public String getHint() {
            return hint_;
        }

        /**
         * <code>string hint = 1;</code>
         *
         * @return The bytes for hint.
         */
        @Override
        public ByteString
        getHintBytes() {
            return ByteString.copyFromUtf8(hint_);
        }

        /**
         * <code>string hint = 1;</code>
         *
         * @param value The hint to set.
         */
        private void setHint(
                String value) {
            value.getClass();
            hint_ = value;
        }

        /**
         * <code>string hint = 1;</code>
         */
        private void clearHint() {

            hint_ = getDefaultInstance().getHint();
        }

        /**
         * <code>string hint = 1;</code>
         *
         * @param value The bytes for hint to set.
         */
        private void setHintBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            hint_ = value.toStringUtf8();

        }

        public static final int INITIAL_VALUE_FIELD_NUMBER = 2;
        private String initialValue_;

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The initialValue.
         */
        @Override
        public String getInitialValue() {
            return initialValue_;
        }

        /**
         * <code>string initial_value = 2;</code>
         *
         * @return The bytes for initialValue.
         */
        @Override
        public ByteString
        getInitialValueBytes() {
            return ByteString.copyFromUtf8(initialValue_);
        }

        /**
         * <code>string initial_value = 2;</code>
         *
         * @param value The initialValue to set.
         */
        private void setInitialValue(
                String value) {
            value.getClass();
            initialValue_ = value;
        }

        /**
         * <code>string initial_value = 2;</code>
         */
        private void clearInitialValue() {

            initialValue_ = getDefaultInstance().getInitialValue();
        }

        /**
         * <code>string initial_value = 2;</code>
         *
         * @param value The bytes for initialValue to set.
         */
        private void setInitialValueBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            initialValue_ = value.toStringUtf8();

        }

        public static NumPad parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NumPad parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NumPad parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NumPad parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NumPad parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NumPad parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NumPad parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NumPad parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NumPad parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NumPad parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NumPad parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NumPad parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NumPad.Builder newBuilder() {
            return (NumPad.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static NumPad.Builder newBuilder(NumPad prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NumPad, NumPad.Builder> implements
                NumPadOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string hint = 1;</code>
             *
             * @return The hint.
             */
            @Override
            public String getHint() {
                return instance.getHint();
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @return The bytes for hint.
             */
            @Override
            public ByteString
            getHintBytes() {
                return instance.getHintBytes();
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @param value The hint to set.
             * @return This builder for chaining.
             */
            public NumPad.Builder setHint(
                    String value) {
                copyOnWrite();
                instance.setHint(value);
                return this;
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @return This builder for chaining.
             */
            public NumPad.Builder clearHint() {
                copyOnWrite();
                instance.clearHint();
                return this;
            }

            /**
             * <code>string hint = 1;</code>
             *
             * @param value The bytes for hint to set.
             * @return This builder for chaining.
             */
            public NumPad.Builder setHintBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHintBytes(value);
                return this;
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @return The initialValue.
             */
            @Override
            public String getInitialValue() {
                return instance.getInitialValue();
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @return The bytes for initialValue.
             */
            @Override
            public ByteString
            getInitialValueBytes() {
                return instance.getInitialValueBytes();
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @param value The initialValue to set.
             * @return This builder for chaining.
             */
            public NumPad.Builder setInitialValue(
                    String value) {
                copyOnWrite();
                instance.setInitialValue(value);
                return this;
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @return This builder for chaining.
             */
            public NumPad.Builder clearInitialValue() {
                copyOnWrite();
                instance.clearInitialValue();
                return this;
            }

            /**
             * <code>string initial_value = 2;</code>
             *
             * @param value The bytes for initialValue to set.
             * @return This builder for chaining.
             */
            public NumPad.Builder setInitialValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setInitialValueBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NumPad();
                }
                case NEW_BUILDER: {
                    return new NumPad.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "hint_",
                            "initialValue_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NumPad> parser = PARSER;
                    if (parser == null) {
                        synchronized (NumPad.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NumPad>(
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


        private static final NumPad DEFAULT_INSTANCE;

        static {
            NumPad defaultInstance = new NumPad();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NumPad.class, defaultInstance);
        }

        public static NumPad getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NumPad> PARSER;

        public static com.google.protobuf.Parser<NumPad> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NumWheelOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string title = 1;</code>
         *
         * @return The title.
         */
        String getTitle();

        /**
         * <code>string title = 1;</code>
         *
         * @return The bytes for title.
         */
        ByteString
        getTitleBytes();

        /**
         * <code>uint32 initial_value = 2;</code>
         *
         * @return The initialValue.
         */
        int getInitialValue();
    }

    public static final class NumWheel extends
            GeneratedMessageLite<NumWheel, NumWheel.Builder> implements
            NumWheelOrBuilder {
        private NumWheel() {
            title_ = "";
        }

        public static final int TITLE_FIELD_NUMBER = 1;
        private String title_;

        /**
         * <code>string title = 1;</code>
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            return title_;
        }

        /**
         * <code>string title = 1;</code>
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        /**
         * <code>string title = 1;</code>
         *
         * @param value The title to set.
         */
        private void setTitle(
                String value) {
            value.getClass();
            title_ = value;
        }

        /**
         * <code>string title = 1;</code>
         */
        private void clearTitle() {

            title_ = getDefaultInstance().getTitle();
        }

        /**
         * <code>string title = 1;</code>
         *
         * @param value The bytes for title to set.
         */
        private void setTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();

        }

        public static final int INITIAL_VALUE_FIELD_NUMBER = 2;
        private int initialValue_;

        /**
         * <code>uint32 initial_value = 2;</code>
         *
         * @return The initialValue.
         */
        @Override
        public int getInitialValue() {
            return initialValue_;
        }

        /**
         * <code>uint32 initial_value = 2;</code>
         *
         * @param value The initialValue to set.
         */
        private void setInitialValue(int value) {

            initialValue_ = value;
        }

        /**
         * <code>uint32 initial_value = 2;</code>
         */
        private void clearInitialValue() {

            initialValue_ = 0;
        }

        public static NumWheel parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NumWheel parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NumWheel parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NumWheel parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NumWheel parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NumWheel parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NumWheel parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NumWheel parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NumWheel parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NumWheel parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NumWheel parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NumWheel parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NumWheel.Builder newBuilder() {
            return (NumWheel.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static NumWheel.Builder newBuilder(NumWheel prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NumWheel, NumWheel.Builder> implements
                NumWheelOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string title = 1;</code>
             *
             * @return The title.
             */
            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            /**
             * <code>string title = 1;</code>
             *
             * @return The bytes for title.
             */
            @Override
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            /**
             * <code>string title = 1;</code>
             *
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public NumWheel.Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            /**
             * <code>string title = 1;</code>
             *
             * @return This builder for chaining.
             */
            public NumWheel.Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            /**
             * <code>string title = 1;</code>
             *
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public NumWheel.Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            /**
             * <code>uint32 initial_value = 2;</code>
             *
             * @return The initialValue.
             */
            @Override
            public int getInitialValue() {
                return instance.getInitialValue();
            }

            /**
             * <code>uint32 initial_value = 2;</code>
             *
             * @param value The initialValue to set.
             * @return This builder for chaining.
             */
            public NumWheel.Builder setInitialValue(int value) {
                copyOnWrite();
                instance.setInitialValue(value);
                return this;
            }

            /**
             * <code>uint32 initial_value = 2;</code>
             *
             * @return This builder for chaining.
             */
            public NumWheel.Builder clearInitialValue() {
                copyOnWrite();
                instance.clearInitialValue();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NumWheel();
                }
                case NEW_BUILDER: {
                    return new NumWheel.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "title_",
                            "initialValue_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NumWheel> parser = PARSER;
                    if (parser == null) {
                        synchronized (NumWheel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NumWheel>(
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


        private static final NumWheel DEFAULT_INSTANCE;

        static {
            NumWheel defaultInstance = new NumWheel();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NumWheel.class, defaultInstance);
        }

        public static NumWheel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NumWheel> PARSER;

        public static com.google.protobuf.Parser<NumWheel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NoInputMethodOrBuilder extends
            MessageLiteOrBuilder {
    }

    public static final class NoInputMethod extends
            GeneratedMessageLite<NoInputMethod, NoInputMethod.Builder> implements
            NoInputMethodOrBuilder {
        private NoInputMethod() {
        }

        public static NoInputMethod parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NoInputMethod parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoInputMethod parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NoInputMethod parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoInputMethod parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NoInputMethod parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoInputMethod parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NoInputMethod parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoInputMethod parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NoInputMethod parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoInputMethod parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NoInputMethod parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoInputMethod.Builder newBuilder() {
            return (NoInputMethod.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static NoInputMethod.Builder newBuilder(NoInputMethod prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NoInputMethod, NoInputMethod.Builder> implements
                NoInputMethodOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NoInputMethod();
                }
                case NEW_BUILDER: {
                    return new NoInputMethod.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NoInputMethod> parser = PARSER;
                    if (parser == null) {
                        synchronized (NoInputMethod.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NoInputMethod>(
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


        private static final NoInputMethod DEFAULT_INSTANCE;

        static {
            NoInputMethod defaultInstance = new NoInputMethod();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NoInputMethod.class, defaultInstance);
        }

        public static NoInputMethod getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NoInputMethod> PARSER;

        public static com.google.protobuf.Parser<NoInputMethod> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public enum PredefinedKeyboardLayout
            implements Internal.EnumLite {
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_INVALID = 0;</code>
         */
        PREDEFINED_KEYBOARD_LAYOUT_INVALID(0),
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_ABC = 1;</code>
         */
        PREDEFINED_KEYBOARD_LAYOUT_ABC(1),
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_QWERTY = 2;</code>
         */
        PREDEFINED_KEYBOARD_LAYOUT_QWERTY(2),
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_QWERTZ = 3;</code>
         */
        PREDEFINED_KEYBOARD_LAYOUT_QWERTZ(3),
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_AZERTY = 4;</code>
         */
        PREDEFINED_KEYBOARD_LAYOUT_AZERTY(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_INVALID = 0;</code>
         */
        public static final int PREDEFINED_KEYBOARD_LAYOUT_INVALID_VALUE = 0;
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_ABC = 1;</code>
         */
        public static final int PREDEFINED_KEYBOARD_LAYOUT_ABC_VALUE = 1;
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_QWERTY = 2;</code>
         */
        public static final int PREDEFINED_KEYBOARD_LAYOUT_QWERTY_VALUE = 2;
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_QWERTZ = 3;</code>
         */
        public static final int PREDEFINED_KEYBOARD_LAYOUT_QWERTZ_VALUE = 3;
        /**
         * <code>PREDEFINED_KEYBOARD_LAYOUT_AZERTY = 4;</code>
         */
        public static final int PREDEFINED_KEYBOARD_LAYOUT_AZERTY_VALUE = 4;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PredefinedKeyboardLayout valueOf(int value) {
            return forNumber(value);
        }

        public static PredefinedKeyboardLayout forNumber(int value) {
            switch (value) {
                case 0: return PREDEFINED_KEYBOARD_LAYOUT_INVALID;
                case 1: return PREDEFINED_KEYBOARD_LAYOUT_ABC;
                case 2: return PREDEFINED_KEYBOARD_LAYOUT_QWERTY;
                case 3: return PREDEFINED_KEYBOARD_LAYOUT_QWERTZ;
                case 4: return PREDEFINED_KEYBOARD_LAYOUT_AZERTY;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<PredefinedKeyboardLayout>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                PredefinedKeyboardLayout> internalValueMap =
                new Internal.EnumLiteMap<PredefinedKeyboardLayout>() {
                    @Override
                    public PredefinedKeyboardLayout findValueByNumber(int number) {
                        return PredefinedKeyboardLayout.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return PredefinedKeyboardLayoutVerifier.INSTANCE;
        }

        private static final class PredefinedKeyboardLayoutVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PredefinedKeyboardLayoutVerifier();

            @Override
            public boolean isInRange(int number) {
                return PredefinedKeyboardLayout.forNumber(number) != null;
            }
        }

        private final int value;

        private PredefinedKeyboardLayout(int value) {
            this.value = value;
        }
    }
}
