package com.ixdaria.afc.microsoft;

import unnamed.Base64Codec;

/**
 * A MAPI binary property value, such as an entry id: its byte count and its bytes.
 */
public class PT_BINARY
{
    private int cb;
    private byte[] lpb;

    public PT_BINARY( int cb, byte[] lpb)
    {
        this.cb = cb;
        this.lpb = lpb;
    }

    public final int getCB() { return cb; }
    public final byte[] getLPB() { return lpb; }

    /**
     * The bytes as Base64 text.
     */
    public final String getBase64LPB() { return Base64Codec.encode(lpb); }
}
