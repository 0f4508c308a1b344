/*
 * Image capture launch parameters; adds nothing to the shared camera fields.
 */
package net.syvelin.camera.plugin.dtos;

public class StartImageCaptureDTO extends StartCameraActivityParamsDTO {
    public StartImageCaptureDTO() {
        super();
    }
}
