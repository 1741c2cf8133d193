package target

/** The signal processor's name for a focus change: the chat screen's FocusEvent, which it reads. */
typealias FocusChange = FocusEvent
