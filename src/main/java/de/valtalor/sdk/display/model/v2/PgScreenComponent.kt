package de.valtalor.sdk.display.model.v2

/**
 * Holds the different types of components that can be part of a screen.
 */
object PgScreenComponent {

    /**
     * A text field component which can be used to display some text or/and get input from the user.
     */
    data class TextField(
        /**
         * The reference ID for this component.
         */
        override val referenceId: String,
        /**
         * The header text of this [TextField].
         */
        val headerText: String,
        /**
         * The content text of this [TextField].
         */
        val contentText: String,
        /**
         * The state of this [TextField]. Default state is [State.NoState].
         */
        val state: State = State.NoState,
        /**
         * The way this text field wishes to get input from the user.
         */
        val inputMethod: PgScreenInputMethod
    ) : IReferable {

        /**
         * Creates a [TextField] without input, i.e. with [PgScreenInputMethod.NoInput].
         * The reference ID defaults to an empty string and the state to [State.NoState].
         */
        @JvmOverloads
        constructor(
            referenceId: String = "",
            headerText: String,
            contentText: String,
            state: State = State.NoState
        ) : this(referenceId, headerText, contentText, state, PgScreenInputMethod.NoInput)

        /**
         * Creates a [TextField] with the given [inputMethod] and the state [State.NoState].
         */
        constructor(
            referenceId: String,
            headerText: String,
            contentText: String,
            inputMethod: PgScreenInputMethod
        ) : this(referenceId, headerText, contentText, State.NoState, inputMethod)

        /**
         * A class for describing different type of states a [TextField] can have.
         *
         * Each state has a [isHighlighted] boolean property which specifies whether this state should be
         * highlighted or not.
         */
        sealed class State(open val isHighlighted: Boolean) {
            /**
             * Default state of [TextField].
             */
            object NoState : State(isHighlighted = false)

            /**
             * A state for frames where the focus is on an input [TextField].
             */
            data class Focused(override val isHighlighted: Boolean) : State(isHighlighted)

            /**
             * A state for a successful frame.
             */
            data class Success(override val isHighlighted: Boolean) : State(isHighlighted)

            /**
             * A state for an erroneous frame.
             */
            data class Error(override val isHighlighted: Boolean) : State(isHighlighted)

            /**
             * A state for a frame with some warning.
             */
            data class Warning(override val isHighlighted: Boolean) : State(isHighlighted)
        }
    }

    /**
     * A button component.
     */
    data class Button @JvmOverloads constructor(
        /**
         * The reference ID for this component.
         */
        override val referenceId: String,
        /**
         * The button text.
         */
        val text: String,
        /**
         * The action that needs to be taken when the button is clicked, default action is [PgScreenAction.Notify].
         */
        override val onSingleClick: PgScreenAction = PgScreenAction.Notify
    ) : IClickable
}
