package state

/**
 * A loading indicator's state: shown or hidden, and whether the user may cancel it.
 */
data class LoadingState(val isLoading: Boolean, val cancelable: Boolean)
