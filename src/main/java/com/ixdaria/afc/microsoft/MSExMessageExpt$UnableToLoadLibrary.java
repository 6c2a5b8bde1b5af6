package com.ixdaria.afc.microsoft;

/**
 * The native library could not be loaded.
 */
public class MSExMessageExpt$UnableToLoadLibrary extends MSExchangeExpt
{
    public MSExMessageExpt$UnableToLoadLibrary()
    {
        // The default message is read from the shared resources under UNABLE_TO_LOAD_DLL.
        this(MSExMessageExpt._access$000().getMessage(MSExMessageRes.UNABLE_TO_LOAD_DLL));
    }

    public MSExMessageExpt$UnableToLoadLibrary( String sMsg)
    {
        super(sMsg);
    }

    public MSExMessageExpt$UnableToLoadLibrary( String sMsg, Throwable cause)
    {
        super(sMsg, cause);
    }
}
