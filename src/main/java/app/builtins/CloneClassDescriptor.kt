package app.builtins

import app.file.ResultUtils
import eb.k0_2
import eb.u0_2
import eb.u_2
import hb.i0_2

/**
 * This is a class descriptor whose only declared member is a function named by CLONE_NAME.
 */
class CloneClassDescriptor(
    storageManager: sc.l_2,
    containingDeclaration: eb.e_2
) : mc.e_2(storageManager, containingDeclaration) {

    companion object {
        @JvmField
        val CLONE_NAME: bc.d_2 = bc.d_2.f("clone")
    }

    /**
     * Each call builds a new descriptor and returns it as a one-element list, so results are not
     * shared between calls.
     */
    override fun h(): List<eb.r_2> {
        val functionDescriptorImpl = i0_2.S0(
            c, fb.h_2.a_2.a, CLONE_NAME, eb.b_2.a_2.DECLARATION,
            k0_2.a
        )
        functionDescriptorImpl.L0(
            null,
            c.K0(),
            emptyList(),
            emptyList(),
            jc.b_2.f(c).f(),
            u_2.OPEN,
            u0_2.c
        )
        return ResultUtils.listOf(functionDescriptorImpl)
    }
}
