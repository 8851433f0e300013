package fr.pcsoft.wdjava.core.e;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache limité en taille : lorsque la taille totale dépasse la limite, les entrées
 * les moins récemment utilisées sont retirées en premier.
 *
 * @param <C> Type de la clef
 * @param <V> Type de la valeur stockée dans le cache
 */
public class b<C,V> implements c<C,V>
{   
   private static final String [] z = new String[]
   {
      z(z("")),
      z(z("")),
      z(z(""))
   };
   
   private int b = 0;
   private int a_2 = 0;
   private final LinkedHashMap<C,V> c;
   
   public b()
   {
      DebugLog.check(true,z[1]);
         
      a_2 = 10 * 1024 * 1024;
      // ordre d'accès : la première entrée est la moins récemment utilisée
      c = new LinkedHashMap<C,V>(0,0.75f, true);      
   }

   @Override
   public final V a(C pKey,V pValeur)
   {
      V rReturn = null;
      if(pKey!= null && pValeur!=null)
      {
         synchronized(this)
         {
            b += Math.abs(b$2838e5a0(pValeur));
            rReturn = c.put(pKey,pValeur);
            if(rReturn != null)
            {
               b -= Math.abs(b$2838e5a0(rReturn));
            }
         }
         while (true)
         {
            Map.Entry<C,V> n;
            synchronized (this)
            {
               if (b < 0 || (c.isEmpty() && 0 != b))
               {
                  DebugLog.check(false,z[2]);
                  b = 0;
                  c.clear();
                  break;
               }
               if (b <= a_2 || c.isEmpty())
               {
                  break;
               }
               Iterator<Map.Entry<C,V>> iteratorMap = c.entrySet().iterator();
               n = iteratorMap.next();
               C key = n.getKey();
               V value = n.getValue();
               c.remove(key);
               b -= b$2838e5a0(value);
            }
         }
      }
      else
      {
         DebugLog.check(false,z[0]);
      }
      return rReturn;
   }

   @Override
   public final V b(C pKey)
   {
      V rValue = null;
      if(pKey != null)
      {
         synchronized (this)
         {
            rValue = c.get(pKey);
         }
      }
      return rValue;
   }

   @Override
   public final V a(C pKey)
   { 
      V rReturn = null;
      if (pKey != null)
      { 
         synchronized (this)
         { 
            rReturn = c.remove(pKey);
            if (null != rReturn)
            {
               b -= b$2838e5a0(rReturn);
            }
         }
      }
      return rReturn;
   }

   @Override
   public final synchronized void a()
   {
      if(null != c)
      {
         c.clear();
      } 
      b = 0;
   }
   
   protected int b$2838e5a0(V pValeur) 
   {
      return 1; 
   }
   
   private static char[] z(String s)
   {
      char chars[] = s.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 0x37;
      }
      return chars;
   }
   
   private static String z(char[] chars)
   {
      for (int n= 0, max= chars.length; max > n; n++)
      {
         char ch = chars[n];
         int key;
         switch (n % 5)
         {
            case 0: key = 0x5a; break;
            case 1: key = 0x4d; break;
            case 2: key = 0xd; break;
            case 3: key = 0x12; break;
            default: key = 0x37; break;
         }
         chars[n] = (char)(key ^ ch);
      }
      return new String(chars).intern();
   }
}
