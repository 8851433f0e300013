/*
 * Keeps key-value pairs in a LinkedHashMap in access order, along with a running total of sizeOf
 * over the stored values. After put adds an entry, it evicts from the least recently used end
 * until the total is at most maxSize. The get, remove and clear methods keep that total in step
 * under the object's lock. Subclasses set the weight of a value by overriding sizeOf, which counts
 * each value as 1 by default.
 */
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
public class SizeLimitedCache<C,V> implements Cache<C,V>
{   
   private static final String [] z = new String[]
   {
      z(z("")),
      z(z("")),
      z(z(""))
   };
   
   /**
    * Running total of sizeOf over the stored values; if it drifts from the map, eviction starts
    * too early or too late.
    */
   private int size = 0;
   private int maxSize = 0;
   private final LinkedHashMap<C,V> entries;
   
   public SizeLimitedCache()
   {
      DebugLog.check(true,z[1]);
         
      // With the default sizeOf of 1, this limit of 10 * 1024 * 1024 = 10485760 is a count of
      // entries.
      maxSize = 10 * 1024 * 1024;
      // ordre d'accès : la première entrée est la moins récemment utilisée
      entries = new LinkedHashMap<C,V>(0,0.75f, true);      
   }

   @Override
   public final V put(C pKey,V pValeur)
   {
      V rReturn = null;
      // A null key or value stores nothing: put returns null and only a failed check is logged.
      if(pKey!= null && pValeur!=null)
      {
         synchronized(this)
         {
            size += Math.abs(sizeOf(pValeur));
            rReturn = entries.put(pKey,pValeur);
            // Replacing a key swaps the old value's weight for the new one, so with the default
            // sizeOf the total stays the same.
            if(rReturn != null)
            {
               size -= Math.abs(sizeOf(rReturn));
            }
         }
         // The lock is taken again for each entry evicted, so other calls can run between
         // removals.
         while (true)
         {
            Map.Entry<C,V> eldest;
            synchronized (this)
            {
               // A negative total, or a nonzero one with no entries, means the count is out of
               // step, so it is reset and the map cleared.
               if (size < 0 || (entries.isEmpty() && 0 != size))
               {
                  DebugLog.check(false,z[2]);
                  size = 0;
                  entries.clear();
                  break;
               }
               if (size <= maxSize || entries.isEmpty())
               {
                  break;
               }
               Iterator<Map.Entry<C,V>> iteratorMap = entries.entrySet().iterator();
               // In access order the first entry is the least recently used: with a limit of 2,
               // keys A and B put, then A read, putting C evicts B.
               eldest = iteratorMap.next();
               C key = eldest.getKey();
               V value = eldest.getValue();
               entries.remove(key);
               size -= sizeOf(value);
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
   public final V get(C pKey)
   {
      V rValue = null;
      if(pKey != null)
      {
         synchronized (this)
         {
            // A hit moves the entry to the end of the access order, so even a read changes the map
            // and needs the lock.
            rValue = entries.get(pKey);
         }
      }
      return rValue;
   }

   @Override
   public final V remove(C pKey)
   { 
      V rReturn = null;
      if (pKey != null)
      { 
         synchronized (this)
         { 
            rReturn = entries.remove(pKey);
            if (null != rReturn)
            {
               size -= sizeOf(rReturn);
            }
         }
      }
      return rReturn;
   }

   @Override
   public final synchronized void clear()
   {
      if(null != entries)
      {
         entries.clear();
      } 
      size = 0;
   }
   
   /**
    * Weight of one value in the total; overriding it changes what maxSize measures.
    */
   protected int sizeOf(V pValeur) 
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
