package com.ixdaria.afc.microsoft;

/**
 * Holds the one MSExMessageRes that the MSExMessageExpt exceptions read their default messages from.
 */
class MSExMessageExpt
{
    private static final MSExMessageRes MSEXMESSAGE_RES = new MSExMessageRes();

    static final MSExMessageRes _access$000() { return MSEXMESSAGE_RES; }
}
