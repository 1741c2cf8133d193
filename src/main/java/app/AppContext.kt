package app

/** The app's shared context object: one per Koin container (MainInjector's single definition). */
class AppContext
