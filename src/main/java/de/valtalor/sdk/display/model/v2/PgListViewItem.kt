package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.model.v2.PgScreenResources.ListItemTrailingIcon

/**
 * A @PgScreenT1List Screen list element.
 */
sealed interface PgListViewItem {
    /**
     * A reacting list element.
     * @property referenceId The reference of this element.
     * @property onSingleClick Behaviour when clicked.
     * @property mainText On tag text
     * @property underlineText Optional text right below main text
     * @property trailingIcon Optional icon next to main text
     * @property trailingText Optional text next to trailing icon
     */
    data class PgListT1Item @JvmOverloads constructor(
        override val referenceId: String = "",
        override val onSingleClick: PgScreenAction = PgScreenAction.Notify,
        val mainText: String,
        val underlineText: String = "",
        val trailingIcon: ListItemTrailingIcon = ListItemTrailingIcon.None,
        val trailingText: String = "",
    ) : PgListViewItem, IClickable
}
