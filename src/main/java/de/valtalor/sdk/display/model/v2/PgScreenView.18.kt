package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so every screen view is one of the nested types and a when expression over them can be
 * exhaustive.
 */
sealed interface PgScreenView {

    //region v2 screen views
    sealed interface TemplateV2 : PgScreenView, IReferable {

        /** Workflow screen view. */
        sealed interface WorkflowView : TemplateV2 {

            // region PgWork4Btn1T2
            /**
             * PG Template 2 - Workflow View with 4 text fields and 1 button.
             *
             * [Header] Optional screen header text.
             * [Field_TL] Top-left text field.
             * [Field_ML] Middle-left text field.
             * [Field_BL] Bottom-left text field.
             * [Field_TR] Top-right text field.
             * [Button_1] Button.
             */
            data class PgWork4Btn1T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : TemplateV2.WorkflowView, IWithScreenHeader
        }
        // endregion

        // region List views.
        /** List views. */
        sealed interface ListView : TemplateV2 {

            // region PgListT1
            /**
             * PG ListView Template 1 - List with a header and list items.
             *
             * [Header] Optional header text.
             * [Items] List items.
             */
            data class PgListT1(
                override val referenceId: String = "",
                val header: String = "",
                val items: List<PgListViewItem.PgListT1Item>
            ) : ListView {
                /**
                 * Array overload for callers that cannot build a Kotlin List; the array is
                 * converted with toList, so later writes to the array do not reach the items.
                 */
                @Suppress("unused_parameter")
                constructor(referenceId: String, header: String, itemsArray: Array<PgListViewItem.PgListT1Item>) : this(
                    referenceId,
                    header,
                    itemsArray.toList()
                )

                /**
                 * Lets a caller set referenceId without a header, which then stays an empty
                 * string.
                 */
                @Suppress("unused_parameter")
                constructor(referenceId: String, items: List<PgListViewItem.PgListT1Item>) : this(referenceId, "", items)

                /**
                 * Same as the referenceId-and-list form, taking an array that is converted with
                 * toList.
                 */
                @Suppress("unused_parameter")
                constructor(referenceId: String, itemsArray: Array<PgListViewItem.PgListT1Item>) : this(
                    referenceId, "", itemsArray.toList()
                )

                /**
                 * Defaults both referenceId and header to empty strings; an empty header is the
                 * value used when no header is given.
                 */
                constructor(items: List<PgListViewItem.PgListT1Item>) : this("", "", items)
                /**
                 * Array form of the items-only constructor, also defaulting referenceId and header
                 * to empty strings.
                 */
                constructor(itemsArray: Array<PgListViewItem.PgListT1Item>) : this("", "", itemsArray.toList())
            }
            // endregion
        }
        // endregion

        // region Notification views
        /** Notification views */
        sealed interface NotificationView : TemplateV2 {
            // region PgNtfT1
            /**
             * PG Template 1 - Notification with a tag line, an icon and a message.
             *
             * [Tag_line]: Tag line text.
             * [Icon]: See PgScreenResources.NotificationIcon for available icon assets.
             * [Message]: Message text.
             */
            data class PgNtfT1(
                override val referenceId: String = "",
                val tagline: String,
                val icon: PgScreenResources.NotificationIcon,
                val message: String
            ) : NotificationView {
                /**
                 * Secondary constructor so callers can omit referenceId, which becomes an empty
                 * string; Kotlin callers could rely on the default value instead, but default
                 * arguments are not visible from Java without JvmOverloads.
                 */
                @Suppress("unused_parameter")
                constructor(tagline: String, icon: PgScreenResources.NotificationIcon, message: String) : this(
                    "", tagline, icon, message
                )
            }
            // endregion
        }
        // endregion
    }
    //endregion
}
