/*
 * Wraps javax.crypto password-based encryption for one key string. Each call derives a SecretKey
 * from the key, a fixed salt and 19 iterations, then runs a Cipher for the algorithm that the key
 * reports. encrypt returns the ciphertext as Base64 text bytes, and decrypt expects that form. The
 * algorithm name is built once in the static block, by the position-based XOR scheme used in
 * CryptoUtil with other values.
 */
package fr.pcsoft.wdjava.crypto;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

final class PbeCipher extends CryptoBase {
  private static final String ALGORITHM;
  // decodes the masked algorithm name
  static {
      char[] key = "".toCharArray();
      int l;
      if(key.length == 1) {
	      key[0] = (char)(key[0] ^ 'A');
      }
      for(l = 0; l < key.length; l++){
          switch (l % 5){
              case 0:
                  key[l] = (char)(key[l] ^ '\\');
                  break;
              case 1:
                  key[l] = (char)(key[l] ^ '3');
                  break;
              case 2:
                  key[l] = (char)(key[l] ^ 'j');
                  break;
              case 3:
                  key[l] = (char)(key[l] ^ '|');
                  break;
              default:
                  key[l] = (char)(key[l] ^ 'A');
                  break;
          }
      }
      ALGORITHM = new String(key).intern(); 
  }
  
  /**
   * encrypt and decrypt must use the same salt and iteration count, or decryption fails.
   */
  private static final byte[] SALT= {};
  
  private final String  key;
  
  PbeCipher(String key){
	  this.key = key;
  }

  public final byte[] decrypt(byte[] encrypted) throws  Exception {
               PBEKeySpec keySpec = 
                  new PBEKeySpec(this.key.toCharArray(), SALT,19);
              SecretKey secretKey = 
                  SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
              // The MIME decoder skips characters outside the Base64 alphabet, such as line
              // breaks, so wrapped input still decodes.
              byte[] messageCrypted = Base64.getMimeDecoder().decode(encrypted);
              // Taking the algorithm name from the generated key keeps the cipher consistent with
              // the key factory.
              Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
              cipher.init(Cipher.DECRYPT_MODE, secretKey, new PBEParameterSpec(SALT, 19));
              
              return cipher.doFinal(messageCrypted);
  }

  public final byte[] encrypt(byte[] plain) throws  Exception {
             PBEKeySpec keySpec = 
                  new PBEKeySpec(this.key.toCharArray(), SALT,19);
              SecretKey secretKey = 
                  SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
              Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
              cipher.init(Cipher.ENCRYPT_MODE, secretKey, new PBEParameterSpec(SALT, 19));
              
              // The basic encoder writes no line breaks; the MIME decoder in decrypt reads its
              // output.
              return Base64.getEncoder().encode(cipher.doFinal(plain));
  }
}
