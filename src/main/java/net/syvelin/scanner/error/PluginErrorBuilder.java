/*
 * Collects error fields through chained with-setters and hands them to the PluginError constructor
 * in build(); any field left unset stays null.
 */
package net.syvelin.scanner.error;

import com.getcapacitor.JSObject;

/**
 * PluginErrorBuilder helps build errors
 *
 */
public class PluginErrorBuilder implements IErrorBuilder<PluginError> {
    private String code;
    private String message;
    private Throwable cause;
    private PluginError inner;
    private JSObject data;

    public PluginErrorBuilder withCode(String code) {
        this.code = code;
        return this;
    }

    public PluginErrorBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public PluginErrorBuilder withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    public PluginErrorBuilder withInner(PluginError inner) {
        this.inner = inner;
        return this;
    }

    public PluginErrorBuilder withData(JSObject data) {
        this.data = data;
        return this;
    }

    @Override
    public PluginError build() {
        // The builder keeps its fields after build, so calling build again yields another error
        // with the same values.
        return new PluginError(this.code, this.message, this.cause, this.inner, this.data);
    }

    public PluginError currentScannerNotSetError() {
        // Ignores any values set on this builder and always returns the same fixed code and
        // message.
        return new PluginError("SCANNERMANAGER_CURRENT_SCANNER_NULL", "Current scanner is null", null, null, null);
    }
}
