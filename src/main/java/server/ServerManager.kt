package server

import app.binding.ConnectionManager
import app.message2.DomainConfig
import org.koin.core.context.GlobalContext

/** Switches the servers the user chose: stored in DomainConfig, and the chat connections follow. */
object ServerManager {
    fun switchChatServer(url: String) {
        DomainConfig.updateChatUrl(url)
        GlobalContext.get().get<ConnectionManager>().connect()
    }

    fun switchContractServer(url: String) = DomainConfig.updateContractUrl(url)
}
