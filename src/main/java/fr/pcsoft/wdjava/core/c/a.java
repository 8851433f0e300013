/*
 * Declares three void methods, one receiving an int reinitialisation mode.
 */
package fr.pcsoft.wdjava.core.c;

public interface a
{
   void a(int pModeReinit);
   
   void c();
   
   void f();
}
