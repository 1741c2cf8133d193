// Stand-in for walletapi.HDWallet of the native wallet library (gomobile bindings that no registry
// serves). Holds a BIP32 key made with bitcoinj from a BIP39 seed, at the BIP44 path of the external
// chain m/44'/coin'/0'/0 (coin 13107, SLIP-44's number for BTY), and derives the key of an address index.
package walletapi;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

public class HDWallet {
    private final DeterministicKey chain;

    HDWallet(DeterministicKey chain) {
        this.chain = chain;
    }

    // 33-byte compressed secp256k1 public key of m/44'/coin'/0'/0/index.
    public byte[] newKeyPub(long index) throws Exception {
        return child(index).getPubKey();
    }

    // 32-byte secp256k1 private key of m/44'/coin'/0'/0/index.
    public byte[] newKeyPriv(long index) throws Exception {
        return child(index).getPrivKeyBytes();
    }

    private DeterministicKey child(long index) {
        if (index < 0 || index > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("key index out of range: " + index);
        }
        return HDKeyDerivation.deriveChildKey(chain, new ChildNumber((int) index, false));
    }
}
