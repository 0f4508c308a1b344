package de.valtalor.sdk.scanner

import de.valtalor.sdk.commands.IPgCommandData

/**
 * Feedback sequences predefined on the scanner; id is the predefined_feedback_id sent to the companion app.
 */
enum class PgPredefinedFeedback(val id: Int) : IPgCommandData<PgPredefinedFeedback> {
    SUCCESS(1),
    ERROR(2),
    SPECIAL_1(3)
}
