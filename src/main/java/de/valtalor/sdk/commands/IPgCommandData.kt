package de.valtalor.sdk.commands

interface IPgCommandData<T> {
    // The implementing object itself is the command payload.
    @Suppress("UNCHECKED_CAST")
    fun toCommand(): PgCommand<T> {
        // The cast is unchecked, so a T other than the implementing type fails only when
        // commandData is read.
        return PgCommand(this as T)
    }

    @Suppress("UNCHECKED_CAST")
    fun toCommand(params: PgCommandParams): PgCommand<T> {
        return PgCommand(this as T, params)
    }
}
