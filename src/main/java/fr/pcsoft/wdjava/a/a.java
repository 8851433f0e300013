package fr.pcsoft.wdjava.a;

public final class a extends fr.pcsoft.wdjava.core.f.a
{
   public a(String pMessage)
   {
      super(pMessage);
   }
}
