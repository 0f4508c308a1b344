/*
 * An empty final class with only a public no-argument constructor.
 */
package net.syvelin.app.service.plugin.dac.uploadQueue;

public final class UploadQueueTaskDAC$$ExternalSyntheticBackport0 {
    public UploadQueueTaskDAC$$ExternalSyntheticBackport0() {
    }

}
