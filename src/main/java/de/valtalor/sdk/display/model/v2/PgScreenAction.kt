package de.valtalor.sdk.display.model.v2

/**
 * This sealed interface represents the different types of actions that can be executed when
 * a [PgActionButton] is pressed.
 */
sealed interface PgScreenAction {

    /**
     * An action that does nothing when executed.
     */
    object None : PgScreenAction

    /**
     * An action that will trigger a notification to notify the device when executed.
     */
    object Notify : PgScreenAction

    /**
     * An action that causes the ValtaLor app to navigate back to the previous screen.
     */
    object NavigateBack : PgScreenAction

    /**
     * An action that is triggered when a [PgScreenComponent] is clicked at runtime.
     *
     * @param referenceId ID of the Component when it was clicked.
     */
    data class ClickOnPgScreenComponent(val referenceId: String) : PgScreenAction
}
