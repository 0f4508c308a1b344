/*
 * Defines the StatusCode enum for protobuf lite status messages: each constant carries its wire
 * number, and forNumber maps a number back to a constant. The value map and the verifier both
 * delegate to forNumber, so every lookup agrees on which numbers are known. registerAllExtensions
 * adds nothing to the registry.
 */
package de.valtalor.aidlconnect.apimessage.status.v1;

public final class ApiMessageStatusV1Objects {
  /**
   * Private so the holder class is never instantiated.
   */
  private ApiMessageStatusV1Objects() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }


  /**
   * Implementing EnumLite lets the protobuf runtime read each constant's wire number through
   * getNumber.
   */
  public enum StatusCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>OTHER_ERROR = 0;</code>
     */
    OTHER_ERROR(0),
    /**
     * <code>SUCCESS = 1;</code>
     */
    SUCCESS(1),
    /**
     * <code>TIMEOUT = 2;</code>
     */
    TIMEOUT(2),
    /**
     * <code>INVALID_ARGUMENT = 3;</code>
     */
    INVALID_ARGUMENT(3),
    /**
     * <code>DEVICE_BUSY = 4;</code>
     */
    DEVICE_BUSY(4),
    /**
     * <code>NOT_SUPPORTED = 5;</code>
     */
    NOT_SUPPORTED(5),
    /**
     * <code>NO_LICENSE = 6;</code>
     */
    NO_LICENSE(6),
    /**
     * <code>NOT_CONNECTED_TO_DEVICE = 7;</code>
     */
    NOT_CONNECTED_TO_DEVICE(7),
    /**
     * <code>NOT_CONNECTED_TO_APP = 8;</code>
     */
    NOT_CONNECTED_TO_APP(8),
    /**
     * <code>COMMAND_QUEUE_LIMIT_REACHED = 9;</code>
     */
    COMMAND_QUEUE_LIMIT_REACHED(9),
    /**
     * <code>CANCELED_BY_COMMAND_QUEUE_REPLACE = 10;</code>
     */
    CANCELED_BY_COMMAND_QUEUE_REPLACE(10),
    /**
     * <code>NO_SCANNER_CONFIGURATION = 11;</code>
     */
    NO_SCANNER_CONFIGURATION(11),
    /**
     * Represents a number not in 0 to 11; forNumber never returns it, and getNumber throws for it,
     * so its -1 is never handed out as a status number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OTHER_ERROR = 0;</code>
     */
    public static final int OTHER_ERROR_VALUE = 0;
    /**
     * <code>SUCCESS = 1;</code>
     */
    public static final int SUCCESS_VALUE = 1;
    /**
     * <code>TIMEOUT = 2;</code>
     */
    public static final int TIMEOUT_VALUE = 2;
    /**
     * <code>INVALID_ARGUMENT = 3;</code>
     */
    public static final int INVALID_ARGUMENT_VALUE = 3;
    /**
     * <code>DEVICE_BUSY = 4;</code>
     */
    public static final int DEVICE_BUSY_VALUE = 4;
    /**
     * <code>NOT_SUPPORTED = 5;</code>
     */
    public static final int NOT_SUPPORTED_VALUE = 5;
    /**
     * <code>NO_LICENSE = 6;</code>
     */
    public static final int NO_LICENSE_VALUE = 6;
    /**
     * <code>NOT_CONNECTED_TO_DEVICE = 7;</code>
     */
    public static final int NOT_CONNECTED_TO_DEVICE_VALUE = 7;
    /**
     * <code>NOT_CONNECTED_TO_APP = 8;</code>
     */
    public static final int NOT_CONNECTED_TO_APP_VALUE = 8;
    /**
     * <code>COMMAND_QUEUE_LIMIT_REACHED = 9;</code>
     */
    public static final int COMMAND_QUEUE_LIMIT_REACHED_VALUE = 9;
    /**
     * <code>CANCELED_BY_COMMAND_QUEUE_REPLACE = 10;</code>
     */
    public static final int CANCELED_BY_COMMAND_QUEUE_REPLACE_VALUE = 10;
    /**
     * <code>NO_SCANNER_CONFIGURATION = 11;</code>
     */
    public static final int NO_SCANNER_CONFIGURATION_VALUE = 11;


    @Override
    public final int getNumber() {
      // Throws instead of returning -1, since -1 is not a defined status number.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static StatusCode valueOf(int value) {
      // Kept only as a deprecated alias of forNumber, with identical results.
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for undefined numbers: forNumber(3) gives INVALID_ARGUMENT,
     * while forNumber(12) or forNumber(-1) gives null, so callers must check for null.
     */
    public static StatusCode forNumber(int value) {
      switch (value) {
        case 0: return OTHER_ERROR;
        case 1: return SUCCESS;
        case 2: return TIMEOUT;
        case 3: return INVALID_ARGUMENT;
        case 4: return DEVICE_BUSY;
        case 5: return NOT_SUPPORTED;
        case 6: return NO_LICENSE;
        case 7: return NOT_CONNECTED_TO_DEVICE;
        case 8: return NOT_CONNECTED_TO_APP;
        case 9: return COMMAND_QUEUE_LIMIT_REACHED;
        case 10: return CANCELED_BY_COMMAND_QUEUE_REPLACE;
        case 11: return NO_SCANNER_CONFIGURATION;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant map the protobuf runtime uses to resolve status numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Single shared map; every lookup goes through forNumber, so unknown numbers yield null here
     * too.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        StatusCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StatusCode>() {
            @java.lang.Override
            public StatusCode findValueByNumber(int number) {
              return StatusCode.forNumber(number);
            }
          };

    /**
     * Exposes the verifier used to decide whether a status number is known.
     */
    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StatusCodeVerifier.INSTANCE;
    }

    private static final class StatusCodeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StatusCodeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              // True only for 0 through 11: 11 passes, while 12 and -1 fail because forNumber
              // returns null for them.
              return StatusCode.forNumber(number) != null;
            }
          };

    /**
     * Wire number fixed for each constant at construction; UNRECOGNIZED stores -1, which getNumber
     * refuses to return.
     */
    private final int value;

    private StatusCode(int value) {
      this.value = value;
    }
  }


}
