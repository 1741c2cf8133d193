package module

/**
 * Whether one business module is switched on, as the server reports it: [module] is the module's bit in
 * AppConfigHolder.flags (1, 2, 4, ...), [enabled] whether it is on.
 */
data class ModuleState(
    val module: Int = 0,
    val enabled: Boolean = false,
)
