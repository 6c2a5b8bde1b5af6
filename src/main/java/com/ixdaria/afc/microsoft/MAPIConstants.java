package com.ixdaria.afc.microsoft;

/**
 * The MAPI constants interface that MAPINodes implements; it holds nothing that the code reads.
 */
interface MAPIConstants
{
}
