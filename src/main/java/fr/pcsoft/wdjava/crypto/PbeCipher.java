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
  
  private static final byte[] SALT= {};
  
  private final String  key;
  
  PbeCipher(String key){
	  this.key = key;
  }

  public final byte[] decrypt(byte[] uncrypted) throws  Exception {
               PBEKeySpec localPBEKeySpec = 
                  new PBEKeySpec(this.key.toCharArray(), SALT,19);
              SecretKey localSecretKey = 
                  SecretKeyFactory.getInstance(ALGORITHM).generateSecret(localPBEKeySpec);
              byte[] messageCrypted = Base64.getMimeDecoder().decode(uncrypted);
              Cipher localCipher = Cipher.getInstance(localSecretKey.getAlgorithm());
              localCipher.init(2, localSecretKey, new PBEParameterSpec(SALT, 19));
              
              return localCipher.doFinal(messageCrypted);
  }

  public final byte[] encrypt(byte[] crypted) throws  Exception {
             PBEKeySpec localPBEKeySpec = 
                  new PBEKeySpec(this.key.toCharArray(), SALT,19);
              SecretKey localSecretKey = 
                  SecretKeyFactory.getInstance(ALGORITHM).generateSecret(localPBEKeySpec);
              Cipher localCipher = Cipher.getInstance(localSecretKey.getAlgorithm());
              localCipher.init(1, localSecretKey, new PBEParameterSpec(SALT, 19));
              
              return Base64.getEncoder().encode(localCipher.doFinal(crypted));
  }
}
