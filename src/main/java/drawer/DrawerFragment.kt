package drawer

import com.bravarex.wallet.sdk.db.entity.Coin

/** A side drawer listing coins; the callback gets the coin the user picks. */
interface DrawerFragment {
    fun setSelectionCallbacks(callback: (Coin) -> Unit)
}
