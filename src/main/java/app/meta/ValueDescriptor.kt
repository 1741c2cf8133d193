package app.meta

interface ValueDescriptor : TypedDescriptor {

    /**
     * Returns bb.h_2, not TypedDescriptor as ValueParameter.getType does.
     */
    fun getType(): bb.h_2

}
