package de.valtalor.sdk.display.model.v2

/**
 * Screen views of the first display generation that are not [PgScreenView.TemplateV1] templates (the camera views).
 */
interface PgScreenView_V1
