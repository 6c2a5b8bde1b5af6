package com.ixdaria.afc.microsoft;

import static org.junit.Assert.*;

import org.junit.Test;

public class MSExMessageExptTest
{
    @Test
    public void exceptionsDefaultToTheirSharedMessage()
    {
        // The message table is empty, so each default message is its key.
        assertEquals(MSExMessageRes.EXCHANGE_NOT_INSTALLED, new MSExMessageExpt.ExchangeNotInstalled().getMessage());
        assertEquals(MSExMessageRes.UNABLE_TO_LOAD_DLL, new MSExMessageExpt.UnableToLoadLibrary().getMessage());
    }
}
