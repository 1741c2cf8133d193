/*
 * One-argument function type, contravariant in its input and covariant in its output.
 */
package app.sync

interface ParamFunction<in P, out R> : Function1<P, R>
