package app.transport

/** A transport named by the String its caller passes (core.di.NamedStringProvider). */
class StubTransport(name: String)
