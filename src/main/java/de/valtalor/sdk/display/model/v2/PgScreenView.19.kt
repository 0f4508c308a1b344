package de.valtalor.sdk.display.model.v2

/**
 * The notification templates of the v2 display model.
 * Each template is a data holder for its reference id, tagline and content.
 */
sealed interface PgScreenView {
    /**
     * Base interface for all templates.
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {
        /**
         * Sealed, so a when over these templates is exhaustive and a new template forces every
         * such when to handle it.
         */
        sealed interface NotificationView : TemplateV2 {
            data class PgNtfT2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val icon: PgScreenResources.NotificationIcon,
                val primaryButton: PgScreenComponent.Button,
            ) : NotificationView

            /**
             * Same as PgNtfT2 but with a secondaryButton, which must also be given. As data
             * classes, two instances with equal fields compare equal.
             */
            data class PgNtfT3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val icon: PgScreenResources.NotificationIcon,
                val primaryButton: PgScreenComponent.Button,
                val secondaryButton: PgScreenComponent.Button,
            ) : NotificationView

            /**
             * Example of usage:
             *
             * ```kotlin
             * val showTemplate = PgScreenView.TemplateV2.NotificationView.PgNtfT4(
             *     tagline = "Test notification tagline, secondary text area fit on 1 row",
             *     message = "Primary Message: one row",
             *     primaryButton = toggleNTFT4PrimaryAction
             * )
             * ```
             *
             * @param referenceId Optional unique reference to find the template
             * @param tagline The tagline of the template
             * @param message The message of the template
             * @param primaryButton The primary button of the template
             */
            data class PgNtfT4 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val message: String,
                val primaryButton: PgScreenComponent.Button,
            ) : NotificationView

            data class PgNtfT5(
                override val referenceId: String,
                val tagline: String,
                val message: String,
                val primaryButton: PgScreenComponent.Button,
                val secondaryButton: PgScreenComponent.Button,
            ) : NotificationView

            data class PgNtfT6 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val message: String,
            ) : NotificationView
        }
    }
}
