package app.click

/** The app's own route URIs, which MainActivity's "route" extra carries. */
object RouteConfig {
    const val ROUTE_BASE = "chat://route"
}
