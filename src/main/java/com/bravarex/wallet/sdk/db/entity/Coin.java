/*
 * A coin row stored through LitePal: plain fields with getters and setters, the owning PWallet as
 * its relation, and getId, which gives the row id LitePal assigns. getPrivkey works only from its
 * arguments and reads none of the stored fields.
 */
package com.bravarex.wallet.sdk.db.entity;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;
import walletapi.HDWallet;
import walletapi.Walletapi;

/**
 * A coin or token the wallet holds on a chain: a row of the wallet's store (status 1 shown, -1 removed),
 * with its address, last balance and the coin list's quotation fields.
 */
public class Coin extends LitePalSupport implements Serializable {
    /**
     * Chain, name and platform together identify a coin when BWallet marks which of the node's
     * coins are already shown; WalletRepository matches on name and platform only.
     */
    private String chain;
    private String platform;
    private String treaty;
    private String name;
    private String nickname;
    private String optionalName;
    private String balance;
    /**
     * BWallet.getWallets finds wallets through this field, on rows whose chain is "BTY".
     */
    private String address;
    private String icon;
    private String netId;
    private double rmb;
    /**
     * BWallet's home coin list reads only rows with status 1, and getAddCoinTabs sets 1 or 0 on
     * the node's coins by whether they are shown.
     */
    private int status;
    /**
     * Rows are read in ascending order of this value; changeCoinOrder writes the new index here.
     */
    private int sort;
    /**
     * BWallet.getWallets maps the matching rows to this wallet and drops duplicates, so two coins
     * of one wallet give that wallet once.
     */
    private PWallet pWallet;

    public long getId() { return getBaseObjId(); }
    public String getChain() { return chain; }
    public void setChain(String chain) { this.chain = chain; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getTreaty() { return treaty; }
    public void setTreaty(String treaty) { this.treaty = treaty; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getOptionalName() { return optionalName; }
    public void setOptionalName(String optionalName) { this.optionalName = optionalName; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getNetId() { return netId; }
    public void setNetId(String netId) { this.netId = netId; }
    public double getRmb() { return rmb; }
    public void setRmb(double rmb) { this.rmb = rmb; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getSort() { return sort; }
    public void setSort(int sort) { this.sort = sort; }
    public PWallet getpWallet() { return pWallet; }
    public void setpWallet(PWallet pWallet) { this.pWallet = pWallet; }

    /** The hex private key of this coin's address (index 0 of the chain's HD wallet from [words]); null when it can't be made. */
    public String getPrivkey(String chain, String words) {
        try {
            // The chain argument, not this row's chain field, selects the HD wallet.
            HDWallet wallet = Walletapi.newWalletFromMnemonic_v2(chain, words);
            // This is the same index that BWallet.getAllWallet uses for the BTY address, so for
            // that chain the key matches that address.
            return hex.HexUtils.toHexString(wallet.newKeyPriv(0));
        } catch (Exception e) {
            return null;
        }
    }
}
