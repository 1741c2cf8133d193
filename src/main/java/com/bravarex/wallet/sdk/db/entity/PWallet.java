/*
 * A stored wallet row holding a name, a password, words and a type. BWallet.open turns type 3 into
 * a PrivateKeyWallet, 4 into an AddressWallet and any other type into a BaseWallet.
 */
package com.bravarex.wallet.sdk.db.entity;

import org.litepal.crud.LitePalSupport;

/** A wallet of the store: its name, type, password hash and its words, encrypted under the password. */
public class PWallet extends LitePalSupport {
    public static final int TYPE_NOMAL = 2;
    public static final int TYPE_PRI_KEY = 3;
    public static final int TYPE_ADDR_KEY = 4;

    private String name;
    /**
     * A new PWallet stays TYPE_NOMAL until set; EmptyWallet wraps such a row.
     */
    private int type = TYPE_NOMAL;
    private String password;
    private String mnem;

    public long getId() { return getBaseObjId(); }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getMnem() { return mnem; }
    public void setMnem(String mnem) { this.mnem = mnem; }
}
