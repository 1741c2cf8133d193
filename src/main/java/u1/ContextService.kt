package u1

import android.content.Context

/** The app's Context as inject.ContextFactory wraps it for Koin. */
class ContextService(context: Context)
