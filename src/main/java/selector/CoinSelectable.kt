package selector

/** A screen that lists coins and tells its [Listener] which one was picked. */
interface CoinSelectable<T> {
    fun setListener(listener: Listener<T>)

    fun interface Listener<T> {
        fun onSelected(item: T)
    }
}
