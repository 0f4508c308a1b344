package de.valtalor.aidlconnect.display.v2.actionbuttons.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import de.valtalor.aidlconnect.display.v2.common.v1.ScreenActionObjectsV1;
import de.valtalor.aidlconnect.display.v2.common.v1.ScreenResourcesObjectsV1;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ActionButtonsObjectsV1 {
   private ActionButtonsObjectsV1() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface PgActionButtonContextOrBuilder extends MessageLiteOrBuilder {
      String getReferenceId();

      ByteString getReferenceIdBytes();

      int getPhysicalButtonId();
   }

   public static final class PgActionButtonContext extends GeneratedMessageLite<ActionButtonsObjectsV1.PgActionButtonContext, ActionButtonsObjectsV1.PgActionButtonContext.Builder> implements ActionButtonsObjectsV1.PgActionButtonContextOrBuilder {
      public static final int REFERENCE_ID_FIELD_NUMBER = 1;
      public static final int PHYSICAL_BUTTON_ID_FIELD_NUMBER = 2;
      private static final ActionButtonsObjectsV1.PgActionButtonContext DEFAULT_INSTANCE = new ActionButtonsObjectsV1.PgActionButtonContext();
      private static volatile Parser<ActionButtonsObjectsV1.PgActionButtonContext> PARSER;
      private String referenceId_;
      private int physicalButtonId_;

      static {
         GeneratedMessageLite.registerDefaultInstance(ActionButtonsObjectsV1.PgActionButtonContext.class, DEFAULT_INSTANCE);
      }

      private PgActionButtonContext() {
         super();
         this.referenceId_ = "";
      }

      @Override
      public String getReferenceId() {
         return this.referenceId_;
      }

      @Override
      public ByteString getReferenceIdBytes() {
         return ByteString.copyFromUtf8(this.referenceId_);
      }

      private final void setReferenceId(String value) {
         value.getClass();
         this.referenceId_ = value;
      }

      private final void clearReferenceId() {
         this.referenceId_ = getDefaultInstance().getReferenceId();
      }

      private final void setReferenceIdBytes(ByteString value) {
         checkByteStringIsUtf8(value);
         this.referenceId_ = value.toStringUtf8();
      }

      @Override
      public int getPhysicalButtonId() {
         return this.physicalButtonId_;
      }

      private final void setPhysicalButtonId(int value) {
         this.physicalButtonId_ = value;
      }

      private final void clearPhysicalButtonId() {
         this.physicalButtonId_ = 0;
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(InputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final ActionButtonsObjectsV1.PgActionButtonContext.Builder newBuilder() {
         return (ActionButtonsObjectsV1.PgActionButtonContext.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static final ActionButtonsObjectsV1.PgActionButtonContext.Builder newBuilder(ActionButtonsObjectsV1.PgActionButtonContext prototype) {
         return (ActionButtonsObjectsV1.PgActionButtonContext.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE:
               return new ActionButtonsObjectsV1.PgActionButtonContext();
            case NEW_BUILDER:
               return new ActionButtonsObjectsV1.PgActionButtonContext.Builder();
            case BUILD_MESSAGE_INFO: {
               // Field names are resolved reflectively by the protobuf-lite schema
               Object[] objects = new Object[]{"referenceId_", "physicalButtonId_"};
               return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               Parser<ActionButtonsObjectsV1.PgActionButtonContext> parser = PARSER;
               if (parser == null) {
                  synchronized (ActionButtonsObjectsV1.PgActionButtonContext.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }
               return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
               return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static ActionButtonsObjectsV1.PgActionButtonContext getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ActionButtonsObjectsV1.PgActionButtonContext> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ActionButtonsObjectsV1.PgActionButtonContext, ActionButtonsObjectsV1.PgActionButtonContext.Builder> implements ActionButtonsObjectsV1.PgActionButtonContextOrBuilder {
         private Builder() {
            super(ActionButtonsObjectsV1.PgActionButtonContext.DEFAULT_INSTANCE);
         }

         @Override
         public String getReferenceId() {
            return this.instance.getReferenceId();
         }

         @Override
         public ByteString getReferenceIdBytes() {
            return this.instance.getReferenceIdBytes();
         }

         public ActionButtonsObjectsV1.PgActionButtonContext.Builder setReferenceId(String value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonContext)this.instance).setReferenceId(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonContext.Builder clearReferenceId() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonContext)this.instance).clearReferenceId();
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonContext.Builder setReferenceIdBytes(ByteString value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonContext)this.instance).setReferenceIdBytes(value);
            return this;
         }

         @Override
         public int getPhysicalButtonId() {
            return this.instance.getPhysicalButtonId();
         }

         public ActionButtonsObjectsV1.PgActionButtonContext.Builder setPhysicalButtonId(int value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonContext)this.instance).setPhysicalButtonId(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonContext.Builder clearPhysicalButtonId() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonContext)this.instance).clearPhysicalButtonId();
            return this;
         }
      }
   }

   public interface PgActionButtonsContextOrBuilder extends MessageLiteOrBuilder {
      List<ActionButtonsObjectsV1.PgActionButtonContext> getActionButtonContextsList();

      ActionButtonsObjectsV1.PgActionButtonContext getActionButtonContexts(int index);

      int getActionButtonContextsCount();
   }

   public static final class PgActionButtonsContext extends GeneratedMessageLite<ActionButtonsObjectsV1.PgActionButtonsContext, ActionButtonsObjectsV1.PgActionButtonsContext.Builder> implements ActionButtonsObjectsV1.PgActionButtonsContextOrBuilder {
      public static final int ACTION_BUTTON_CONTEXTS_FIELD_NUMBER = 1;
      private static final ActionButtonsObjectsV1.PgActionButtonsContext DEFAULT_INSTANCE = new ActionButtonsObjectsV1.PgActionButtonsContext();
      private static volatile Parser<ActionButtonsObjectsV1.PgActionButtonsContext> PARSER;
      private Internal.ProtobufList<ActionButtonsObjectsV1.PgActionButtonContext> actionButtonContexts_ = emptyProtobufList();

      static {
         GeneratedMessageLite.registerDefaultInstance(ActionButtonsObjectsV1.PgActionButtonsContext.class, DEFAULT_INSTANCE);
      }

      private PgActionButtonsContext() {
         super();
      }

      @Override
      public List<ActionButtonsObjectsV1.PgActionButtonContext> getActionButtonContextsList() {
         return this.actionButtonContexts_;
      }

      public List<? extends ActionButtonsObjectsV1.PgActionButtonContextOrBuilder> getActionButtonContextsOrBuilderList() {
         return this.actionButtonContexts_;
      }

      @Override
      public int getActionButtonContextsCount() {
         return this.actionButtonContexts_.size();
      }

      @Override
      public ActionButtonsObjectsV1.PgActionButtonContext getActionButtonContexts(int index) {
         return this.actionButtonContexts_.get(index);
      }

      public ActionButtonsObjectsV1.PgActionButtonContextOrBuilder getActionButtonContextsOrBuilder(int index) {
         return this.actionButtonContexts_.get(index);
      }

      private final void ensureActionButtonContextsIsMutable() {
         Internal.ProtobufList<ActionButtonsObjectsV1.PgActionButtonContext> contexts = this.actionButtonContexts_;
         if (!contexts.isModifiable()) {
            this.actionButtonContexts_ = GeneratedMessageLite.mutableCopy(contexts);
         }

      }

      private final void setActionButtonContexts(int index, ActionButtonsObjectsV1.PgActionButtonContext value) {
         value.getClass();
         this.ensureActionButtonContextsIsMutable();
         this.actionButtonContexts_.set(index, value);
      }

      private final void addActionButtonContexts(ActionButtonsObjectsV1.PgActionButtonContext value) {
         value.getClass();
         this.ensureActionButtonContextsIsMutable();
         this.actionButtonContexts_.add(value);
      }

      private final void addActionButtonContexts(int index, ActionButtonsObjectsV1.PgActionButtonContext value) {
         value.getClass();
         this.ensureActionButtonContextsIsMutable();
         this.actionButtonContexts_.add(index, value);
      }

      private final void addAllActionButtonContexts(Iterable<? extends ActionButtonsObjectsV1.PgActionButtonContext> values) {
         this.ensureActionButtonContextsIsMutable();
         AbstractMessageLite.addAll(values, this.actionButtonContexts_);
      }

      private final void clearActionButtonContexts() {
         this.actionButtonContexts_ = emptyProtobufList();
      }

      private final void removeActionButtonContexts(int index) {
         this.ensureActionButtonContextsIsMutable();
         this.actionButtonContexts_.remove(index);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(InputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final ActionButtonsObjectsV1.PgActionButtonsContext.Builder newBuilder() {
         return (ActionButtonsObjectsV1.PgActionButtonsContext.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static final ActionButtonsObjectsV1.PgActionButtonsContext.Builder newBuilder(ActionButtonsObjectsV1.PgActionButtonsContext prototype) {
         return (ActionButtonsObjectsV1.PgActionButtonsContext.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE:
               return new ActionButtonsObjectsV1.PgActionButtonsContext();
            case NEW_BUILDER:
               return new ActionButtonsObjectsV1.PgActionButtonsContext.Builder();
            case BUILD_MESSAGE_INFO: {
               // Field names are resolved reflectively by the protobuf-lite schema
               Object[] objects = new Object[]{"actionButtonContexts_", ActionButtonsObjectsV1.PgActionButtonContext.class};
               return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               Parser<ActionButtonsObjectsV1.PgActionButtonsContext> parser = PARSER;
               if (parser == null) {
                  synchronized (ActionButtonsObjectsV1.PgActionButtonsContext.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }
               return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
               return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static ActionButtonsObjectsV1.PgActionButtonsContext getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ActionButtonsObjectsV1.PgActionButtonsContext> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ActionButtonsObjectsV1.PgActionButtonsContext, ActionButtonsObjectsV1.PgActionButtonsContext.Builder> implements ActionButtonsObjectsV1.PgActionButtonsContextOrBuilder {
         private Builder() {
            super(ActionButtonsObjectsV1.PgActionButtonsContext.DEFAULT_INSTANCE);
         }

         @Override
         public List<ActionButtonsObjectsV1.PgActionButtonContext> getActionButtonContextsList() {
            return Collections.unmodifiableList(((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).getActionButtonContextsList());
         }

         @Override
         public int getActionButtonContextsCount() {
            return this.instance.getActionButtonContextsCount();
         }

         @Override
         public ActionButtonsObjectsV1.PgActionButtonContext getActionButtonContexts(int index) {
            return this.instance.getActionButtonContexts(index);
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder setActionButtonContexts(int index, ActionButtonsObjectsV1.PgActionButtonContext value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).setActionButtonContexts(index, value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder setActionButtonContexts(int index, ActionButtonsObjectsV1.PgActionButtonContext.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).setActionButtonContexts(index, builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder addActionButtonContexts(ActionButtonsObjectsV1.PgActionButtonContext value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).addActionButtonContexts(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder addActionButtonContexts(int index, ActionButtonsObjectsV1.PgActionButtonContext value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).addActionButtonContexts(index, value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder addActionButtonContexts(ActionButtonsObjectsV1.PgActionButtonContext.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).addActionButtonContexts(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder addActionButtonContexts(int index, ActionButtonsObjectsV1.PgActionButtonContext.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).addActionButtonContexts(index, builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder addAllActionButtonContexts(Iterable<? extends ActionButtonsObjectsV1.PgActionButtonContext> values) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).addAllActionButtonContexts(values);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder clearActionButtonContexts() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).clearActionButtonContexts();
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtonsContext.Builder removeActionButtonContexts(int index) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtonsContext)this.instance).removeActionButtonContexts(index);
            return this;
         }
      }
   }

   public interface PgActionButtonsOrBuilder extends MessageLiteOrBuilder {
      ActionButtonsObjectsV1.PgActionButton getFrontOutside();

      boolean hasFrontOutside();

      ActionButtonsObjectsV1.PgActionButton getFrontInside();

      boolean hasFrontInside();

      ActionButtonsObjectsV1.PgActionButton getBackInside();

      boolean hasBackInside();

      ActionButtonsObjectsV1.PgActionButton getBackOutside();

      boolean hasBackOutside();
   }

   public static final class PgActionButtons extends GeneratedMessageLite<ActionButtonsObjectsV1.PgActionButtons, ActionButtonsObjectsV1.PgActionButtons.Builder> implements ActionButtonsObjectsV1.PgActionButtonsOrBuilder {
      public static final int FRONT_OUTSIDE_FIELD_NUMBER = 1;
      public static final int FRONT_INSIDE_FIELD_NUMBER = 2;
      public static final int BACK_INSIDE_FIELD_NUMBER = 3;
      public static final int BACK_OUTSIDE_FIELD_NUMBER = 4;
      private static final ActionButtonsObjectsV1.PgActionButtons DEFAULT_INSTANCE = new ActionButtonsObjectsV1.PgActionButtons();
      private static volatile Parser<ActionButtonsObjectsV1.PgActionButtons> PARSER;
      private ActionButtonsObjectsV1.PgActionButton frontOutside_;
      private ActionButtonsObjectsV1.PgActionButton frontInside_;
      private ActionButtonsObjectsV1.PgActionButton backInside_;
      private ActionButtonsObjectsV1.PgActionButton backOutside_;

      static {
         GeneratedMessageLite.registerDefaultInstance(ActionButtonsObjectsV1.PgActionButtons.class, DEFAULT_INSTANCE);
      }

      private PgActionButtons() {
         super();
      }

      @Override
      public boolean hasFrontOutside() {
         return this.frontOutside_ != null;
      }

      @Override
      public ActionButtonsObjectsV1.PgActionButton getFrontOutside() {
         ActionButtonsObjectsV1.PgActionButton current = this.frontOutside_;
         return current == null ? ActionButtonsObjectsV1.PgActionButton.getDefaultInstance() : current;
      }

      private final void setFrontOutside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         this.frontOutside_ = value;
      }

      private final void mergeFrontOutside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         ActionButtonsObjectsV1.PgActionButton current = this.frontOutside_;
         if (current != null && current != ActionButtonsObjectsV1.PgActionButton.getDefaultInstance()) {
            this.frontOutside_ = ActionButtonsObjectsV1.PgActionButton.newBuilder(this.frontOutside_).mergeFrom(value).buildPartial();
            return;
         }
         this.frontOutside_ = value;
      }

      private final void clearFrontOutside() {
         this.frontOutside_ = null;
      }

      @Override
      public boolean hasFrontInside() {
         return this.frontInside_ != null;
      }

      @Override
      public ActionButtonsObjectsV1.PgActionButton getFrontInside() {
         ActionButtonsObjectsV1.PgActionButton current = this.frontInside_;
         return current == null ? ActionButtonsObjectsV1.PgActionButton.getDefaultInstance() : current;
      }

      private final void setFrontInside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         this.frontInside_ = value;
      }

      private final void mergeFrontInside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         ActionButtonsObjectsV1.PgActionButton current = this.frontInside_;
         if (current != null && current != ActionButtonsObjectsV1.PgActionButton.getDefaultInstance()) {
            this.frontInside_ = ActionButtonsObjectsV1.PgActionButton.newBuilder(this.frontInside_).mergeFrom(value).buildPartial();
            return;
         }
         this.frontInside_ = value;
      }

      private final void clearFrontInside() {
         this.frontInside_ = null;
      }

      @Override
      public boolean hasBackInside() {
         return this.backInside_ != null;
      }

      @Override
      public ActionButtonsObjectsV1.PgActionButton getBackInside() {
         ActionButtonsObjectsV1.PgActionButton current = this.backInside_;
         return current == null ? ActionButtonsObjectsV1.PgActionButton.getDefaultInstance() : current;
      }

      private final void setBackInside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         this.backInside_ = value;
      }

      private final void mergeBackInside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         ActionButtonsObjectsV1.PgActionButton current = this.backInside_;
         if (current != null && current != ActionButtonsObjectsV1.PgActionButton.getDefaultInstance()) {
            this.backInside_ = ActionButtonsObjectsV1.PgActionButton.newBuilder(this.backInside_).mergeFrom(value).buildPartial();
            return;
         }
         this.backInside_ = value;
      }

      private final void clearBackInside() {
         this.backInside_ = null;
      }

      @Override
      public boolean hasBackOutside() {
         return this.backOutside_ != null;
      }

      @Override
      public ActionButtonsObjectsV1.PgActionButton getBackOutside() {
         ActionButtonsObjectsV1.PgActionButton current = this.backOutside_;
         return current == null ? ActionButtonsObjectsV1.PgActionButton.getDefaultInstance() : current;
      }

      private final void setBackOutside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         this.backOutside_ = value;
      }

      private final void mergeBackOutside(ActionButtonsObjectsV1.PgActionButton value) {
         value.getClass();
         ActionButtonsObjectsV1.PgActionButton current = this.backOutside_;
         if (current != null && current != ActionButtonsObjectsV1.PgActionButton.getDefaultInstance()) {
            this.backOutside_ = ActionButtonsObjectsV1.PgActionButton.newBuilder(this.backOutside_).mergeFrom(value).buildPartial();
            return;
         }
         this.backOutside_ = value;
      }

      private final void clearBackOutside() {
         this.backOutside_ = null;
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(InputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButtons parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final ActionButtonsObjectsV1.PgActionButtons.Builder newBuilder() {
         return (ActionButtonsObjectsV1.PgActionButtons.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static final ActionButtonsObjectsV1.PgActionButtons.Builder newBuilder(ActionButtonsObjectsV1.PgActionButtons prototype) {
         return (ActionButtonsObjectsV1.PgActionButtons.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE:
               return new ActionButtonsObjectsV1.PgActionButtons();
            case NEW_BUILDER:
               return new ActionButtonsObjectsV1.PgActionButtons.Builder();
            case BUILD_MESSAGE_INFO: {
               // Field names are resolved reflectively by the protobuf-lite schema
               Object[] objects = new Object[]{"frontOutside_", "frontInside_", "backInside_", "backOutside_"};
               return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               Parser<ActionButtonsObjectsV1.PgActionButtons> parser = PARSER;
               if (parser == null) {
                  synchronized (ActionButtonsObjectsV1.PgActionButtons.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }
               return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
               return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static ActionButtonsObjectsV1.PgActionButtons getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ActionButtonsObjectsV1.PgActionButtons> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ActionButtonsObjectsV1.PgActionButtons, ActionButtonsObjectsV1.PgActionButtons.Builder> implements ActionButtonsObjectsV1.PgActionButtonsOrBuilder {
         private Builder() {
            super(ActionButtonsObjectsV1.PgActionButtons.DEFAULT_INSTANCE);
         }

         @Override
         public boolean hasFrontOutside() {
            return this.instance.hasFrontOutside();
         }

         @Override
         public ActionButtonsObjectsV1.PgActionButton getFrontOutside() {
            return this.instance.getFrontOutside();
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setFrontOutside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setFrontOutside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setFrontOutside(ActionButtonsObjectsV1.PgActionButton.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setFrontOutside(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder mergeFrontOutside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).mergeFrontOutside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder clearFrontOutside() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).clearFrontOutside();
            return this;
         }

         @Override
         public boolean hasFrontInside() {
            return this.instance.hasFrontInside();
         }

         @Override
         public ActionButtonsObjectsV1.PgActionButton getFrontInside() {
            return this.instance.getFrontInside();
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setFrontInside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setFrontInside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setFrontInside(ActionButtonsObjectsV1.PgActionButton.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setFrontInside(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder mergeFrontInside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).mergeFrontInside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder clearFrontInside() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).clearFrontInside();
            return this;
         }

         @Override
         public boolean hasBackInside() {
            return this.instance.hasBackInside();
         }

         @Override
         public ActionButtonsObjectsV1.PgActionButton getBackInside() {
            return this.instance.getBackInside();
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setBackInside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setBackInside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setBackInside(ActionButtonsObjectsV1.PgActionButton.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setBackInside(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder mergeBackInside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).mergeBackInside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder clearBackInside() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).clearBackInside();
            return this;
         }

         @Override
         public boolean hasBackOutside() {
            return this.instance.hasBackOutside();
         }

         @Override
         public ActionButtonsObjectsV1.PgActionButton getBackOutside() {
            return this.instance.getBackOutside();
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setBackOutside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setBackOutside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder setBackOutside(ActionButtonsObjectsV1.PgActionButton.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).setBackOutside(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder mergeBackOutside(ActionButtonsObjectsV1.PgActionButton value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).mergeBackOutside(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButtons.Builder clearBackOutside() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButtons)this.instance).clearBackOutside();
            return this;
         }
      }
   }

   public interface PgActionButtonOrBuilder extends MessageLiteOrBuilder {
      boolean getIsAssigned();

      String getReferenceId();

      ByteString getReferenceIdBytes();

      ScreenActionObjectsV1.PgScreenAction getOnSingleClick();

      boolean hasOnSingleClick();

      ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance getIndicatorAppearance();

      boolean hasIndicatorAppearance();
   }

   public static final class PgActionButton extends GeneratedMessageLite<ActionButtonsObjectsV1.PgActionButton, ActionButtonsObjectsV1.PgActionButton.Builder> implements ActionButtonsObjectsV1.PgActionButtonOrBuilder {
      public static final int IS_ASSIGNED_FIELD_NUMBER = 1;
      public static final int REFERENCE_ID_FIELD_NUMBER = 2;
      public static final int ON_SINGLE_CLICK_FIELD_NUMBER = 3;
      public static final int INDICATOR_APPEARANCE_FIELD_NUMBER = 4;
      private static final ActionButtonsObjectsV1.PgActionButton DEFAULT_INSTANCE = new ActionButtonsObjectsV1.PgActionButton();
      private static volatile Parser<ActionButtonsObjectsV1.PgActionButton> PARSER;
      private boolean isAssigned_;
      private String referenceId_;
      private ScreenActionObjectsV1.PgScreenAction onSingleClick_;
      private ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance indicatorAppearance_;

      static {
         GeneratedMessageLite.registerDefaultInstance(ActionButtonsObjectsV1.PgActionButton.class, DEFAULT_INSTANCE);
      }

      private PgActionButton() {
         super();
         this.referenceId_ = "";
      }

      @Override
      public boolean getIsAssigned() {
         return this.isAssigned_;
      }

      private final void setIsAssigned(boolean value) {
         this.isAssigned_ = value;
      }

      private final void clearIsAssigned() {
         this.isAssigned_ = false;
      }

      @Override
      public String getReferenceId() {
         return this.referenceId_;
      }

      @Override
      public ByteString getReferenceIdBytes() {
         return ByteString.copyFromUtf8(this.referenceId_);
      }

      private final void setReferenceId(String value) {
         value.getClass();
         this.referenceId_ = value;
      }

      private final void clearReferenceId() {
         this.referenceId_ = getDefaultInstance().getReferenceId();
      }

      private final void setReferenceIdBytes(ByteString value) {
         checkByteStringIsUtf8(value);
         this.referenceId_ = value.toStringUtf8();
      }

      @Override
      public boolean hasOnSingleClick() {
         return this.onSingleClick_ != null;
      }

      @Override
      public ScreenActionObjectsV1.PgScreenAction getOnSingleClick() {
         ScreenActionObjectsV1.PgScreenAction current = this.onSingleClick_;
         return current == null ? ScreenActionObjectsV1.PgScreenAction.getDefaultInstance() : current;
      }

      private final void setOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
         value.getClass();
         this.onSingleClick_ = value;
      }

      private final void mergeOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
         value.getClass();
         ScreenActionObjectsV1.PgScreenAction current = this.onSingleClick_;
         if (current != null && current != ScreenActionObjectsV1.PgScreenAction.getDefaultInstance()) {
            this.onSingleClick_ = ScreenActionObjectsV1.PgScreenAction.newBuilder(this.onSingleClick_).mergeFrom(value).buildPartial();
            return;
         }
         this.onSingleClick_ = value;
      }

      private final void clearOnSingleClick() {
         this.onSingleClick_ = null;
      }

      @Override
      public boolean hasIndicatorAppearance() {
         return this.indicatorAppearance_ != null;
      }

      @Override
      public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance getIndicatorAppearance() {
         ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance current = this.indicatorAppearance_;
         return current == null ? ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.getDefaultInstance() : current;
      }

      private final void setIndicatorAppearance(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance value) {
         value.getClass();
         this.indicatorAppearance_ = value;
      }

      private final void mergeIndicatorAppearance(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance value) {
         value.getClass();
         ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance current = this.indicatorAppearance_;
         if (current != null && current != ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.getDefaultInstance()) {
            this.indicatorAppearance_ = ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.newBuilder(this.indicatorAppearance_).mergeFrom(value).buildPartial();
            return;
         }
         this.indicatorAppearance_ = value;
      }

      private final void clearIndicatorAppearance() {
         this.indicatorAppearance_ = null;
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(InputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseDelimitedFrom(InputStream input) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ActionButtonsObjectsV1.PgActionButton parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final ActionButtonsObjectsV1.PgActionButton.Builder newBuilder() {
         return (ActionButtonsObjectsV1.PgActionButton.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static final ActionButtonsObjectsV1.PgActionButton.Builder newBuilder(ActionButtonsObjectsV1.PgActionButton prototype) {
         return (ActionButtonsObjectsV1.PgActionButton.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE:
               return new ActionButtonsObjectsV1.PgActionButton();
            case NEW_BUILDER:
               return new ActionButtonsObjectsV1.PgActionButton.Builder();
            case BUILD_MESSAGE_INFO: {
               // Field names are resolved reflectively by the protobuf-lite schema
               Object[] objects = new Object[]{"isAssigned_", "referenceId_", "onSingleClick_", "indicatorAppearance_"};
               return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0208\u0003\t\u0004\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               Parser<ActionButtonsObjectsV1.PgActionButton> parser = PARSER;
               if (parser == null) {
                  synchronized (ActionButtonsObjectsV1.PgActionButton.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }
               return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
               return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static ActionButtonsObjectsV1.PgActionButton getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ActionButtonsObjectsV1.PgActionButton> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public interface IndicatorAppearanceOrBuilder extends MessageLiteOrBuilder {
         ScreenResourcesObjectsV1.PgScreenColor getBackgroundColor();

         String getText();

         ByteString getTextBytes();

         boolean hasBackgroundColor();
      }

      public static final class IndicatorAppearance extends GeneratedMessageLite<ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance, ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder> implements ActionButtonsObjectsV1.PgActionButton.IndicatorAppearanceOrBuilder {
         public static final int TEXT_FIELD_NUMBER = 1;
         public static final int BACKGROUND_COLOR_FIELD_NUMBER = 2;
         private static final ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance DEFAULT_INSTANCE = new ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance();
         private static volatile Parser<ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance> PARSER;
         private String text_;
         private ScreenResourcesObjectsV1.PgScreenColor backgroundColor_;

         static {
            GeneratedMessageLite.registerDefaultInstance(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.class, DEFAULT_INSTANCE);
         }

         private IndicatorAppearance() {
            super();
            this.text_ = "";
         }

         @Override
         public String getText() {
            return this.text_;
         }

         @Override
         public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(this.text_);
         }

         private final void setText(String value) {
            value.getClass();
            this.text_ = value;
         }

         private final void clearText() {
            this.text_ = getDefaultInstance().getText();
         }

         private final void setTextBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.text_ = value.toStringUtf8();
         }

         @Override
         public boolean hasBackgroundColor() {
            return this.backgroundColor_ != null;
         }

         @Override
         public ScreenResourcesObjectsV1.PgScreenColor getBackgroundColor() {
            ScreenResourcesObjectsV1.PgScreenColor current = this.backgroundColor_;
            return current == null ? ScreenResourcesObjectsV1.PgScreenColor.getDefaultInstance() : current;
         }

         private final void setBackgroundColor(ScreenResourcesObjectsV1.PgScreenColor value) {
            value.getClass();
            this.backgroundColor_ = value;
         }

         private final void mergeBackgroundColor(ScreenResourcesObjectsV1.PgScreenColor value) {
            value.getClass();
            ScreenResourcesObjectsV1.PgScreenColor current = this.backgroundColor_;
            if (current != null && current != ScreenResourcesObjectsV1.PgScreenColor.getDefaultInstance()) {
               this.backgroundColor_ = ScreenResourcesObjectsV1.PgScreenColor.newBuilder(this.backgroundColor_).mergeFrom(value).buildPartial();
               return;
            }
            this.backgroundColor_ = value;
         }

         private final void clearBackgroundColor() {
            this.backgroundColor_ = null;
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static final ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder newBuilder() {
            return (ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         public static final ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder newBuilder(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance prototype) {
            return (ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
         }

         @Override
         protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
               case NEW_MUTABLE_INSTANCE:
                  return new ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance();
               case NEW_BUILDER:
                  return new ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder();
               case BUILD_MESSAGE_INFO: {
                  // Field names are resolved reflectively by the protobuf-lite schema
                  Object[] objects = new Object[]{"text_", "backgroundColor_"};
                  return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\t", objects);
               }
               case GET_DEFAULT_INSTANCE:
                  return DEFAULT_INSTANCE;
               case GET_PARSER: {
                  Parser<ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance> parser = PARSER;
                  if (parser == null) {
                     synchronized (ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.class) {
                        parser = PARSER;
                        if (parser == null) {
                           parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                           PARSER = parser;
                        }
                     }
                  }
                  return parser;
               }
               case GET_MEMOIZED_IS_INITIALIZED:
                  return (byte) 1;
               case SET_MEMOIZED_IS_INITIALIZED:
                  return null;
               default:
                  throw new UnsupportedOperationException();
            }
         }

         public static ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance getDefaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static Parser<ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance> parser() {
            return DEFAULT_INSTANCE.getParserForType();
         }

         public static final class Builder extends GeneratedMessageLite.Builder<ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance, ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder> implements ActionButtonsObjectsV1.PgActionButton.IndicatorAppearanceOrBuilder {
            private Builder() {
               super(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.DEFAULT_INSTANCE);
            }

            @Override
            public String getText() {
               return this.instance.getText();
            }

            @Override
            public ByteString getTextBytes() {
               return this.instance.getTextBytes();
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder setText(String value) {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).setText(value);
               return this;
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder clearText() {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).clearText();
               return this;
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder setTextBytes(ByteString value) {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).setTextBytes(value);
               return this;
            }

            @Override
            public boolean hasBackgroundColor() {
               return this.instance.hasBackgroundColor();
            }

            @Override
            public ScreenResourcesObjectsV1.PgScreenColor getBackgroundColor() {
               return this.instance.getBackgroundColor();
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder setBackgroundColor(ScreenResourcesObjectsV1.PgScreenColor value) {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).setBackgroundColor(value);
               return this;
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder setBackgroundColor(ScreenResourcesObjectsV1.PgScreenColor.Builder builderForValue) {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).setBackgroundColor(builderForValue.build());
               return this;
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder mergeBackgroundColor(ScreenResourcesObjectsV1.PgScreenColor value) {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).mergeBackgroundColor(value);
               return this;
            }

            public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder clearBackgroundColor() {
               this.copyOnWrite();
               ((ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance)this.instance).clearBackgroundColor();
               return this;
            }
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ActionButtonsObjectsV1.PgActionButton, ActionButtonsObjectsV1.PgActionButton.Builder> implements ActionButtonsObjectsV1.PgActionButtonOrBuilder {
         private Builder() {
            super(ActionButtonsObjectsV1.PgActionButton.DEFAULT_INSTANCE);
         }

         @Override
         public boolean getIsAssigned() {
            return this.instance.getIsAssigned();
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setIsAssigned(boolean value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setIsAssigned(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder clearIsAssigned() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).clearIsAssigned();
            return this;
         }

         @Override
         public String getReferenceId() {
            return this.instance.getReferenceId();
         }

         @Override
         public ByteString getReferenceIdBytes() {
            return this.instance.getReferenceIdBytes();
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setReferenceId(String value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setReferenceId(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder clearReferenceId() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).clearReferenceId();
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setReferenceIdBytes(ByteString value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setReferenceIdBytes(value);
            return this;
         }

         @Override
         public boolean hasOnSingleClick() {
            return this.instance.hasOnSingleClick();
         }

         @Override
         public ScreenActionObjectsV1.PgScreenAction getOnSingleClick() {
            return this.instance.getOnSingleClick();
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setOnSingleClick(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setOnSingleClick(ScreenActionObjectsV1.PgScreenAction.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setOnSingleClick(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder mergeOnSingleClick(ScreenActionObjectsV1.PgScreenAction value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).mergeOnSingleClick(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder clearOnSingleClick() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).clearOnSingleClick();
            return this;
         }

         @Override
         public boolean hasIndicatorAppearance() {
            return this.instance.hasIndicatorAppearance();
         }

         @Override
         public ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance getIndicatorAppearance() {
            return this.instance.getIndicatorAppearance();
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setIndicatorAppearance(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setIndicatorAppearance(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder setIndicatorAppearance(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.Builder builderForValue) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).setIndicatorAppearance(builderForValue.build());
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder mergeIndicatorAppearance(ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance value) {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).mergeIndicatorAppearance(value);
            return this;
         }

         public ActionButtonsObjectsV1.PgActionButton.Builder clearIndicatorAppearance() {
            this.copyOnWrite();
            ((ActionButtonsObjectsV1.PgActionButton)this.instance).clearIndicatorAppearance();
            return this;
         }
      }
   }
}
