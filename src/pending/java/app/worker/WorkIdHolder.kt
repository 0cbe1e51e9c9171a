package app.worker

/**
 * Carries only the workSpecId, with no other state.
 */
class WorkIdHolder(val workSpecId: za.j_2)
