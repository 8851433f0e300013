package fr.pcsoft.wdjava.core.utils;

/** Same as {@link StringUtil}. */
public final class MessageFormatter extends StringUtil
{
}
