package de.valtalor.sdk.display.model.v2

/**
 * Template a [PgScreenView.PgOpenCameraView] turns to; only the camera template itself is known.
 */
enum class TemplateType {
    OpenCamera
}
