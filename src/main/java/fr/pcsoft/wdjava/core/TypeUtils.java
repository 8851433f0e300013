/*
 * Turns a numeric type code into a readable name; for example, 8 gives "integer".
 */
package fr.pcsoft.wdjava.core;

/** Names of the WLanguage type codes. */
public final class TypeUtils
{
	private TypeUtils()
	{
	}

	public static String getTypeName(int type)
	{
		switch (type)
		{
			case 1:
				return "boolean";
			case 8:
				return "integer";
			case 12:
				return "real";
			case 14:
				return "date";
			case 15:
				return "time";
			case 16:
				return "Unicode string";
			case 19:
				return "ANSI string";
			case 37:
				return "class instance";
			// An unlisted code keeps its number, so 99 gives "type 99" instead of failing.
			default:
				return "type " + type;
		}
	}
}
