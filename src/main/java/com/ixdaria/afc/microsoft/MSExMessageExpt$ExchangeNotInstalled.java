package com.ixdaria.afc.microsoft;

/**
 * The required Exchange version is not installed on the current machine.
 */
public class MSExMessageExpt$ExchangeNotInstalled extends MSExchangeExpt
{
    public MSExMessageExpt$ExchangeNotInstalled()
    {
        // The default message is read from the shared resources under EXCHANGE_NOT_INSTALLED.
        this(MSExMessageExpt._access$000().getMessage(MSExMessageRes.EXCHANGE_NOT_INSTALLED));
    }

    public MSExMessageExpt$ExchangeNotInstalled( String sMsg)
    {
         super(sMsg);
    }

    public MSExMessageExpt$ExchangeNotInstalled( String sMsg, Throwable cause)
    {
        super(sMsg, cause);
    }
}
