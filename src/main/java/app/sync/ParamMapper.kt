/*
 * Has the same shape as ParamFunction: a variance-annotated one-argument function type.
 */
package app.sync

interface ParamMapper<in P, out R> : Function1<P, R>
