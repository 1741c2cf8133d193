// Stand-in for the native wallet library's walletapi.Config (gomobile bindings that no registry
// serves). Callers only construct it with no arguments and hand it to Walletapi.newChainClient, so it
// carries no settings.
package walletapi;

public class Config {
}
