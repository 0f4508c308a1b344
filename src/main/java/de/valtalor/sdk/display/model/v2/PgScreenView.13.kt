package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so a when over screen views can list every case without an else branch.
 */
sealed interface PgScreenView {

    sealed interface TemplateV2 : PgScreenView, IReferable {

        sealed interface WorkflowView : PgScreenView.TemplateV2 {

            data class PgWork2Btn1T2 @JvmOverloads constructor(override val referenceId: String = "",
                  val fieldTopLeft: PgScreenComponent.TextField,
                  val fieldTopRight: PgScreenComponent.TextField,
                  val button1: PgScreenComponent.Button,
                  override val titleText: String = "") : WorkflowView, IWithScreenHeader

            data class PgWork2Btn2T3 @JvmOverloads constructor(override val referenceId: String = "",
                  val fieldTopLeft: PgScreenComponent.TextField,
                  val fieldTopRight: PgScreenComponent.TextField,
                  val button1: PgScreenComponent.Button,
                  val button2: PgScreenComponent.Button,
                  override val titleText: String = "") : WorkflowView, IWithScreenHeader
        }

    }

}
