package com.ixdaria.afc.microsoft;

/**
 * The checked exception of the Exchange backup classes.
 */
public class MSExchangeExpt extends Exception
{
    public MSExchangeExpt( String sMsg)
    {
        super(sMsg);
    }

    public MSExchangeExpt( String sMsg, Throwable cause)
    {
        super(sMsg, cause);
    }
}
