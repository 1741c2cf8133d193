package app.builtins

class FallbackBuiltIns : bb.g_2(sc.e_2("FallbackBuiltIns")) {
    companion object {
        /**
         * There is a single shared instance, built when the companion loads, and init runs d(true)
         * on it.
         */
        @JvmField
        val INSTANCE: bb.g_2 = FallbackBuiltIns()
    }

    init {
        d(true)
    }

    override fun q(): gb.c_2 = gb.c_2.a_2.a
}
