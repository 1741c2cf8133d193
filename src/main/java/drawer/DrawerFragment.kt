package drawer

import com.bravarex.wallet.sdk.db.entity.Coin
import selector.CoinSelectable

/** A side drawer listing coins (/wallet/drawer_assets, DrawerAssetsFragment): the coin list that tells which coin the user picks. */
typealias DrawerFragment = CoinSelectable<Coin>

fun DrawerFragment.setSelectionCallbacks(callback: (Coin) -> Unit) = setListener { callback(it) }
