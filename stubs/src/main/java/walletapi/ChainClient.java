// Stand-in for the chain client of the native wallet library (gomobile bindings that no registry
// serves). Walletapi.newChainClient returns it; no caller invokes a method on it, so it only holds the
// Config it was made with.
package walletapi;

public class ChainClient {
    private final Config config;

    ChainClient(Config config) {
        this.config = config;
    }
}
