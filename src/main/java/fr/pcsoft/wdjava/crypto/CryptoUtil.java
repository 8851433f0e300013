/*
 * Encrypts and decrypts byte arrays with password-based encryption through PbeCipher. The key
 * string is assembled once from entries of a static string table. Each table entry is built at
 * class load by passing a literal through toXorChars and then fromXorChars, which flip character
 * bits by position. encrypt and decrypt share the lazily built key and return empty input
 * unchanged. They log any exception from the cipher and rethrow it as a WDErrorException.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.error.WDErrorException;

public final class CryptoUtil {
	  /**
	   * Holds 26 entries, indexes 0 to 25. getKey reads indexes 20 to 25 and the error paths read
	   * 18 and 19, so every one of those must stay in place.
	   */
	  private static final  String[] STRINGS = {
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), 
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
	    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))
		  };
	  private static String KEY = null;
	  private static CipherHolder CIPHER = null;
	  
	  /**
	   * Synchronized so that concurrent first calls build KEY only once; later calls return the
	   * cached string.
	   */
	  private static final synchronized String getKey()
	  {
	    if (KEY == null) {
	      // The key is six table entries joined in the fixed order 23, 25, 22, 24, 20, 21;
	      // changing the order changes the key, and data encrypted before can no longer be
	      // decrypted.
	      StringBuffer buffer =  new StringBuffer(STRINGS[23]).append(STRINGS[25]).append(STRINGS[22]).append(STRINGS[24]).append(STRINGS[20]).append(STRINGS[21]);KEY=buffer.toString();
	    }
	    return KEY;
	  }
	  
	  public static byte[] encrypt(byte[] message)
	  {
	    byte[] messageEncrypted = message;
	    // A zero-length array is returned as the same array and no cipher is created, so empty
	    // data passes through both encrypt and decrypt unchanged.
	    if (message.length != 0)
	    {
	     PbeCipher cipher =  new PbeCipher(getKey());
	      try
	      {
	        messageEncrypted = cipher.encrypt(message);
	      }
	      catch (Exception e)
	      {
	    	  DebugLog.logError(STRINGS[19], e);
	        // The exception is logged with its stack, then rethrown as a WDErrorException that
	        // carries only its text.
	        throw new WDErrorException(e.toString());
	      }
	    }
	    return messageEncrypted;
	  }
	  
	  public static byte[] decrypt(byte[] encrypted)
	  {
	    byte[] message = encrypted;
	    // Non-empty input is expected to be the Base64 text bytes that encrypt produces.
	    if (encrypted.length != 0)
	    {
	    	PbeCipher cipher =  new PbeCipher(getKey());
	      try
	      {
	        message = cipher.decrypt(encrypted);
	      }
	      catch (Exception e)
	      {
	    	  DebugLog.logError(STRINGS[18], e);
	        throw new WDErrorException(e.toString());
	      }
	    }
	    return message;
	  }
	  

	  /**
	   * Each character is XORed with a value picked by its position modulo 5, so the pattern
	   * repeats every five characters. XOR is its own inverse, so applying the same pass twice
	   * restores the input. The result is interned.
	   */
	  private static String fromXorChars(char[] key) {
	    int l;
	    for(l = 0; l <key.length; l++) {
	      switch(l % 5) {
	        case 0:
	          key[l] = (char)(key[l] ^ 'j');
	          break;
	        case 1:
	          key[l] = (char)(key[l] ^ 4);
	          break;
	        case 2:
	          key[l] = (char)(key[l] ^ 11);
	          break;
	        case 3:
	          key[l] = (char)(key[l] ^ '`');
	          break;
	        default:
	          key[l] = (char)(key[l] ^ 11);
	      }
	    }
	    return new String(key).intern();
	  }
	  
  /**
   * Only a one-character string is changed here, by XOR with 11; empty or longer strings come back
   * as their plain char arrays.
   */
  private static char[] toXorChars(String s) {
	char[] key = s.toCharArray();
	if(key.length == 1) {
		key[0] = (char)(key[0] ^ 11);
	}
    return key;
  }
}
